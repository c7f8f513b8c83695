// The decompiler's name core.EmptyResult for kotlin.Unit, handing on to it.
package core;

import kotlin.Unit;

public final class EmptyResult {
    /** Unit.INSTANCE */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}

// The decompiler's name base.VoidResult for kotlin.Unit, handing on to it.
package base;

import kotlin.Unit;

public final class VoidResult {
    /** Unit.INSTANCE */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}

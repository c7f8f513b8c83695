// R8's short name for kotlin.ResultKt (throwOnFailure), handing on to it.
package K4;

import kotlin.ResultKt;

public final class a_2 {
    /** ResultKt.throwOnFailure(result) */
    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

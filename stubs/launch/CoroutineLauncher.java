// The decompiler's name launch.CoroutineLauncher for kotlinx.coroutines.BuildersKt (launch), handing on to it.
package launch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    /** launch(scope, context, block) as R8's f5.x_2.i: mask bit 0 set takes the default context */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return f5.x_2.i(scope, context, block, mask);
    }
}

/*
 * Pairs an atomic slot for the running job with a semaphore handle. runCancellable wraps the
 * runner and block in a TimeInputUpdater and passes it, with the caller's continuation, to
 * CoroutineScopeFactory.runWith, returning that call's result.
 */
package app.animation2;

import app.semaphore.SemaphoreHandle;
import app.semaphore.SemaphoreProvider;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import tasks.CoroutineScopeFactory;

public final class CancellableRunner {
    public final AtomicReference runningJob = new AtomicReference(null);
    public final SemaphoreHandle dispatcher = SemaphoreProvider.create();

    public static Object runCancellable(CancellableRunner runner, Function1 block, Continuation completion) {
        return CoroutineScopeFactory.runWith(new TimeInputUpdater(runner, block, null), completion);
    }
}

/*
 * Runs the actor's consumer, handling queued update messages one at a time until the consumer
 * counter drops to zero or the scope is cancelled.
 */
package app.datastore

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ensureActive

suspend fun <T> SerialActor<T>.consumeLoop() {
    check((consumerCount.W as AtomicInteger).get() > 0)
    while (true) {
        scope.coroutineContext.ensureActive()
        val next = messages.l()
        handler.invoke(next as UpdateMessage<T>)
        val remainingConsumers = (consumerCount.W as AtomicInteger).decrementAndGet()
        if (remainingConsumers == 0) return
    }
}

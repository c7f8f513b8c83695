/*
 * Holds an unbounded message queue and a consumer counter for a coroutine scope, and drains
 * pending updates when that scope's job completes.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SerialActor<T>(
    val scope: CoroutineScope,
    onComplete: (Throwable?) -> Unit,
    val handler: suspend (UpdateMessage<T>) -> Unit
) {

    val messages = h5.i_2.a(Int.MAX_VALUE, 6, null)
    val consumerCount = M2.j_2(1)

    init {
        val job = scope.coroutineContext[Job] as Job?
        job?.invokeOnCompletion(CallbackLambda(0, onComplete, this) as (Throwable?) -> Unit)
    }
}

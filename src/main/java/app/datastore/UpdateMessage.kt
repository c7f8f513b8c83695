/*
 * Carries one update's transform and ack, plus its starting state and caller context.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext

class UpdateMessage<T>(
    val transform: suspend (T) -> T,
    val ack: f5.k_2<T>,
    val state: State<T>,
    val callerContext: CoroutineContext
)

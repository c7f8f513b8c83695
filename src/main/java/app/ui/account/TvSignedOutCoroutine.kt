package app.ui.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the server no longer knows the TV on this account (its status answer "-1", the TV
 * signed out): the TV detail screen is left for the list.
 */
class TvSignedOutCoroutine(
    val navigator: androidx.navigation.NavController,
    completion: Continuation<Any?>?
) : Q4.g_2(2, completion), (Any?, Any?) -> Any? {
    override fun g(o: Any?, continuation: Continuation<Any?>): Continuation<Any?> =
        TvSignedOutCoroutine(navigator, continuation)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (g(scope as CoroutineScope, completion as Continuation<Any?>) as TvSignedOutCoroutine).j(Unit)

    override fun j(o: Any?): Any? {
        navigator.popBackStack()
        return Unit
    }
}

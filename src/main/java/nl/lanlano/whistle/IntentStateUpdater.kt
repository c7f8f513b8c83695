/*
 * Publishes the activity's current intent to the shared newIntent state, first waiting 3 seconds
 * and clearing isStartingUp if that flag is still true.
 */
package nl.lanlano.whistle

import androidx.compose.ui.platform.K_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class IntentStateUpdater(private val activity: MainMobileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (K_2.f(activity).isStartingUp.value) {
            delay(3000L)
            K_2.f(activity).isStartingUp.value = false
        }

        K_2.f(activity).newIntent.value = activity.intent
    }
}

/*
 * Starts the watch link once startup is over. It asks the Wearable capability client for reachable
 * nodes that offer the watch app capability and hands the result to a CapabilityResultListener.
 */
package nl.lanlano.whistle

import android.util.Log
import androidx.compose.ui.platform.K_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope

class WearSetupCoroutine(private val activity: MainMobileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While isStartingUp is still true this run does nothing; IntentStateUpdater clears that
        // flag after its 3 second wait.
        if (!K_2.f(activity).isStartingUp.value) {
            Log.d(activity.logTag, "setupWearCommunication()")
            @Suppress("UNCHECKED_CAST")
            val capabilityTask = Wearable.getCapabilityClient(activity).getCapability(
                activity.getString(R.string.wear_capability_watch_app),
                CapabilityClient.FILTER_REACHABLE
            ) as Task<Any?>
            // The listener runs once the task completes, whether it succeeded or failed.
            capabilityTask.addOnCompleteListener(CapabilityResultListener(activity, 0))
        }
    }
}

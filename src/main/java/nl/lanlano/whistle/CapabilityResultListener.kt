package nl.lanlano.whistle

import android.util.Log
import androidx.compose.ui.platform.K_2
import androidx.core.splashscreen.SplashScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.launch

/**
 * Handles two results, picked by type: 0 for the capability lookup, anything else for the
 * connected-nodes request. It also serves as the splash keep-on-screen condition.
 */
internal class CapabilityResultListener(
    val activity: MainMobileActivity,
    val type: Int

) :
    OnCompleteListener<Any?>, SplashScreen.KeepOnScreenCondition {

    override fun onComplete(task: Task<Any?>) {

        when (this.type) {
            0 -> {

                MainMobileActivity.INITIAL_STATE
                // On success, the capable nodes are stored and a label is selected.
                // WearStartupMessenger starts the app on the watch only when the start-on-watch
                // setting is on and a node was selected.
                if (task.isSuccessful) {

                    val string4 = "Devices with App found " + (task.result as CapabilityInfo).nodes + " " + K_2.f(activity).shareLoading.value
                    Log.d(
                        activity.logTag,
                        string4
                    )
                    K_2.f(activity).selectedIds = (task.result as CapabilityInfo).nodes

                    val selectedLabel = K_2.f(activity)

                    // Prefer the first node whose H() flag is set, otherwise the first node at all
                    val iterator = (task.result as CapabilityInfo).nodes.iterator()
                    var commonType2: Node? = null
                    while (iterator.hasNext()) {
                        val next4 = iterator.next() as Node

                        if (next4.isNearby) {
                            commonType2 = next4
                            break
                        }
                    }
                    // If no node has the flag and the set is empty, selectedLabel becomes null.
                    val f2 =
                        commonType2?.id ?: (task.result as CapabilityInfo).nodes.firstOrNull()
                            ?.id
                    selectedLabel.selectedLabel = f2

                    val appData = activity.mainViewModel.appDataRepository.appData
                    if (appData.settings.startAppOnWearOS && activity.mainViewModel.appDataRepository.appData.selectedLabel != null) {
                        kotlinx.coroutines.Dispatchers.Default
                        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(block = WearStartupMessenger(activity))
                    }
                    return

                } else {


                    val string3 = "Devices capability finder not successfully " + K_2.f(activity).shareLoading.value
                    Log.d(activity.logTag, string3)

                    // On failure, the code falls back to requesting all connected nodes, and the
                    // result is delivered to a new listener of type 1.
                    // The node client is made for the activity with the Wearable API's default
                    // options and settings.
                    val nodeClient = Wearable.getNodeClient(activity)
                    @Suppress("UNCHECKED_CAST")
                    val connectedNodesTask = nodeClient.connectedNodes as Task<Any?>
                    connectedNodesTask.addOnCompleteListener(CapabilityResultListener(activity, 1))

                    return


                }


            }
            else -> {
                MainMobileActivity.INITIAL_STATE
                if (task.isSuccessful) {
                    Log.d(activity.logTag, "Node request succeeded.")

                    // Success replaces the stored node list, then sets isRenewing to true.
                    activity.mainViewModel.appDataRepository.appData.connectedNodes = task.result as List<*>
                    activity.matchViewModel.isRenewing = true

                    val string2 = "All Connected Nodes: " + activity.mainViewModel.appDataRepository.appData.connectedNodes

                    Log.d(activity.logTag, string2)

                } else {
                    // On failure, connectedNodes keeps its previous value.
                    Log.d(activity.logTag, "Node request failed to return any results.")
                }
            }
        }
    }


    /**
     * The splash screen stays up while the match view model is loading.
     */
    override fun shouldKeepOnScreen(): Boolean {

        MainMobileActivity.INITIAL_STATE
        return activity.matchViewModel.loadingFlowWrapper.value
    }

}

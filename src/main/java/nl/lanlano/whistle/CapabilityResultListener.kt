package nl.lanlano.whistle

import android.util.Log
import androidx.compose.ui.platform.K_2
import androidx.core.splashscreen.SplashScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.internal.a0_2
import com.google.android.gms.wearable.internal.d0_2
import com.google.android.gms.wearable.internal.j0_2

/**
 * Handles two results, picked by type: 0 for the capability lookup, anything else for the
 * connected-nodes request. It also serves as the splash keep-on-screen condition.
 */
internal class CapabilityResultListener(
    val activity: MainMobileActivity,
    val type: Int

) :
    OnCompleteListener<Any?>, SplashScreen.KeepOnScreenCondition {

    override fun h(task: com.google.android.gms.tasks.c_2<Any?>) {

        when (this.type) {
            0 -> {

                MainMobileActivity.INITIAL_STATE
                // On success, the capable nodes are stored and a label is selected.
                // WearCapabilityFoundTask starts only when settings are enabled and a session is
                // active.
                if (task.i()) {

                    val string4 = "Devices with App found " + (task.g() as CapabilityInfo).r() + " " + K_2.f(activity).shareLoading.value
                    Log.d(
                        activity.logTag,
                        string4
                    )
                    K_2.f(activity).selectedIds = (task.g() as CapabilityInfo).r()

                    val selectedLabel = K_2.f(activity)

                    // Prefer the first node whose H() flag is set, otherwise the first node at all
                    val iterator = (task.g() as CapabilityInfo).r().iterator()
                    var commonType2: Node? = null
                    while (iterator.hasNext()) {
                        val next4 = iterator.next() as Node

                        if (next4.H()) {
                            commonType2 = next4
                            break
                        }
                    }
                    // If no node has the flag and the set is empty, selectedLabel becomes null.
                    val f2 =
                        commonType2?.f() ?: (task.g() as CapabilityInfo).r().firstOrNull()
                            ?.f()
                    selectedLabel.selectedLabel.value = f2

                    val appData = activity.mainViewModel.appDataRepository.appData
                    if (appData.settings.enabled && activity.mainViewModel.appDataRepository.appData.activeSession != null) {
                        kotlinx.coroutines.Dispatchers.Default
                        f5.x_2.i(kotlinx.coroutines.CoroutineScope(m5.d.X), null, WearCapabilityFoundTask(activity, null), 3)
                    }
                    return

                } else {


                    val string3 = "Devices capability finder not successfully " + K_2.f(activity).shareLoading.value
                    Log.d(activity.logTag, string3)

                    // On failure, the code falls back to requesting all connected nodes, and the
                    // result is delivered to a new listener of type 1.
                    val settings = Q2.c_2.c
                    val options = B3.b_2.V
                    val wearableApi = B3.c_2.a
                    val nodeClient: com.google.android.gms.common.api.c_2 =
                        j0_2(activity, activity, wearableApi, options, settings)
                    val apiManager = nodeClient.h
                    val connectedNodesCall = d0_2(apiManager, 1)
                    apiManager.b.e(0, connectedNodesCall)
                    val connectedNodesTask = T2.i_2.m(connectedNodesCall, a0_2(1))
                    connectedNodesTask.a(CapabilityResultListener(activity, 1))

                    return


                }


            }
            else -> {
                MainMobileActivity.INITIAL_STATE
                if (task.i()) {
                    Log.d(activity.logTag, "Node request succeeded.")

                    // Success replaces the stored node list, then sets isRenewing to true.
                    activity.mainViewModel.appDataRepository.appData.connectedNodes = task.g() as List<*>
                    activity.matchViewModel.isRenewing.value = true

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
     * The splash screen stays up while isEnabled holds true. A null value makes the Boolean cast
     * throw.
     */
    override fun a(): Boolean {

        MainMobileActivity.INITIAL_STATE
        return activity.matchViewModel.loadingFlowWrapper.isEnabled.value as Boolean
    }

}

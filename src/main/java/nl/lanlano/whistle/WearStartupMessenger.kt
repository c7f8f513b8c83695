/*
 * Sends a startup message on the path /whistle-wear-startup, carrying a serialized ids-and-name
 * payload, to the node whose id is stored as the selected label in app data.
 */
package nl.lanlano.whistle

import app.auth.WearableClientProvider
import app.common.MatchStorageUtils
import kotlinx.coroutines.CoroutineScope

class WearStartupMessenger(private val activity: MainMobileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageClient = WearableClientProvider.getClient(activity.applicationContext)
        // The !! throws NullPointerException when no label is selected, and then no message is
        // sent.
        val nodeId = activity.mainViewModel.getAppDataRepository().appData.selectedLabel!!
        messageClient.sendMessage(nodeId, "/whistle-wear-startup", MatchStorageUtils.serializeIdsAndName(40501, 0, ""))
    }
}

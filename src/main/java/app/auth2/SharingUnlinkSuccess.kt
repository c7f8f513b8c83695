/*
 * Handles a successful unlink of a shared match by clearing the stored sharing link, passing the
 * cleared value to the view model, resetting timeouts and publishing a success result that carries
 * the response.
 */
package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

class SharingUnlinkSuccess(
    private val apiResult: ApiSuccess,
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        val statusResponse = apiResult.data as StatusResponse
        if (statusResponse.result == "0") {
            // the result does not change what follows
        }
        //update the sharingLinkingMatch : disable
        Log.d(viewModel.logTag, "Set sharingLinkingMatch to not shared")

        viewModel.getAppDataRepository().setSharingLinkingMatch(
            SharingLinkingMatch(
                null, false, false
            )
        )
        // The repository value is read after the set call, so linkSharedMatch receives the cleared
        // match.
        viewModel.linkSharedMatch(viewModel.getAppDataRepository().sharingLinkingMatch)

        //reset timeouts
        viewModel.resetTimeouts(false)

        viewModel.getAppDataRepository().getAppData().apiResults.value =
            WhistleApiResults(1, apiResult.data as StatusResponse)
    }
}

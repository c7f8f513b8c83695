package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.UserCheckRequest
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import java.io.File
import java.util.Base64
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Downloads the profile picture named pictureName (AuthViewModel.refreshMatch launches it) into
 * cacheDir/images/, where MainMobileActivity.loadProfileImage reads it. The server sends the image
 * Base64-encoded in result, or "-1" when it has no such picture.
 */
class GetProfilePictureAction(
    private val viewModel: AuthViewModel,
    private val pictureName: String?,
    private val host: MatchViewModel,
    @Suppress("unused") private val userViewModel: AuthViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Get profile picture $pictureName")
        // Without a picture name there is nothing to download.
        if (pictureName.isNullOrEmpty()) return
        viewModel.profileResult.value = LoadingState
        val result = viewModel.getUserRepository().safeApiCall(UserCheckRequest(viewModel.getUserRepository(), pictureName, 2))
        viewModel.profileResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                val picture = (result.data as StatusResponse).result
                if (picture != null && picture != "-1") {
                    val images = File(host.mainActivity.cacheDir, "images")
                    images.mkdirs()
                    File(images, pictureName).writeBytes(Base64.getDecoder().decode(picture))
                    // The drawer, profile and top bar show the picture once it is loaded from the file
                    host.mainActivity.loadProfileImage()
                }
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("getProfilePicture", result, host)

            LoadingState -> {}
        }
    }
}

package nl.lanlano.whistle

import android.util.Log
import androidx.compose.ui.platform.K_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProfilePictureDownloader(private val activity: MainMobileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While an access token request runs (its start time is positive), waits 3 seconds before
        // reading the profile; otherwise the profile is read at once.
        if (K_2.f(activity).accessTokenRequestedAt > 0L) {
            delay(3000L)
        }

        val profilepicture = activity.mainViewModel.getAppDataRepository().user.profilepicture
        // A null or empty profilepicture means no download is started.
        if (!profilepicture.isNullOrEmpty()) {
            Log.d(activity.logTag, "Image not empty, starting download")
            activity.mainViewModel.downloadProfilePicture(
                activity.mainViewModel,
                activity.matchViewModel,
                activity.mainViewModel.getAppDataRepository().user.profilepicture!!
            )
        }
    }
}

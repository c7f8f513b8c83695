package app.auth2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.asLiveData

/**
 * What the activity's content reaches through AuthViewModel.appContainer: the app data, the app
 * link and launch intents to handle, the API results and the pushed messages.
 */
class AppContainer(private val authViewModel: AuthViewModel) {
    fun getAppDataRepository() = authViewModel.appDataRepository

    val dependencies by lazy { Dependencies() }

    inner class Dependencies {
        /** The camera launcher of the current composition. */
        var cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>? = null
        /** An app link to handle (AppLinkIntentHandler through processLinkingCode). */
        val clubLiveData = getAppDataRepository().appLinkIntent.asLiveData()
        /** A launch intent to handle (LaunchIntentHandler through onCreateMain). */
        val userPrefs = getAppDataRepository().launchIntent.asLiveData()
        /** The last API results, which onSettingsChanged reports. */
        val settings get() = getAppDataRepository().appData.uiState
        val fcm get() = getAppDataRepository().appData.fcmAction
        val message get() = getAppDataRepository().appData.matchAction
        val user get() = getAppDataRepository().user
    }
}

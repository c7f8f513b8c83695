package nl.lanlano.whistle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Sign in with the given template code after a short delay.
 */
suspend fun TemplateCodeLinking(
    appState: AuthViewModel,
    auth: MatchViewModel,
    templateCode: String,
    templateLoadingState: MutableState<Boolean>
) {
    // Waits two seconds for the models. modelsLoaded is not checked again after the wait.
    delay(2000)

    // Set state to TRUE to display sign-in spinner
    templateLoadingState.value = true
    // The caller only launches this after checking that pushToken is not null.
    val pushToken = appState.appData.repository().pushToken!!
    appState.loginWithToken(auth, pushToken, templateCode)
}

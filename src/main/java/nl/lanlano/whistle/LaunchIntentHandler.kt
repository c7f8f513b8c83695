/*
 * Routes a pending launch intent to the account devices screen when an account is signed in, or
 * otherwise to the sign-in screen with a not-signed-in alert. The intent is cleared in the
 * repository first.
 */
package nl.lanlano.whistle

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.AuthViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handle a launch intent: open the account devices when signed in, otherwise the sign-in screen.
 */
fun LaunchIntentHandler(
    appState: AuthViewModel,
    appIntent: State<Intent?>,
    controller: NavController,
    context: Context,
    alertState: MutableState<Boolean>,
    alertText: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    if (appIntent.value != null) {
        val launchIntent = appIntent.value!!
        // The addwatch extra is only logged; the routing below does not depend on it.
        Log.d("WhistleMobileApp", "Launching Intent ${launchIntent.hasExtra("addwatch")}")
        // The pending intent is cleared before either navigation coroutine starts.
        appState.appData.repository().launchIntent.value = null

        val isSignedIn = appState.appData.repository().account.isSignedIn.value
        if (isSignedIn) {
            // Both helpers wait 500 ms first; AccountDevicesNavigation then opens accountdevices
            // with argument "1", while SignInNavigation opens signin with "1" and "none" and shows
            // the alert.
            CoroutineScope(Dispatchers.Main).launch {
                AccountDevicesNavigation(controller)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                SignInNavigation(controller, context, alertState, alertText, loadingState)
            }
        }
    }
}

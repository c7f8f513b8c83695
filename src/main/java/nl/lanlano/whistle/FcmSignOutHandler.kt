/*
 * Acts on a pending push-message action held in the repository, signing the user out and returning
 * to the match route when the server asks, then clears that message.
 */
package nl.lanlano.whistle

import android.util.Log
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

fun FcmSignOutHandler(
    appState: AuthViewModel,
    auth: MatchViewModel,
    controller: NavController,
    pushData: State<Pair<String, String>?>
) {
    // The pair holds the action first and its extra second; sign-out needs the action "signout", a
    // signed-in account and an extra equal to the current user's email.
    if (pushData.value != null) {
        Log.d(
            "WhistleMobileApp",
            "Received new FCM Data action: ${pushData.value!!.first} extra: ${pushData.value!!.second}"
        )
        // Handle a sign-out requested by the server for the signed-in user
        if (pushData.value!!.first == "signout"
            && appState.appData.repository().account.isSignedIn.value
            && appState.appData.repository().user!!.email == pushData.value!!.second
        ) {
            Log.d("WhistleMobileApp", "Signing out on request of server")
            appState.logout(auth)
            controller.navigate(Helpers.extendRoute("match"))
        }
        // Cleared on every path, whether or not a sign-out happened.
        appState.appData.repository().fcmData.value = null
    }
}

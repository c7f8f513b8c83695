package nl.lanlano.whistle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.delay

/**
 * Display the sign-in screen with an alert that no account is signed in.
 */
suspend fun SignInNavigation(
    controller: NavController,
    context: Context,
    alertState: MutableState<Boolean>,
    alertText: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    delay(500)
    // Navigate first, so the alert below is raised after the sign-in screen is opened.
    controller.navigate(Helpers.extendRoute("signin", arrayOf("1", "none")))
    alertText.value = context.getString(
        R.string.mobile_wear_communication_link_watch_to_account_not_signed_in
    )
    // Turn the loading state off before showing the alert.
    updateBoolean(loadingState, false)
    // The text and loading state are set before the alert is opened.
    alertState.value = true
}

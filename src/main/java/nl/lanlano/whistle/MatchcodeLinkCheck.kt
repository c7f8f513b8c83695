package nl.lanlano.whistle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import java.util.regex.Pattern

/**
 * Check a matchcode received through an AppLink and show the matching alert.
 * - An invalid matchcode displays an error alert.
 * - If the user is already sharing, an error alert is displayed.
 * - If already linked to the given matchcode an error alert is displayed, if linked to another one a confirmation alert.
 */
fun MatchcodeLinkCheck(
    matchcode: String,
    context: Context,
    appState: AuthViewModel,
    alertState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    alertText: MutableState<String>
) {
    // Turn the loading state off before showing the alert.
    updateBoolean(loadingState, false)

    // Exactly nine digits. "123456789" passes; "12345678" or "12345678a" fails.
    val pattern2 = Pattern.compile("^\\d{9}$")
    // Checks run in this order: format, then sharing, then linked. An invalid code gets the format
    // error even while sharing.
    if (!pattern2.matcher(matchcode).matches()) {
        alertText.value =
            context.getString(R.string.generic_applink_linkmatch_failed_incorrect_matchcode)
    } else if (appState.appData.repository().linkStatus().isSharing) {
        alertText.value =
            context.getString(R.string.generic_applink_linkmatch_failed_already_sharing)
    } else if (appState.appData.repository().linkStatus().isLinked) {
        // Linked to this same matchcode gives an error. Linked to a different one asks for
        // confirmation.
        if (appState.appData.repository().linkStatus().matchcode == matchcode) {
            alertText.value =
                context.getString(R.string.generic_applink_linkmatch_failed_already_linked)
        } else {
            // Keep the loading state on for the confirmation alert.
            updateBoolean(loadingState, true)
            alertText.value =
                context.resources.getString(R.string.generic_applink_linkmatch_success_already_linked)
        }
    } else {
        // Neither sharing nor linked: no alert is shown.
        return
    }
    // The alert is opened on every other path, the confirmation included.
    alertState.value = true
}

/**
 * Display error alert for linktv.
 */
fun LinkTvCodeErrorHandler(
    context: Context,
    alertState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    alertText: MutableState<String>
) {
    // The text is set before alertState, so the alert opens with this message.
    alertText.value = context.getString(R.string.generic_applink_linktv_failed_incorrect_tvcode)
    // Turn the loading state off before showing the alert.
    updateBoolean(loadingState, false)
    alertState.value = true
}

/**
 * The !! throws when there is no current back stack entry. The code is stored before navigate, as
 * with the matchcode.
 */
fun AppLinkTvCodeSaver(controller: NavController, linktv: String) {
    controller.currentBackStackEntry?.savedStateHandle!!["appLinkTVcode"] = linktv
    controller.navigate(Helpers.extendRoute("sharinglinking"))
}

/*
 * Reacts to an incoming AppLink intent by reading up to three query parameters from its URI and
 * acting on each one present. A matchcode leads to the sharing-linking route or an alert, a TV
 * code leads to the sharing-linking route or an error alert, and a template code leads to a token
 * sign-in. The handled intent is cleared from the repository. Navigation and alerts run in
 * coroutines on the main dispatcher, while the delayed template sign-in runs in the caller's
 * scope.
 */
package nl.lanlano.whistle

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Handle an AppLink intent with a matchcode, linktv or templatecode query parameter.
 */
fun AppLinkIntentHandler(
    appState: AuthViewModel,
    coroutineScope: CoroutineScope,
    auth: MatchViewModel,
    context: Context,
    alertState: MutableState<Boolean>,
    intent: State<Intent?>,
    controller: NavController,
    loadingState: MutableState<Boolean>,
    alertText: MutableState<String>,
    templateLoadingState: MutableState<Boolean>
) {
    // Does nothing when no intent is pending; the value is read once and the repository copy is
    // cleared before its data is used.
    if (intent.value != null) {
        Log.d("WhistleMobileApp", "Retrieving AppLink intent")
        val appLinkIntent = intent.value!!
        appState.appData.repository().appLinkIntent.value = null

        val appLinkData = appLinkIntent.data
        // Whistle AppLinks support 1) matchcodes 2) linktv codes 3) templatecodes
        if (appLinkData != null) {
            Log.d("WhistleMobileApp", "Retrieving intent data $appLinkData")
            // The three parameters are checked by independent if statements, so a URI carrying
            // several of them triggers each matching branch in turn.
            val appLinkMatchcode = appLinkData.getQueryParameter("matchcode") // Can be a number (9 digits)
            val appLinkTv = appLinkData.getQueryParameter("linktv")
            val appLinkTemplateCode = appLinkData.getQueryParameter("templatecode")

            if (appLinkMatchcode != null) {
                Log.d("WhistleMobileApp", "Intent received matchcode: $appLinkMatchcode")
                val pattern2 = Pattern.compile("^\\d{9}$")
                // Only a code of exactly nine digits goes straight to linking, and only while the
                // account is neither linked nor sharing; for example "123456789" while linked, or
                // "12345", falls through to MatchcodeLinkCheck, which chooses the alert.
                if (pattern2.matcher(appLinkMatchcode).matches()
                    && !appState.appData.repository().linkStatus().isLinked
                    && !appState.appData.repository().linkStatus().isSharing
                ) {
                    Log.d("WhistleMobileApp", "Navigate to SharingLinkingScreen")
                    // AppLinkSharingNavigation is a suspend function that waits 500 ms before it
                    // stores the matchcode and navigates, so it needs a coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Add to savedStateHandle for the sharinglinking route.
                        AppLinkSharingNavigation(controller, appLinkMatchcode)
                    }
                } else {
                    Log.d("WhistleMobileApp", "Display alert")
                    CoroutineScope(Dispatchers.Main).launch {
                        MatchcodeLinkCheck(appLinkMatchcode, context, appState, alertState, loadingState, alertText)
                    }
                }
            }
            if (appLinkTv != null) {
                Log.d("WhistleMobileApp", "Intent received linktv: $appLinkTv")
                val pattern4 = Pattern.compile("^[a-z0-9]{32}$")
                // The TV code must be exactly 32 lowercase letters or digits; a code with an
                // uppercase letter or of another length shows the TV code error alert instead.
                if (pattern4.matcher(appLinkTv).matches()) {
                    Log.d("WhistleMobileApp", "Navigate to SharingLinkingScreen")
                    CoroutineScope(Dispatchers.Main).launch {
                        // A linktvtoaccount link signs the TV in to the account: the wizard reads this beside the code
                        controller.currentBackStackEntry?.savedStateHandle?.set("appLinkTVtoAccount", appLinkData.path == "/linktvtoaccount")
                        // The flag is set on the current back stack entry before
                        // AppLinkTvCodeSaver stores the code on that same entry and navigates.
                        AppLinkTvCodeSaver(controller, appLinkTv)
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        LinkTvCodeErrorHandler(context, alertState, loadingState, alertText)
                    }
                }
            }
            if (appLinkTemplateCode != null) {
                Log.d(
                    "WhistleMobileApp",
                    "Intent received templatecode: $appLinkTemplateCode ${appState.appData.repository().modelsLoaded} "
                            + "${appState.appData.repository().isLoggedIn} ${appState.appData.repository().pushToken != null}"
                )
                // A template code must be exactly 30 digits; anything else takes the
                // incorrect-code alert branch below.
                val pattern6 = Pattern.compile("^\\d{30}$")
                if (pattern6.matcher(appLinkTemplateCode).matches()) {
                    // Signed in with a push token: request sign-in directly when the models are loaded,
                    // otherwise wait first.
                    if (appState.appData.repository().isLoggedIn
                        && appState.appData.repository().pushToken != null
                    ) {
                        if (appState.appData.repository().modelsLoaded) {
                            templateLoadingState.value = true // Set state to TRUE to show spinner.
                            val pushToken = appState.appData.repository().pushToken!!
                            appState.loginWithToken(auth, pushToken, appLinkTemplateCode)
                        } else {
                            // The wait is a fixed 2000 ms delay inside TemplateCodeLinking, run in
                            // the caller's coroutineScope; modelsLoaded is not checked again after
                            // it.
                            coroutineScope.launch {
                                // Wait before signing in, the models aren't loaded yet.
                                TemplateCodeLinking(appState, auth, appLinkTemplateCode, templateLoadingState)
                            }
                        }
                    } else {
                        // Sign in first and fetch a push token when there is none.
                        if (!appState.appData.repository().isLoggedIn) {
                            // This branch does not use the template code; it only signs in when
                            // needed and, below, requests a push token.
                            appState.login(auth)
                        }
                        val firebaseToken = appState.appData.repository().pushToken
                        // A null token, and also an empty or whitespace-only one, triggers a new
                        // push token fetch and Firebase messaging setup.
                        if (firebaseToken == null || firebaseToken.isBlank()) {
                            appState.fetchPushToken(auth)
                            appState.initFirebaseMessaging()
                        }
                    }
                } else {
                    alertText.value = context.getString(R.string.generic_applink_sharetemplate_failed_incorrect_code)
                    // Turn the loading state off before showing the alert.
                    updateBoolean(loadingState, false)
                    alertState.value = true
                }
            }
        }
        // Clears the repository's intent through the flow update once every branch has been
        // started.
        appState.appData.repository().appLinkIntent.update { null } // Clear the handled intent.
    }
}

/*
 * Draws one of two sharing screens for a navigation destination, chosen by caseIndex: 0 shows
 * CardsContent and 1 shows LinkShareContent.LinkShareWizard. Before showing the wizard, invoke
 * collects values left by other screens. App-link codes come through navigator.n()?.e(), scan
 * results through backStackEntry.e() and club-search results through navigator.i()?.e(), and c is
 * called on each key that held a value. From these it derives the code, club id and flags the
 * wizard takes, builds five callbacks around the navigator and passes all of them on.
 * ScannedLinkHandler and TvLinkRouteLambda write several of the key names read here.
 */
package app.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.composeIn
import app.sharing.CardsContent
import app.sharing.LinkEventForwarder
import app.sharing.LinkShareContent
import app.ui.account.NavigationAction
import T1.e
import T1.i
import T1.n
import androidx.lifecycle.b
import androidx.lifecycle.c

/**
 * All six values are fixed per instance. caseIndex comes only from the two public constructors, so
 * it is always 0 or 1.
 */
class SharingLinkingRouteContent private constructor(
    val caseIndex: Int,
    val authViewModel: AuthViewModel,
    val matchViewModel: MatchViewModel,
    val navigator: T1.F_2,
    val scrollBehavior: t1_2,
    val stateValue: MutableIntState
) : (AnimatedContentScope, T1.j_2, Composer, Number) -> Unit {

    /**
     * Selects case 0, CardsContent.
     */
    constructor(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        navigator: T1.F_2,
        scrollBehavior: t1_2,
        stateValue: MutableIntState
    ) : this(0, authViewModel, matchViewModel, navigator, scrollBehavior, stateValue)

    /**
     * Takes the same values as the constructor above in a different order but selects case 1, the
     * wizard. Switching a call site from one constructor to the other changes the screen shown.
     */
    constructor(
        navigator: T1.F_2,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        scrollBehavior: t1_2,
        stateValue: MutableIntState
    ) : this(1, authViewModel, matchViewModel, navigator, scrollBehavior, stateValue)

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: T1.j_2,
        composer: Composer,
        flags: Number
    ) {
        when(caseIndex) {
            0-> {
                composeIn(composer) { CardsContent(authViewModel, matchViewModel, navigator, scrollBehavior, stateValue) }
            }
            else -> {
                // appLinkTVcode keeps the value that was read even after c is called on its key,
                // and that value is passed to the wizard as tvLinkToAccount.
                val appLinkTVcode = navigator.n()?.e()?.b<String>("appLinkTVcode")
                if (appLinkTVcode != null) {
                    Log.d(
                        "NavGraph",
                        "Applink triggers to link TV to a (new) match " + appLinkTVcode + ", clear savedStateHandle"
                    )
                    // This !! is reached only after a non-null read through navigator.n()?.e(), so
                    // it relies on n() still returning non-null as it did for that read.
                    navigator.n()!!.e().c("appLinkTVcode")
                }
                var appLinkMatchcode = navigator.n()?.e()?.b<String>("appLinkMatchcode")
                // linkMatchActive is taken from the raw value before the "AL" prefix is added, so
                // it only records whether an app-link match code was present.
                val linkMatchActive = appLinkMatchcode != null
                if (appLinkMatchcode != null) {
                    Log.d(
                        "NavGraph",
                        "Applink triggers the link to a match " + appLinkMatchcode + ", clear savedStateHandle"
                    )
                    // Example: a stored "1234" becomes "AL1234" before it reaches the wizard.
                    appLinkMatchcode = "AL" + appLinkMatchcode
                    navigator.n()!!.e().c("appLinkMatchcode")
                }
                // Unlike the app-link codes, these keys are read from backStackEntry.e() and not
                // from navigator.n(). ScannedLinkHandler writes the same key names when its check
                // argument is "0".
                val scannedLink = backStackEntry.e().b<String>("scannedLink")
                if (scannedLink != null) {
                    Log.d(
                        "NavGraph",
                        "ScannedQR Code received in addSharingLinkingScreen " + scannedLink + ", clear savedStateHandle"
                    )
                    backStackEntry.e().c("scannedLink")
                }
                // Unlike the two wizard values below, a missing value here stays null and reaches
                // the wizard as null.
                val startedAsLinkTVAfterShareMatch = backStackEntry.e().b<String>("startedAsLinkTVAfterShareMatch")
                if (startedAsLinkTVAfterShareMatch != null) {
                    Log.d(
                        "NavGraph",
                        "startedAsLinkTVAfterShareMatch received in addSharingLinkingScreen " + startedAsLinkTVAfterShareMatch + ", clear savedStateHandle"
                    )
                    backStackEntry.e().c("startedAsLinkTVAfterShareMatch")
                }
                var startedAsLinkTVDuringWizardShared = backStackEntry.e().b<String>("startedAsLinkTVDuringWizardShared")
                if (startedAsLinkTVDuringWizardShared != null) {
                    Log.d(
                        "NavGraph",
                        "startedAsLinkTVDuringWizardShared received in addSharingLinkingScreen " + startedAsLinkTVDuringWizardShared + ", clear savedStateHandle"
                    )
                    backStackEntry.e().c("startedAsLinkTVDuringWizardShared")
                } else {
                    // A missing value defaults to "0", as does the follow value below.
                    startedAsLinkTVDuringWizardShared = "0"
                }
                val startedAsLinkTVDuringWizardFollow = backStackEntry.e().b<String>("startedAsLinkTVDuringWizardFollow")

                var tvDuringWizardFollow: String
                if (startedAsLinkTVDuringWizardFollow != null) {
                    Log.d(
                        "NavGraph",
                        "startedAsLinkTVDuringWizardFollow received in addSharingLinkingScreen " + startedAsLinkTVDuringWizardFollow + ", clear savedStateHandle"
                    )
                    backStackEntry.e().c("startedAsLinkTVDuringWizardFollow")
                    tvDuringWizardFollow = startedAsLinkTVDuringWizardFollow
                } else {
                    tvDuringWizardFollow = "0"
                }
                // A missing scannedLink or after-share value prints as "null" in this log.
                Log.d("NavGraph", "SharingLinkingScreen with " + scannedLink + " " + startedAsLinkTVAfterShareMatch + " " + startedAsLinkTVDuringWizardShared + " " + tvDuringWizardFollow)

                // TvLinkRouteLambda with index 1 writes searchClubHomeTeam and
                // searchClubSelectedTemplate through this same navigator.i()?.e() chain before
                // navigating to accountclubsearch, and this branch reads those values back.
                val addedSearchClubId = navigator.i()?.e()?.b<String>("addedSearchClubId")

                if (addedSearchClubId != null) {
                    Log.d(
                        "NavGraph",
                        "Returning to SharingLinkingScreen from SearchClub " + addedSearchClubId + ", clear savedStateHandle"
                    )
                    navigator.i()!!.e().c("addedSearchClubId")
                }

                val isHomeTeam = navigator.i()?.e()?.b<Boolean>("searchClubHomeTeam")
                if (isHomeTeam != null) {
                    Log.d(
                        "NavGraph",
                        "Returning to SharingLinkingScreen from SearchClub " + isHomeTeam + ", clear savedStateHandle"
                    )
                    navigator.i()!!.e().c("searchClubHomeTeam")
                }

                val selectedTemplate = navigator.i()?.e()?.b<String>("searchClubSelectedTemplate")
                if (selectedTemplate != null) {
                    Log.d(
                        "NavGraph",
                        "Returning to SharingLinkingScreen from SearchClub " + selectedTemplate + ", clear savedStateHandle"
                    )
                    navigator.i()!!.e().c("searchClubSelectedTemplate")
                }

                // An app-link match code takes precedence over a scanned link. With
                // appLinkMatchcode "1234" and scannedLink "X", tvCodeReceived is "AL1234"; with no
                // app-link code it is "X"; if neither is present it is null.
                val tvCodeReceived = if (linkMatchActive) appLinkMatchcode else scannedLink
                // addedSearchClubId must be a decimal integer string: "42" gives 42, and a
                // non-numeric value throws NumberFormatException.
                val linkedClubId = if (addedSearchClubId != null) addedSearchClubId.toInt() else null
                // A missing searchClubHomeTeam value counts as false.
                val homeTeam = isHomeTeam == true

                // callbacks are kept in the composition and recreated only when the navigator changes
                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var onOpenDevicePairing = composer.g()
                val empty = Z.l_2.a
                // All five blocks follow one pattern: an object is built when composer.l reports
                // true for navigator or composer.g returns Z.l_2.a, and it is then passed to
                // composer.w.
                if (navigatorChanged || onOpenDevicePairing === empty) {
                    // LinkEventForwarder takes its index before the navigator, unlike the other
                    // callbacks built here.
                    onOpenDevicePairing = LinkEventForwarder(12, navigator)
                    composer.w(onOpenDevicePairing)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForLinkTV = composer.l(navigator)
                var onOpenScannerLinkTV = composer.g()
                if (navigatorChangedForLinkTV || onOpenScannerLinkTV === empty) {
                    onOpenScannerLinkTV = NavigationAction(navigator, 26)
                    composer.w(onOpenScannerLinkTV)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForClubSearch = composer.l(navigator)
                var onOpenClubSearch = composer.g()
                if (navigatorChangedForClubSearch || onOpenClubSearch === empty) {
                    // With index 1, TvLinkRouteLambda runs its club-search branch. It expects a
                    // Boolean and a String after the template id, stores them and navigates to
                    // "accountclubsearch/<templateId>/0".
                    onOpenClubSearch = TvLinkRouteLambda(navigator, 1)
                    composer.w(onOpenClubSearch)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForFollow = composer.l(navigator)
                var onOpenScannerFollow = composer.g()
                if (navigatorChangedForFollow || onOpenScannerFollow === empty) {
                    onOpenScannerFollow = NavigationAction(navigator, 27)
                    composer.w(onOpenScannerFollow)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForBack = composer.l(navigator)
                var onBackClick = composer.g()
                if (navigatorChangedForBack || onBackClick === empty) {
                    onBackClick = NavigationAction(navigator, 28)
                    composer.w(onBackClick)
                }
                composer.v()

                // Each callback is cast back to a concrete class, so each slot must hold the type
                // built in its own block above; otherwise the cast throws.
                composeIn(composer) { LinkShareContent.LinkShareWizard(
                    authViewModel = authViewModel,
                    matchViewModel = matchViewModel,
                    navHostController = navigator,
                    scrollBehaviorTopAppBar = scrollBehavior,
                    navBarSharedTabState = stateValue,
                    tvLinkToAccount = appLinkTVcode,
                    tvCodeReceived = tvCodeReceived,
                    startedAsLinkTVAfterShareMatch = startedAsLinkTVAfterShareMatch,
                    startedAsLinkTVDuringWizardShared = startedAsLinkTVDuringWizardShared,
                    startedAsLinkTVDuringWizardFollow = tvDuringWizardFollow,
                    linkedClubId = linkedClubId,
                    isHomeTeam = homeTeam,
                    selectedTemplate = selectedTemplate,
                    onOpenDevicePairing = onOpenDevicePairing as LinkEventForwarder,
                    onOpenScannerLinkTV = onOpenScannerLinkTV as NavigationAction,
                    onOpenClubSearch = onOpenClubSearch as TvLinkRouteLambda,
                    onOpenScannerFollow = onOpenScannerFollow as NavigationAction,
                    onBackClick = onBackClick as NavigationAction
                ) }
            }
        }
    }
}

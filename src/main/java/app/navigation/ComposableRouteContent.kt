/*
 * Supplies the composable content for several navigation destinations through one callable class,
 * whose caseIndex picks the screen to draw. Each instance is invoked with the animation scope, the
 * back-stack entry and the composer. Cases 0 to 5 call AccountExplanationScreen, SignInScreen,
 * TroubleshooterScreen, SignUpScreen, TemplateContent or WelcomeScreen with the two view models
 * held in first and second. The remaining case calls aboutScreen with a destination id and an int
 * state. Cases that need route arguments read them from backStackEntry.d(), and cases that need
 * callbacks wrap the shared navigator in RouteNavigator, NavigationAction, ScreenDispatcher or
 * ExplainerNavAction objects before handing everything to composeIn.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.composeIn
import app.sharing.StateValueReader.TemplateContent
import app.sharing.WelcomeScreen
import app.sharing.aboutScreen
import app.ui.account.AccountExplanationScreen
import app.ui.account.NavigationAction
import app.ui.account.ScreenDispatcher
import app.ui.account.SignInScreen
import app.ui.account.SignUpComposables.SignUpScreen
import app.ui.account.TroubleshooterScreen
import T1.d

/**
 * first and second are untyped so one class can carry either two view models or a destination id
 * and an int state. Each branch casts them back, so caseIndex and the kinds of first and second
 * must agree, or the cast throws ClassCastException.
 */
class ComposableRouteContent private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val navigator: T1.F_2
) : (AnimatedContentScope, T1.j_2, Composer, Number) -> Unit {

    /**
     * Stores authViewModel in first and matchViewModel in second. caseIndex should be 0 to 5,
     * because any other value reaches the else branch, which casts first to String and would
     * throw.
     */
    constructor(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        navigator: T1.F_2,
        caseIndex: Int
    ) : this(caseIndex, authViewModel, matchViewModel, navigator)

    /**
     * Produces the same instance as the constructor above for the same arguments; only the
     * parameter order differs.
     */
    constructor(
        navigator: T1.F_2,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        caseIndex: Int
    ) : this(caseIndex, authViewModel, matchViewModel, navigator)

    /**
     * Fixes caseIndex to 6 so invoke falls into the else branch, with destinationId as first and
     * selectedSponsorTab as second, matching the String and MutableIntState casts made there.
     */
    constructor(
        destinationId: String,
        navigator: T1.F_2,
        selectedSponsorTab: MutableIntState
    ) : this(6, destinationId, selectedSponsorTab, navigator)

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: T1.j_2,
        composer: Composer,
        flags: Number
    ) {
        when(caseIndex) {
            0-> {
                composeIn(composer) { AccountExplanationScreen(navigator, first as AuthViewModel, second as MatchViewModel) }
            }
            1-> {
                val arguments = backStackEntry.d()
                // Both arguments are required: if d() returns null or either key is missing, the
                // !! throws NullPointerException before anything is composed.
                val usePasskey = arguments?.getString("usepasskey")!!
                val emailArg = arguments?.getString("email")!!
                // The literal "none" means no email and becomes an empty string; any other value,
                // such as "x", passes through unchanged.
                val email = if (emailArg == "none") "" else emailArg

                // callbacks are kept in the composition and recreated only when the navigator changes
                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var onOpenScreen = composer.g()
                val empty = Z.l_2.a
                // A new RouteNavigator with index 5 is built only when composer.l reports true for
                // navigator or the value from composer.g is identical to Z.l_2.a. Otherwise the
                // object read back from composer.g is passed on as is.
                if (navigatorChanged || onOpenScreen === empty) {
                    onOpenScreen = RouteNavigator(navigator, 5)
                    composer.w(onOpenScreen)
                }
                composer.v()
                composer.H(5004770)
                // The second callback checks navigator again in its own group, so each callback
                // object is tested and replaced independently of the first.
                val navigatorChangedForAction = composer.l(navigator)
                var onNavigationAction = composer.g()
                if (navigatorChangedForAction || onNavigationAction === empty) {
                    onNavigationAction = NavigationAction(navigator, 29)
                    composer.w(onNavigationAction)
                }
                composer.v()

                composeIn(composer) { SignInScreen(
                    first as AuthViewModel,
                    second as MatchViewModel,
                    navigator,
                    usePasskey,
                    email,
                    onOpenScreen as RouteNavigator,
                    onNavigationAction as () -> Unit
                ) }
            }
            2-> {
                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var screenDispatcher = composer.g()
                // ScreenDispatcher index 4 is later cast to (String, String) -> Unit for
                // TroubleshooterScreen, so the object built here has to be that function type.
                if (navigatorChanged || screenDispatcher === Z.l_2.a) {
                    screenDispatcher = ScreenDispatcher(navigator, 4)
                    composer.w(screenDispatcher)
                }
                composer.v()
                composeIn(composer) { TroubleshooterScreen(
                    navigator,
                    first as AuthViewModel,
                    second as MatchViewModel,
                    screenDispatcher as (String, String) -> Unit
                ) }
            }
            3-> {
                // Reads the same usepasskey and email arguments as case 1, with the same "none"
                // handling and the same !! failure when either is missing.
                val arguments = backStackEntry.d()
                val usePasskey = arguments?.getString("usepasskey")!!
                val emailArg = arguments?.getString("email")!!
                val email = if (emailArg == "none") "" else emailArg

                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var onSetupFinished = composer.g()
                val empty = Z.l_2.a
                if (navigatorChanged || onSetupFinished === empty) {
                    onSetupFinished = ExplainerNavAction(navigator, 1)
                    composer.w(onSetupFinished)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForEmail = composer.l(navigator)
                var onComposeEmail = composer.g()
                if (navigatorChangedForEmail || onComposeEmail === empty) {
                    onComposeEmail = ExplainerNavAction(navigator, 2)
                    composer.w(onComposeEmail)
                }
                composer.v()

                // ExplainerNavAction indices 1 and 2 fill the last two parameters in that order.
                // Note that email precedes usePasskey here, the reverse of the SignInScreen call,
                // so keep these positions when editing either call.
                composeIn(composer) { SignUpScreen(
                    first as AuthViewModel,
                    second as MatchViewModel,
                    navigator,
                    email,
                    usePasskey,
                    onSetupFinished as () -> Unit,
                    onComposeEmail as () -> Unit
                ) }
            }
            4-> {
                // templateId is required; a null d() result or a missing key throws at the !!.
                val templateId = backStackEntry.d()?.getString("templateId")!!

                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var onCreateTeamPreConfigured = composer.g()
                val empty = Z.l_2.a
                if (navigatorChanged || onCreateTeamPreConfigured === empty) {
                    onCreateTeamPreConfigured = RouteNavigator(navigator, 7)
                    composer.w(onCreateTeamPreConfigured)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForBack = composer.l(navigator)
                var onBackClick = composer.g()
                if (navigatorChangedForBack || onBackClick === empty) {
                    onBackClick = RouteNavigator(navigator, 8)
                    composer.w(onBackClick)
                }
                composer.v()
                composer.H(5004770)
                val navigatorChangedForShare = composer.l(navigator)
                var onShare = composer.g()
                if (navigatorChangedForShare || onShare === empty) {
                    onShare = RouteNavigator(navigator, 9)
                    composer.w(onShare)
                }
                composer.v()

                // RouteNavigator indices 7, 8 and 9 fill onPeriodsClick, onCardTypesClick and
                // onScoreTypesClick in that order. When tracing which index handles which click,
                // go by these parameter names, not by the local variable names above.
                composeIn(composer) { TemplateContent(
                    templateId = templateId,
                    authViewModel = first as AuthViewModel,
                    matchViewModel = second as MatchViewModel,
                    onPeriodsClick = onCreateTeamPreConfigured as RouteNavigator,
                    onCardTypesClick = onBackClick as RouteNavigator,
                    onScoreTypesClick = onShare as RouteNavigator
                ) }
            }
            5-> {
                composer.H(5004770)
                val navigatorChanged = composer.l(navigator)
                var onSignIn = composer.g()
                if (navigatorChanged || onSignIn === Z.l_2.a) {
                    onSignIn = ExplainerNavAction(navigator, 3)
                    composer.w(onSignIn)
                }
                composer.v()
                // This is the only cast made before composeIn is called; every other cast in this
                // method sits inside the lambda passed to composeIn.
                val matchViewModel = second as MatchViewModel
                composeIn(composer) { WelcomeScreen(
                    first as AuthViewModel,
                    matchViewModel,
                    onSignIn as () -> Unit
                ) }
            }
            else -> {
                // Any caseIndex outside 0 to 5 lands here, and first and second must then be a
                // String and a MutableIntState.
                composeIn(composer) { aboutScreen(first as String, navigator, second as MutableIntState) }
            }
        }
    }
}

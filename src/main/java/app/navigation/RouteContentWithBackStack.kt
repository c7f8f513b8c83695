/*
 * Supplies the composable body for three navigation destinations that share a view model, a retry
 * action, a controller and an app-bar state. The constructor used to build an instance fixes which
 * destination it serves. Kind 0 turns two string arguments into flags, and kind 1 passes its state
 * straight on. Kind 2 consumes one-shot values from the current entry's savedStateHandle before
 * showing the match screen. Every kind caches its callbacks in replace groups keyed on the
 * controller instance, so recomposition reuses them until the controller object changes.
 */
package app.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.U4_2
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.auth2.AccountViewModel
import app.auth2.RetryAction
import app.ui.account.AccountClubSearchScreen
import app.ui.account.NavigationAction
import app.ui.account.ScreenDispatcher
import app.sharing.MatchScreen
import app.sharing.TemplateDeleteScreen
import app.match.ui.composeIn

/**
 * Each field is set once in a constructor and then read on every invoke.
 */
class RouteContentWithBackStack : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 shows AccountClubSearchScreen, 1 shows TemplateDeleteScreen
     * and 2 shows MatchScreen. Only the constructor used sets it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val navHost: AccountViewModel

    @JvmField
    val navOptions: RetryAction

    @JvmField
    val navController: NavController

    // MutableIntState for kinds 0 and 1, t1_2 for kind 2
    @JvmField
    val screenState: Any

    @JvmField
    val appBarState: U4_2

    /**
     * Sets kind 0. The three constructors take partly the same types in different orders, so the
     * argument order at the call site selects the kind.
     */
    constructor(
        navHost: AccountViewModel,
        navOptions: RetryAction,
        navController: NavController,
        screenState: MutableIntState,
        appBarState: U4_2
    ) {
        kind = 0
        this.navHost = navHost
        this.navOptions = navOptions
        this.navController = navController
        this.screenState = screenState
        this.appBarState = appBarState
    }

    /**
     * Sets kind 2. Only this constructor takes a t1_2, which the match branch casts screenState
     * back to.
     */
    constructor(
        navController: NavController,
        navOptions: RetryAction,
        navHost: AccountViewModel,
        screenState: t1_2,
        appBarState: U4_2
    ) {
        kind = 2
        this.navController = navController
        this.navOptions = navOptions
        this.navHost = navHost
        this.screenState = screenState
        this.appBarState = appBarState
    }

    /**
     * Sets kind 1, with the controller first and the MutableIntState second.
     */
    constructor(
        navController: NavController,
        screenState: MutableIntState,
        navHost: AccountViewModel,
        navOptions: RetryAction,
        appBarState: U4_2
    ) {
        kind = 1
        this.navController = navController
        this.screenState = screenState
        this.navHost = navHost
        this.navOptions = navOptions
        this.appBarState = appBarState
    }

    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Each call emits exactly one screen. The changed argument is never read here, so any
        // skipping is left to the screens themselves.
        when (kind) {
            0 -> {
                val arguments = navBackStackEntry.arguments
                // Missing arguments fall back to strings, not null. The first defaults to "0",
                // which makes isAdding false. The second defaults to "1", which makes
                // contactWithSomeoneFromSameFamily true. In both cases only the exact string "1"
                // counts as true.
                val clubId = arguments?.getString("0") ?: "0"
                val isAdding = clubId == "1"
                val contactWithMap = arguments?.getString("1") ?: "1"
                val contactWithSomeoneFromSameFamily = contactWithMap == "1"
                // The callback is only recreated when the controller instance changes
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    remembered = ClickLambda(navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<String, Unit>
                composer.endReplaceGroup()
                composeIn(composer) { AccountClubSearchScreen(
                    navHost,
                    navOptions,
                    navController,
                    screenState as MutableIntState,
                    isAdding,
                    contactWithSomeoneFromSameFamily,
                    appBarState,
                    clickAction
                ) }
            }
            1 -> {
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    remembered = ClickLambda(navController, 10)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<*, *>
                composer.endReplaceGroup()
                // The cast to MutableIntState holds here, because only the kind-1 constructor sets
                // kind 1 and it stores a MutableIntState.
                composeIn(composer) { TemplateDeleteScreen(
                    navController,
                    screenState as MutableIntState,
                    navHost,
                    navOptions,
                    appBarState,
                    clickAction as (Any?) -> Unit
                ) }
            }
            else -> {
                // Results are read from this route's entry (where the club search leaves them) and
                // removed after reading, so each one is applied once.
                val addedSearchClubId =
                    navController.currentBackStackEntry?.savedStateHandle?.get<String>("addedSearchClubId")
                addedSearchClubId?.let {
                    Log.d(
                        "NavGraph",
                        "Returning to MatchScreen from SearchClub $it, clear savedStateHandle"
                    )
                    // Reached only when the get above returned a value, so the entry existed at
                    // that point.
                    navController.currentBackStackEntry!!.savedStateHandle.remove<String?>("addedSearchClubId")
                }
                // The home-team flag follows the same read-then-remove pattern. A later
                // recomposition therefore reads null, and homeTeamClub falls back to false.
                val homeTeam =
                    navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("searchClubHomeTeam")
                homeTeam?.let {
                    Log.d(
                        "NavGraph",
                        "Returning to MatchScreen from SearchClub $it, clear savedStateHandle"
                    )
                    navController.currentBackStackEntry!!.savedStateHandle.remove<Boolean?>("searchClubHomeTeam")
                }
                // toInt throws NumberFormatException if the stored string is not a decimal
                // integer, while a missing entry gives null. Example: "12" gives 12, and no entry
                // gives null.
                val initialTab = addedSearchClubId?.toInt()
                // Comparing with true turns a missing flag into false, so a plain Boolean is
                // passed on instead of a nullable one.
                val homeTeamClub = homeTeam == true
                // Three groups, in fixed order, each cache one callback keyed on the controller
                // instance. Reordering them would make each group read another group's slot.
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (controllerChanged || remembered === empty) {
                    remembered = ScreenDispatcher(navController, 3)
                    composer.updateRememberedValue(remembered)
                }
                val selectAction = remembered as Function2<*, *, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged1 = composer.changedInstance(navController)
                var remembered1 = composer.rememberedValue()
                if (controllerChanged1 || remembered1 === empty) {
                    // The cast throws ClassCastException unless the controller is actually a
                    // NavHostController, even though the field is typed NavController.
                    remembered1 = NavigationAction(navController as NavHostController, 24)
                    composer.updateRememberedValue(remembered1)
                }
                val eventNavigationAction = remembered1 as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged2 = composer.changedInstance(navController)
                var remembered2 = composer.rememberedValue()
                if (controllerChanged2 || remembered2 === empty) {
                    remembered2 = NavigationAction(navController as NavHostController, 25)
                    composer.updateRememberedValue(remembered2)
                }
                val tvNavigationAction = remembered2 as Function0<*>
                composer.endReplaceGroup()
                composeIn(composer) { MatchScreen(
                    navOptions,
                    navHost,
                    navController,
                    screenState as t1_2,
                    appBarState,
                    initialTab,
                    homeTeamClub,
                    selectAction,
                    eventNavigationAction,
                    tvNavigationAction
                ) }
            }
        }
    }
}

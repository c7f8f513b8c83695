/*
 * Supplies composable content for eleven navigation routes and for the items of a text list,
 * selected by the integer kind fixed in the constructor. Route kinds read arguments or saved state
 * from the back-stack entry and cache navigation callbacks in replace groups keyed on the
 * controller instance. Each then emits one screen through composeIn with the shared view model,
 * retry action and MutableIntState. The list-item kind works differently: it uses the Int index
 * and change flags it is invoked with, and may skip itself when they show no change. Otherwise it
 * renders one string from the stored list with the stored style and modifier.
 */
package app.navigation

import android.util.Log
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.card.Match2
import app.match.ui.IntStateSetter
import app.match.ui.composeIn
import app.auth2.AccountViewModel
import app.auth2.RetryAction
import app.ui.account.AccountNavigation
import app.ui.account.AccountScreen
import app.ui.account.ClubSearchScreen
import app.ui.account.AccountTvSettingsContent
import app.ui.account.DeleteAccountContent
import app.ui.account.NavigationAction
import app.ui.account.ProfileScreen
import app.ui.account.ClubSearchScreen as AccountClubScreen
import app.ui.account.AccountSecurityScreen
import app.ui.adddevice.AddAccountDevicesScreen
import app.ui.device.DeviceDetailScreen
import app.sharing.HistoryContent
import app.sharing.HistoryScreen

/**
 * The parameters are Any? because the class serves two call shapes. Routes receive a back-stack
 * entry and a Composer, while list items receive an index, a Composer and change flags.
 */
class RouteContentWithScope : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Values 0–10 select a route screen in invoke. Any other value selects the list-item branch;
     * the Modifier constructor sets 11.
     */
    @JvmField
    val kind: Int

    // For the list item variant (kind 11) these three hold the text style,
    // the item texts and the extra modifier instead.
    @JvmField
    val navHost: Any

    @JvmField
    val navOptions: Any

    @JvmField
    val navController: Any

    /**
     * Every route screen receives this state. In the list-item case, the cached setter writes to
     * it.
     */
    @JvmField
    val screenState: MutableIntState

    /**
     * Sets kind 9, the HistoryContent route.
     */
    constructor(
        navHost: AccountViewModel,
        navOptions: RetryAction,
        navController: NavController,
        screenState: MutableIntState
    ) {
        kind = 9
        this.navHost = navHost
        this.navOptions = navOptions
        this.navController = navController
        this.screenState = screenState
    }

    /**
     * Takes kind explicitly. invoke treats any value outside 0–10 as the list-item case, whose
     * casts need the fields set by the Modifier constructor. So only 0–10 work with this
     * constructor.
     */
    constructor(
        navController: NavController,
        screenState: MutableIntState,
        navHost: AccountViewModel,
        navOptions: RetryAction,
        kind: Int
    ) {
        this.kind = kind
        this.navController = navController
        this.screenState = screenState
        this.navHost = navHost
        this.navOptions = navOptions
    }

    /**
     * Reuses the three untyped fields for the modifier, text style and item list. invoke's else
     * branch casts them back to those types.
     */
    constructor(
        modifier: Modifier,
        textStyle: TextStyle,
        items: List<*>,
        screenState: MutableIntState
    ) {
        kind = 11
        navController = modifier
        navHost = textStyle
        navOptions = items
        this.screenState = screenState
    }

    /**
     * p1 is never read. For routes, p2 is the NavBackStackEntry and p3 the Composer; for list
     * items, p2 is the Int index and p4 the change flags. Every field cast below throws
     * ClassCastException if the constructor used does not match the kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                // Callbacks are remembered and only recreated when the controller instance changes
                composer.startReplaceGroup(5004770)
                val controller = navController as NavHostController
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (controllerChanged || remembered === empty) {
                    remembered = ClickLambda(controller, 0)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<String, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged1 = composer.changedInstance(controller)
                var remembered1 = composer.rememberedValue()
                if (controllerChanged1 || remembered1 === empty) {
                    remembered1 = NavigationAction(controller, 20)
                    composer.updateRememberedValue(remembered1)
                }
                val navigationAction = remembered1 as Function0<Unit>
                composer.endReplaceGroup()
                // Both callbacks come from the cached groups above, so the screen receives the
                // same objects across recompositions until the controller changes.
                composeIn(composer) { AccountClubScreen(
                    controller,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    clickAction,
                    navigationAction
                ) }
            }
            1 -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // A missing argument defaults to "0", so isAdding is false unless the entry
                // carries exactly "1".
                val isAddingArg = navBackStackEntry.arguments?.getString("0") ?: "0"
                // The code is removed from the entry once read, but the local variable still holds
                // it. So this composition passes it on, while later recompositions pass null
                // unless a new code has been stored.
                val scannedTVCode = navBackStackEntry.savedStateHandle.get<String>("scannedTVCode")
                if (scannedTVCode != null) {
                    Log.d(
                        "NavGraph",
                        "ScannedQR Code received in addAccountDevicesScreen $scannedTVCode, clear savedStateHandle"
                    )
                    navBackStackEntry.savedStateHandle.remove<String>("scannedTVCode")
                }
                val isAdding = isAddingArg == "1"
                composer.startReplaceGroup(5004770)
                val controller = navController as NavHostController
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    // This lambda is cached the same way as the click callbacks, keyed only on the
                    // controller instance.
                    remembered = TvLinkRouteLambda(controller as NavHostController, 0)
                    composer.updateRememberedValue(remembered)
                }
                val deviceAction = remembered as Function3<String, Any?, Any?, Unit>
                composer.endReplaceGroup()
                composeIn(composer) { AddAccountDevicesScreen(
                    controller,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    isAdding,
                    scannedTVCode,
                    deviceAction
                ) }
            }
            2 -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Passed on as a string; it is "0" when the argument is absent.
                val clubId = navBackStackEntry.arguments?.getString("0") ?: "0"
                composeIn(composer) { ProfileScreen(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    clubId
                ) }
            }
            3 -> {
                val composer = p3 as Composer
                // Kinds 2, 3, 4, 5, 8 and 10 cache no callbacks. They pass the constructor's
                // objects, plus any route argument, straight to the screen.
                composeIn(composer) { AccountScreen(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction
                ) }
            }
            4 -> {
                val composer = p3 as Composer
                composeIn(composer) { DeleteAccountContent(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction
                ) }
            }
            5 -> {
                val composer = p3 as Composer
                composeIn(composer) { AccountSecurityScreen(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction
                ) }
            }
            6 -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // deviceId is required. A missing argument throws NullPointerException, and a
                // non-numeric one makes toInt throw NumberFormatException.
                val deviceId = navBackStackEntry.arguments?.getString("deviceId")!!.toInt()
                composer.startReplaceGroup(5004770)
                val controller = navController as NavHostController
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    remembered = ClickLambda(controller, 2)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composeIn(composer) { AccountTvSettingsContent(
                    controller,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    deviceId,
                    clickAction as (Int) -> Unit
                ) }
            }
            7 -> {
                val composer = p3 as Composer
                // Four callbacks are cached in four groups in this exact order, all keyed on the
                // controller instance. Each group reads back the slot it wrote on the previous
                // composition. So any group that is added or reordered must appear the same way on
                // every composition.
                composer.startReplaceGroup(5004770)
                val controller = navController as NavHostController
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (controllerChanged || remembered === empty) {
                    remembered = NavigationAction(controller, 21)
                    composer.updateRememberedValue(remembered)
                }
                val primaryAction = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged1 = composer.changedInstance(controller)
                var remembered1 = composer.rememberedValue()
                if (controllerChanged1 || remembered1 === empty) {
                    remembered1 = NavigationAction(controller, 22)
                    composer.updateRememberedValue(remembered1)
                }
                val secondaryAction = remembered1 as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged2 = composer.changedInstance(controller)
                var remembered2 = composer.rememberedValue()
                if (controllerChanged2 || remembered2 === empty) {
                    remembered2 = ClickLambda(controller, 3)
                    composer.updateRememberedValue(remembered2)
                }
                val clickAction = remembered2 as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged3 = composer.changedInstance(controller)
                var remembered3 = composer.rememberedValue()
                if (controllerChanged3 || remembered3 === empty) {
                    remembered3 = NavigationAction(controller, 23)
                    composer.updateRememberedValue(remembered3)
                }
                val tertiaryAction = remembered3 as Function0<*>
                composer.endReplaceGroup()
                composeIn(composer) { AccountNavigation(
                    controller,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    primaryAction as () -> Unit,
                    secondaryAction as () -> Unit,
                    clickAction as (String) -> Unit,
                    tertiaryAction as () -> Unit
                ) }
            }
            8 -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Requires the same deviceId argument as kind 6, with the same failures when it is
                // missing or non-numeric.
                val deviceId = navBackStackEntry.arguments?.getString("deviceId")!!.toInt()
                composeIn(composer) { DeviceDetailScreen(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    deviceId
                ) }
            }
            // This is the only route whose click callback is cast to take a Match2.
            9 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(5004770)
                val controller = navController as NavHostController
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                if (controllerChanged || remembered === Composer.Empty) {
                    remembered = ClickLambda(controller, 4)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composeIn(composer) { HistoryContent(
                    navHost as AccountViewModel,
                    navOptions as RetryAction,
                    controller,
                    screenState,
                    clickAction as (Match2) -> Unit
                ) }
            }
            10 -> {
                val composer = p3 as Composer
                composeIn(composer) { HistoryScreen(
                    navController as NavHostController,
                    screenState,
                    navHost as AccountViewModel,
                    navOptions as RetryAction
                ) }
            }
            else -> {
                // The list-item case, reached for kind 11 and for any other value not matched
                // above.
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                // When the caller has not said whether index changed (both 0x30 bits clear), the
                // composer is asked: 32 marks it changed and 16 unchanged. Example: changed 0x80
                // with the same index gives dirty 0x90.
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skip the item when nothing relevant changed
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = navOptions as List<*>
                    // The index wraps around the list, so index 7 with 3 items reads items[1]. An
                    // empty list makes the % throw ArithmeticException, and a non-String item
                    // fails the cast.
                    val itemText = items[index % items.size] as String
                    val modifier = Modifier
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    // No key is compared, so the setter is created on this item's first
                    // composition and then reused. It keeps the screenState it was given then.
                    if (remembered === Composer.Empty) {
                        remembered = IntStateSetter(screenState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val stateUpdate = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    // The modifier chain applies a_2.e with the cached setter first and then the
                    // caller's modifier. The text style comes from the constructor.
                    G5_2.b(
                        itemText,
                        a_2.e(modifier, stateUpdate).then(navController as Modifier),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        3,
                        false,
                        1,
                        0,
                        null,
                        navHost as TextStyle,
                        composer,
                        0,
                        3120,
                        55292
                    )
                }
            }
        }
    }
}

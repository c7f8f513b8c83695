/*
 * Fills a lazy list with a fixed sequence of settings entries when mode is 0, and adds nothing for
 * any other mode. The constructor copies its arguments into fields stored under wide types (Any,
 * MutableState<*>). invoke casts them back to Context, MutableState<Boolean> and
 * ActivityResultLauncher<String> as it hands each to its item class, so those casts rely on the
 * types the constructor accepts. One final entry is added only on newer Android versions and
 * depends on stored app data.
 */
package app.sharing

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Builds the items of a lazy list in one of two layouts, chosen by which constructor was used.
 * The second layout (mode 1), which nothing builds, moved to SubstitutionListRest.kt.
 */
class SubstitutionList : Function1<LazyListScope, Unit> {
    /**
     * 0 is set by the constructor (mode 1 moved to SubstitutionListRest). invoke() branches on this value only.
     */
    val mode: Int
    /**
     * Passed to every item class built in invoke, and read there to decide the final notification
     * entry.
     */
    val viewModel: AuthViewModel
    val callbacks: MatchViewModel
    /**
     * Stored as Any and cast to Context at each use.
     */
    val context: Any
    /**
     * The MutableState<*> fields are cast to MutableState<Boolean> where used, and invoke fixes
     * which item gets each, e.g. showDialog goes to VibrationSettingsItem and showSheet to
     * VibrationSettingItem2.
     */
    val showDialog: MutableState<*>
    val showSheet: MutableState<*>
    val selectedItem: MutableState<*>
    val showConfirm: MutableState<*>
    val showPicker: MutableState<*>
    /**
     * Passed without a cast to VibrationFrequencyItem; retryCount goes to CardColorItem the same
     * way.
     */
    val scrollIndex: MutableIntState
    val pendingDelete: MutableState<*>
    val pendingEdit: MutableState<*>
    val showFilter: MutableState<*>
    /**
     * An ActivityResultLauncher in mode 0 and a Function5 in mode 1. It is cast back according to
     * mode in invoke().
     */
    val launcher: Any
    val retryCount: MutableIntState
    val showInfo: MutableState<*>
    val showMenu: MutableState<*>
    val showRating: MutableState<*>
    /**
     * Used only by the notification permission entry, alongside launcher.
     */
    val permissionGranted: MutableState<*>

    /**
     * Copies parameters into the same-named fields and fixes mode at 0, which invoke requires
     * before adding any entry.
     */
    constructor(
        viewModel: AuthViewModel,
        showDialog: MutableState<*>,
        context: Context,
        showSheet: MutableState<*>,
        selectedItem: MutableState<*>,
        scrollIndex: MutableIntState,
        callbacks: MatchViewModel,
        showConfirm: MutableState<*>,
        retryCount: MutableIntState,
        launcherOne: ActivityResultLauncher<String>,
        showPicker: MutableState<*>,
        pendingDelete: MutableState<*>,
        pendingEdit: MutableState<*>,
        showFilter: MutableState<*>,
        showInfo: MutableState<*>,
        showMenu: MutableState<*>,
        showRating: MutableState<*>,
        launcher: ActivityResultLauncher<String>,
        permissionGranted: MutableState<*>,
    ) {
        // Mode 0 guarantees that context is a Context and launcher is an ActivityResultLauncher.
        // These are the only types the mode 0 branch casts to.
        this.mode = 0
        this.viewModel = viewModel
        this.showDialog = showDialog
        this.context = context
        this.showSheet = showSheet
        this.selectedItem = selectedItem
        this.scrollIndex = scrollIndex
        this.callbacks = callbacks
        this.showConfirm = showConfirm
        this.retryCount = retryCount
        this.showPicker = showPicker
        this.pendingDelete = pendingDelete
        this.pendingEdit = pendingEdit
        this.showFilter = showFilter
        this.showInfo = showInfo
        this.showMenu = showMenu
        this.showRating = showRating
        this.launcher = launcher
        this.permissionGranted = permissionGranted
    }
    /**
     * Entries are handed to scope in a fixed order, with TemplateScreenComposables entries placed
     * between groups of settings items.
     */
    override fun invoke(scope: LazyListScope) {
        val mode = this.mode
        if (mode == 0) {
            scope.a(TemplateScreenComposables.composableOne)
            // Each integer passed to composableLambdaInstance is a fixed key distinct from the
            // others in this method, and true marks the lambda as tracked.
            scope.a(composableLambdaInstance(1034104020, true, VibrationSettingsItem(viewModel, showDialog as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(600140339, true, VibrationSettingItem2(viewModel, showSheet as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(166176658, true, VibrationPauseItem(viewModel, selectedItem as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(-267787023, true, VibrationFrequencyItem(viewModel, scrollIndex)))
            scope.a(TemplateScreenComposables.composableFive)
            scope.a(composableLambdaInstance(-1135714385, true, ScreenContent(callbacks, viewModel, showConfirm as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(-1569678066, true, CardColorItem(viewModel, retryCount)))
            scope.a(TemplateScreenComposables.composableSeven)
            scope.a(composableLambdaInstance(1857361868, true, WarningSoundsItem(viewModel, pendingDelete as MutableState<Boolean>, context as Context)))
            // Unlike its neighbours, this entry goes through LazyListScope.item with a plain
            // lambda instead of a keyed composableLambdaInstance.
            scope.item { SharingWizardItem(viewModel, pendingEdit as MutableState<Boolean>, context as Context) }
            scope.a(composableLambdaInstance(-1573460047, true, WatchSettingsItem(viewModel, showFilter as MutableState<Boolean>, context as Context)))
            scope.a(TemplateScreenComposables.composableEleven)
            scope.a(composableLambdaInstance(1853579887, true, DoNotAskAgainItem(viewModel, showInfo as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(1419616206, true, DoNotAskAgainItem2(viewModel, showMenu as MutableState<Boolean>, context as Context)))
            scope.a(composableLambdaInstance(985652525, true, WatchShareSettingsItem(viewModel, showRating as MutableState<Boolean>, context as Context)))
            // API level 33 is the first with the runtime notification permission. Below it, or
            // when the stored notificationPermissionStatus is 2, the entry is left out, and the
            // repository is read each time invoke runs.
            if (Build.VERSION.SDK_INT >= 33
                && viewModel.appDataRepository.getAppData().settings.notificationPermissionStatus != 2
            ) {
                // launcher is cast to ActivityResultLauncher<String> only here, while
                // permissionGranted is passed without a cast.
                scope.a(composableLambdaInstance(700229534, true, NotificationPermissionItem(viewModel, context as Context, launcher as ActivityResultLauncher<String>, permissionGranted)))
            }
        }
    }
}

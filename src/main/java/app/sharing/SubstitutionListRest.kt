/*
 * Fills a lazy list with five entries in a fixed order: a settings body, a section title, a map
 * body, a second section title and a match list body. The constructor only holds the view models,
 * preferences and screen states. Invoke hands the same state objects to more than one body, so
 * showDialog, showSheet and showPicker are shared between them.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.TemplateSettingsContent
import app.prefs.AppPreferences

/**
 * SubstitutionList's second layout (mode 1), moved out of SubstitutionList.kt: nothing builds it, and it
 * waits on TemplateSettingsContent and MapItemContent.
 */
class SubstitutionListRest(
    val viewModel: AuthViewModel,
    val callbacks: MatchViewModel,
    val context: AppPreferences,
    val showDialog: MutableState<*>,
    val showSheet: MutableState<*>,
    val selectedItem: MutableState<*>,
    val showConfirm: MutableState<*>,
    val showPicker: MutableState<*>,
    val scrollIndex: MutableIntState,
    val pendingDelete: MutableState<*>,
    val pendingEdit: MutableState<*>,
    val showFilter: MutableState<*>,
    val launcher: Function5<*, *, *, *, *, *>,
    val retryCount: MutableIntState,
    val showInfo: MutableState<*>,
    val showMenu: MutableState<*>,
    val showRating: MutableState<*>,
    val permissionGranted: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Each body is wrapped by composableLambdaInstance under its own fixed key with tracking
        // on; the keys stay distinct so composition can match each body across recompositions.
        scope.a(composableLambdaInstance(1933415594, true, TemplateSettingsContent(callbacks, viewModel, context, showDialog, showSheet, selectedItem)))
        // The section titles are the "or" dividers LinkShareRow puts between the same three bodies.
        scope.a(TemplateExplainerComposables.composableThree)
        // The casts are unchecked: showConfirm must hold an Int, and pendingEdit and showFilter a
        // Long.
        scope.a(composableLambdaInstance(19270258, true, MapItemContent(viewModel, callbacks, context, showDialog as MutableState<Boolean>, showConfirm as MutableState<Int>, showSheet as MutableState<Boolean>, showPicker as MutableState<Boolean>, scrollIndex, pendingDelete as MutableState<Boolean>, pendingEdit as MutableState<Long>, showFilter as MutableState<Long>, launcher as Function5<*, *, *, *, *, *>, retryCount)))
        scope.a(TemplateExplainerComposables.composableFour)
        // launcher is the same object MapItemContent received, cast to a Unit-returning Function5.
        scope.a(composableLambdaInstance(-1589560272, true, MatchListItem2(viewModel, callbacks, context, showDialog, showSheet, showInfo, showPicker, showMenu, showRating, permissionGranted, launcher as Function5<*, *, *, *, *, Unit>)))
    }
}

/*
 * Supplies content for a lazy list. Given a LazyListScope, invoke passes five entries to scope.a
 * in a fixed order. The first, third and fifth are DropdownMenuContent, ClubSheetContent and
 * FullHeightItem. Each is built from the captured holders and wrapped by h0.a_2 with a fixed
 * integer and true. The second and fourth come unchanged from TemplateExplainerComposables.
 * Holders such as isSheetOpen and selectedLink reach all three built entries, so those entries
 * share that state.
 */
package app.sharing

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.ui.account.ClubSheetContent
import app.ui.account.DropdownMenuContent
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5

/**
 * Holds only references. Each MutableState and MutableIntState is handed on as the same object, so
 * a write through one entry is seen by every entry given that holder.
 */
class LinkShareRow(
    val configuration: Configuration,
    val shareModel: AuthViewModel,
    val shareHandler: MatchViewModel,
    val dialogController: AppPreferences,
    val isSheetOpen: MutableState<Boolean>,
    val selectedLink: MutableState<String?>,
    val linkText: MutableState<String?>,
    val shareUrl: MutableState<String>,
    val linkCopied: MutableState<Boolean>,
    val scrollIndex: MutableIntState,
    val menuVisible: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val onShareClick: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    val itemCount: MutableIntState,
    val accountId: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val pageTitle: MutableState<String?>,
    val ownerName: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope): Unit {
        // linkText reaches only this entry.
        scope.a(h0.a_2(
            -1548563565, DropdownMenuContent(
                configuration, shareModel, shareHandler,
                dialogController, isSheetOpen, selectedLink, linkText
            ), true
        ))
        scope.a(TemplateExplainerComposables.composableThree)
        // shareUrl, scrollIndex, menuVisible, isLoading, errorMessage and itemCount reach no other
        // entry.
        scope.a(h0.a_2(
            -484215093, ClubSheetContent(configuration,
                shareModel, shareHandler, dialogController, isSheetOpen,
                shareUrl, selectedLink, linkCopied, scrollIndex, menuVisible,
                isLoading, errorMessage, onShareClick, itemCount), true
        ))
        scope.a(TemplateExplainerComposables.composableFour)
        // accountId, showDialog, pageTitle and ownerName reach only this entry, while linkCopied
        // and onShareClick are shared with the ClubSheetContent entry.
        scope.a(h0.a_2(
            -1179594035, FullHeightItem(
                configuration, shareModel, shareHandler, dialogController,
                isSheetOpen, selectedLink, accountId, linkCopied, showDialog, pageTitle,
                ownerName, onShareClick), true
        ))
        return Unit
    }
}

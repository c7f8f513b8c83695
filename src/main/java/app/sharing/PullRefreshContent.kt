/*
 * Builds box content: a row holding a header made from TooltipBoxContent, then the match list, a
 * loading overlay and, while showDialog is true, a message dialog. Constructor fields are passed
 * straight through: the LazyListState, both view models, ItemList, AppPreferences and the loading,
 * error, tab and refresh states go to MatchListContent, while matchScope, AppPreferences,
 * AuthViewModel and snackbar go to TooltipBoxContent. This class only reads showDialog,
 * scrollBehavior and matchInfo; any writes to the shared states happen in the callees that receive
 * them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sharing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.M5_2
import androidx.compose.material3.O5_2
import androidx.compose.material3.Q5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.foundation.lazy.LazyListState as CardsState
import app.match.ui.loadingOverlay
import app.match.ui.messageDialog
import app.list.ItemList
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope as AppScope

class PullRefreshContent(
    val viewModel: CardsState,
    val matchRepository: AuthViewModel,
    val filterState: MatchViewModel,
    val listState: ItemList,
    val scope: AppPreferences,
    val loading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val selectedTab: MutableIntState,
    val refreshState: MutableState<Boolean>,
    val onSelect: (Int) -> Unit,
    val showDialog: MutableState<Boolean>,
    val snackbar: Q5_2,
    val matchScope: AppScope,
    val scrollBehavior: MutableState<Boolean>,
    val matchInfo: MutableState<String>
) : Function3<BoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // When the bits masked by 0x11 equal 16 and composer.y() is true, only composer.e() runs,
        // and no row, list, overlay or dialog is emitted.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 16f, 0f, 2)
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a,
                androidx.compose.ui.b_2.j,
                composer,
                0
            )
            val compositeKeyHash = composer.z()
            val localMap = composer.o()
            val density = l0.d.c(composer, modifier)
            val constructor = K0.h.b
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowPolicy, K0.h.e)
            Z.e.M(composer, localMap, K0.h.d)
            val setCompositeKeyHash = K0.h.f
            if (composer.n() || composer.g() != compositeKeyHash) {
                x.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z.e.M(composer, density, K0.h.c)
            // TooltipBoxContent gets the literal 1 as its last argument and is wrapped by h0.f_2.b
            // under a fixed key, then passed with the snackbar and
            // MatchScreenSingletons.tooltipAnchor to O5_2.a.
            val headerContent = h0.f_2.b(
                -574927638,
                TooltipBoxContent(matchScope, scope, matchRepository, snackbar, 1),
                composer
            )
            O5_2.a(
                M5_2.a(composer), headerContent, snackbar, null, false, false,
                MatchScreenSingletons.tooltipAnchor, composer, 1572912
            )
            // The row ends here, so the list, overlay and dialog below are emitted after it in the
            // enclosing box, not inside the row.
            composer.D()

            // Callback is remembered for as long as onSelect stays the same
            composer.H(5004770)
            val onSelectChanged = composer.G(onSelect)
            var selectCallback = composer.g()
            val empty = Z.l_2.a
            // A new wrapper is stored when composer.G(onSelect) is true or the slot still holds
            // the marker Z.l_2.a; otherwise the stored lambda is reused, and the cast below relies
            // on that slot only ever holding this wrapper.
            if (onSelectChanged || selectCallback == empty) {
                selectCallback = { index: Int -> onSelect(index) }
                composer.w(selectCallback)
            }
            val cb = selectCallback as (Int) -> Unit
            composer.v()
            // MatchListContent receives the stored wrapper, not onSelect itself, so the callback
            // it sees changes identity only when the wrapper is rebuilt.
            MatchListContent(
                viewModel, matchRepository, filterState, listState, scope, loading, errorMessage,
                selectedTab, refreshState, cb, composer, 115018752
            )
            // The overlay reads refreshState, the same state handed to MatchListContent, so
            // whatever sets it there also controls the overlay.
            loadingOverlay(refreshState, 64, composer, 54)
            if (showDialog.value) {
                // The dialog gets scrollBehavior's Boolean value as its third argument and
                // matchInfo's string as its fourth; both are read during composition, so a change
                // to either recomposes this part.
                val message = scrollBehavior.value
                val error = matchInfo.value
                composer.H(1849434622)
                // Each of the three callbacks is stored once, while its slot still holds the empty
                // marker, and is never replaced; all three do nothing, so any closing of the
                // dialog depends on what messageDialog does with showDialog.
                var confirmCallback = composer.g()
                if (confirmCallback == empty) {
                    confirmCallback = { _: String -> }
                    composer.w(confirmCallback)
                }
                val onConfirm = confirmCallback as (String) -> Unit
                composer.v()
                composer.H(1849434622)
                var cancelCallback = composer.g()
                if (cancelCallback == empty) {
                    cancelCallback = { _: String -> }
                    composer.w(cancelCallback)
                }
                val onCancel = cancelCallback as (String) -> Unit
                composer.v()
                composer.H(1849434622)
                var dismissCallback = composer.g()
                if (dismissCallback == empty) {
                    dismissCallback = { }
                    composer.w(dismissCallback)
                }
                val onDismiss = dismissCallback as () -> Unit
                composer.v()
                messageDialog(
                    showDialog, 2, message, error, false, 0, false, false, false, null, false,
                    onConfirm, onCancel, onDismiss, composer, 12582966, 3504, 1904
                )
            }
        }
    }
}

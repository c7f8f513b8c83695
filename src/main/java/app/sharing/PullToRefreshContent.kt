/*
 * Box content that emits a row holding the O5_2.a component, whose indicator comes from
 * IndicatorLambda and which shares pullRefreshState, then the rules list from RulesScreen.list fed
 * with the list, session, filter, sort, page and scroll state given to the constructor.
 * CommonComponents.stateEffect follows with scrollIndexState. While hasItemsState is true, a
 * message dialog is added with the current isPulling and messageState values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sharing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import components.CommonComponents
import kotlinx.coroutines.CoroutineScope as AppScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import routes.Router
import screens.CallbackLambda
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList
import viewmodels.RulesListModel
import viewmodels.SessionModel

class PullToRefreshContent(private val listState: ListState, private val sessionState: SessionModel, private val itemsSink: RulesListModel, private val resultList: StateList<*>, private val query: String, private val navigator: Router, private val filterState: MutableState<*>, private val sortState: MutableState<*>, private val pageIndexState: MutableIntState, private val scrollIndexState: MutableState<*>, private val onItemSelected: kotlin.jvm.functions.Function1<Any, kotlin.Unit>, private val hasItemsState: MutableState<Boolean>, private val pullRefreshState: androidx.compose.material3.Q5_2, private val scope: AppScope, private val isPulling: MutableState<Boolean>, private val messageState: MutableState<String>) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, int: Int) {
        // As in the other items, int 16 or 18 with composer.y() true runs only composer.e(), so
        // none of the list, effect or dialog calls happen in that pass.
        if ((int and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 16f, 0.0f, 2)
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.j, composer, 0)
            // start a layout node and apply its measure policy, locals and modifier
            val keyHash = composer.z()
            val localMap = composer.o()
            val materialized = l0.d.c(composer, modifier)
            val constructor = K0.h.b
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowPolicy, K0.h.e)
            Z.e.M(composer, localMap, K0.h.d)
            val setKeyHash = K0.h.f
            if (composer.n() || composer.g() != keyHash) {
                x.a_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            Z.e.M(composer, materialized, K0.h.c)
            // The indicator lambda is wrapped by h0.f_2.b with the fixed key -737176950 and
            // receives the coroutine scope, router and session model, plus the same
            // pullRefreshState passed as the third argument.
            androidx.compose.material3.O5_2.a(androidx.compose.material3.M5_2.a(composer), h0.f_2.b(-737176950, IndicatorLambda(scope, navigator, sessionState, pullRefreshState, 0), composer), pullRefreshState, null, false, false, PullIndicators.DEFAULT, composer, 1572912)
            composer.D()
            // CallbackLambda(3, onItemSelected) is rebuilt only when composer.G reports
            // onItemSelected as changed or the stored value equals Z.l_2.a; a new caller callback
            // therefore takes effect on the next pass.
            composer.H(5004770)
            val changed = composer.G(onItemSelected)
            var value4 = composer.g()
            val empty = Z.l_2.a
            if (changed || value4 == empty) {
                value4 = CallbackLambda(3, onItemSelected)
                composer.w(value4)
            }
            val onSelect = value4 as (Any?) -> Unit
            composer.v()
            RulesScreen.list(listState, sessionState, itemsSink, resultList, query, navigator, filterState, sortState, pageIndexState, scrollIndexState, onSelect, composer, 920128512)
            // stateEffect is called on every pass that takes the else branch, whether or not
            // hasItemsState is true.
            CommonComponents.stateEffect(scrollIndexState, 64, composer, 54)
            if (hasItemsState.value) {
                // isPulling and messageState are read only inside this if, so their values matter
                // only while hasItemsState is true.
                val pulling = isPulling.value
                val message = messageState.value
                // Each of these three blocks uses the key 1849434622 and checks only for Z.l_2.a,
                // so callback1, callback2 and callback3 are not rebuilt on any input change; the
                // first two are both DialogCallback(21), the third does nothing.
                composer.H(1849434622)
                var value_1 = composer.g()
                if (value_1 == empty) {
                    value_1 = DialogCallback(21)
                    composer.w(value_1)
                }
                val callback1 = value_1 as (Any?) -> Unit
                composer.v()
                composer.H(1849434622)
                var value_2 = composer.g()
                if (value_2 == empty) {
                    value_2 = DialogCallback(21)
                    composer.w(value_2)
                }
                val callback2 = value_2 as (Any?) -> Unit
                composer.v()
                composer.H(1849434622)
                var value_3 = composer.g()
                if (value_3 == empty) {
                    value_3 = {}
                    composer.w(value_3)
                }
                val callback3 = value_3 as () -> Unit
                composer.v()
                // hasItemsState is passed as the MutableState itself, not its value.
                CommonComponents.messageDialog(hasItemsState, 2, pulling, message, false, 0, false, false, false, null, false, callback1, callback2, callback3, composer, 12582966, 3504, 1904)
            }
        }
    }

}

/*
 * Composes one row of a lazy list as a MatchListItem. It hands the row both view models, the
 * preferences and the mutable states it was built with, so the row reads and writes the same state
 * as its caller.
 */
package app.sharing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MapItemContent(
    private val viewModel: app.auth2.AuthViewModel,
    private val activity: app.auth2.MatchViewModel,
    private val mapState: app.prefs.AppPreferences,
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val showDialog: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
    private val pageIndex: MutableIntState,
    private val filterState: MutableState<Boolean>,
    private val startTime: MutableState<Long>,
    private val endTime: MutableState<Long>,
    private val content: Function5<*, *, *, *, *, *>,
    private val listIndex: MutableIntState
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading intValue here subscribes this row to listIndex, so a change recomposes it.
        // MatchListItem then gets the value as a plain Int, while pageIndex goes in as state.
        val currentListIndex = listIndex.intValue
        val modifier = androidx.compose.foundation.layout.Y_2.e(Modifier, 1.0f)
            .padding(horizontal = 8.dp)
            .padding(vertical = 4.dp)
        val itemColor = androidx.compose.material3.f0_2.a.current.q
        // Keyed on content, so the ClubSelectionSheet wrapper is kept across recompositions and
        // rebuilt only when a different content function arrives.
        val onBackAction = remember(content) { ClubSelectionSheet(8, content) }

        MatchListItem(
            modifier,
            true,
            viewModel,
            activity,
            mapState,
            itemColor,
            expanded,
            selectedIndex,
            showDialog,
            showPicker,
            currentListIndex,
            pageIndex,
            filterState,
            startTime,
            endTime,
            onBackAction
        )
    }
}

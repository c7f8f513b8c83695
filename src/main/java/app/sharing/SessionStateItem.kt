package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.Match2
import app.card.SessionState

/**
 * One period's card in a template's swipe-to-dismiss periods list (DismissBoxContent kind 2). In no
 * file; written from its arguments around PeriodsCardContent, the period card body nothing else
 * builds. Its warning icons follow the period's warn-before-end (isEnabled) and warn-at-end
 * (isActive) flags.
 */
object SessionStateItem {
    @Composable
    fun Content(match: Match2, period: SessionState, showDelete: Boolean, onDelete: (SessionState) -> Unit) {
        val warnBeforeEnd = remember(period) { mutableStateOf(period.isEnabled) }
        val warnAtEnd = remember(period) { mutableStateOf(period.isActive) }
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(vertical = 4.dp)) {
            @Suppress("UNCHECKED_CAST")
            (PeriodsCardContent(period, showDelete, onDelete, match, warnBeforeEnd, warnAtEnd) as @Composable ColumnScope.() -> Unit)(this)
        }
    }
}

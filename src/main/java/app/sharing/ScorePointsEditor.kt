package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.Match2
import app.card.NamedItem

/**
 * The score types screen's editor of the selected score type (selected holds its normalizedName):
 * ScorePointsCard in a card. Cancel gives the score type back its name and points, Save its edited
 * ones, which mark the template edited (ntpSynced), so the template editor stores it; both close the
 * editor.
 */
@Composable
fun ScorePointsEditor(template: Match2, scoreType: NamedItem, selected: MutableState<String>) {
    val nameState = remember { mutableStateOf(scoreType.name) }
    val isDuplicate = remember { mutableStateOf(false) }
    val pointsState = remember { mutableIntStateOf(scoreType.amount) }
    // The minus is off at 1 point, the plus at 45 (PointsEditActions)
    val atFewest = remember { mutableStateOf(scoreType.amount <= 1) }
    val atMost = remember { mutableStateOf(scoreType.amount >= 45) }
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        ScorePointsCard(template, scoreType.normalizedName, nameState, isDuplicate, pointsState, atFewest, atMost,
            scoreType, scoreType.name, scoreType.amount, { selected.value = "" }) { name, points ->
            scoreType.name = name
            scoreType.amount = points as Int
            template.ntpSynced = true
            selected.value = ""
        }.invoke(this, currentComposer, 0)
    }
}

/*
 * Lays out the take-me-there section, the expiry field and the name field according to
 * orientation. In portrait all three stack in one full-width column. Otherwise a fixed 400×500 dp
 * row holds showTakeMeThere on the left and the two fields on the right. The last argument to
 * showTakeMeThere is true only in portrait.
 */
package app.match.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.MatchDetails

/**
 * Built with its inputs, then called like a function to run invoke.
 */
class CardEditorLayout(
    val configuration: Configuration,
    val selectedIndex: MutableIntState,
    val context: Context,
    val cardSource: MatchDetails,
    val title: String,
    val summary: String,
    val detailSource: MatchDetails,
    val hint: String,
    val dialogOpen: MutableState<Boolean>,
    val sheetState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val orientation = configuration.orientation
        // Any orientation other than portrait, including undefined, takes the two-column branch.
        if (orientation == ORIENTATION_PORTRAIT) {
            Column(Modifier.fillMaxWidth(1f)) {
                showTakeMeThere(
                    selectedIndex,
                    context,
                    cardSource,
                    title,
                    summary,
                    detailSource,
                    hint,
                    true
                )
                // Expiry comes before name in both branches.
                expiryField(dialogOpen)
                nameField(sheetState)
            }
        } else {
            // A fixed size rather than the parent's width: the equal weights give each column
            // 200dp, leaving 192dp of content after its 8dp padding.
            Row(Modifier.size(400.dp, 500.dp)) {
                Column(Modifier.fillMaxWidth(1f).padding(end = 8.dp).weight(1f)) {
                    showTakeMeThere(
                        selectedIndex,
                        context,
                        cardSource,
                        title,
                        summary,
                        detailSource,
                        hint,
                        false
                    )
                }
                Column(Modifier.fillMaxWidth(1f).padding(start = 8.dp).weight(1f)) {
                    expiryField(dialogOpen)
                    nameField(sheetState)
                }
            }
        }
    }
}

package app.match.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * The type of captured must match kind: a DatePickerState for kind 0, a MutableDoubleState for any
 * other kind. A mismatch throws ClassCastException during composition.
 */
class MatchDialogContent(private val kind: Int, private val captured: Any) {
    // Kind 0 is the date picker dialog body, every other kind the heatmap distance item.
    @Composable
    operator fun invoke(scope: Any) {
        // The caller's scope must also match kind: ColumnScope for 0, LazyItemScope otherwise.
        // Both casts are unchecked until this runs.
        when (kind) {
            0 -> with(scope as ColumnScope) { DatePickerContent() }
            else -> with(scope as LazyItemScope) { HeatmapDistanceContent() }
        }
    }

    @Composable
    fun LazyItemScope.HeatmapDistanceContent() {
        // Reading doubleValue during composition subscribes this item, so the distance text
        // recomposes whenever the state changes.
        val distance = (captured as MutableDoubleState)
        Text(
            text = stringResource(
                R.string.mobile_historydetails_heatmap_distance,
                formatDistance(distance.doubleValue)
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.DatePickerContent() {
        // With the toggle hidden, the user cannot switch the picker to text input.
        DatePicker(state = captured as DatePickerState, showModeToggle = false)
    }
}

// The tree names this formatter only through an R8-merged class (SideEffectHost.formatDistance) it
// does not hold. The distance is LoadMatchMapEffect's sum of SphericalUtil distances, in metres;
// it is shown in kilometres with two decimals.
private fun formatDistance(metres: Double): String =
    String.format(java.util.Locale.getDefault(), "%.2f km", metres / 1000)

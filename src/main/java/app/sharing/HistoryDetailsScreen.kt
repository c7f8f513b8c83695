package app.sharing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.heatmaps.HeatmapTileProvider
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The details of history entry historyId (a match of matchViewModel's history, found by its uuid by
 * LoadMatchMapEffect): the rows of PeriodListContent, with the map, heatmap and distance when the
 * match recorded positions.
 */
@Composable
fun HistoryDetailsScreen(historyId: String, authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    val context = LocalContext.current
    val matchRef = remember(historyId) { Ref.ObjectRef<Match2>().apply { element = Match2() } }
    val heatmapRef = remember(historyId) { Ref.ObjectRef<HeatmapTileProvider?>() }
    val cameraState = rememberCameraPositionState()
    val hasAlerts = remember { mutableStateOf(false) }
    val totalDistance = remember { mutableDoubleStateOf(0.0) }
    val expanded = remember { mutableStateOf(false) }
    // The rows are built once the match has been looked up.
    val loaded = remember(historyId) { mutableStateOf(false) }
    LaunchedEffect(historyId) {
        LoadMatchMapEffect(matchRef, false, matchViewModel, heatmapRef, cameraState, historyId, hasAlerts, totalDistance)(this)
        loaded.value = true
    }
    if (!loaded.value) return
    // The foul names are not in the tree (as in CardDialog): a card's foul shows as its number.
    val fouls = Array((matchRef.element.cards.orEmpty().maxOfOrNull { it.foul } ?: 0) + 1) { it.toString() }
    // Dutch devices get the Dutch jersey icons, as in the history list.
    val countryCode = Locale.getDefault().language.uppercase()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = PeriodListContent(true, matchRef, countryCode, cameraState, heatmapRef, totalDistance, expanded, fouls, context)
    )
}

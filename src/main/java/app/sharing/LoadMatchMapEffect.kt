/*
 * Resolves the match to show, raises hasAlerts when recorded times exceed the match's total period
 * time, and turns its recorded positions into a heatmap and a summed distance. The match comes
 * either from the view model's matchState (fromList) or from a search of listB for matchId. It is
 * written back into matchRef so the caller sees the same object. When positions exist, mapRef
 * receives the heatmap provider and cameraState gets a position on the first point. The class is
 * itself a suspending function of a CoroutineScope, which the body does not use.
 */
package app.sharing

import android.util.Log
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.Match2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.h
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.google.maps.android.SphericalUtil
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.google.maps.android.heatmaps.WeightedLatLng

class LoadMatchMapEffect(
    private val matchRef: Ref.ObjectRef<Match2>,
    private val fromList: Boolean,
    private val viewModel: MatchViewModel,
    private val mapRef: Ref.ObjectRef<HeatmapTileProvider?>,
    private val cameraState: h,
    private val matchId: String?,
    private val hasAlerts: MutableState<Boolean>,
    private val totalDistance: MutableDoubleState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("HistoryDetailsScreen", "Matchdata: ${matchRef.element}")
        // Without fromList it starts from an empty Match2 and scans all of listB: with duplicate
        // uuids the last one wins, and with no hit the empty match stays.
        if (!fromList) {
            matchRef.element = Match2()
            for (match in viewModel.listB) {
                if (match.uuid == matchId) {
                    matchRef.element = match
                }
            }
        } else {
            matchRef.element = viewModel.matchState
        }
        // Skips the time check when the match has neither players nor cards; null lists count as
        // empty.
        if ((matchRef.element!!.players.orEmpty().isNotEmpty() || matchRef.element!!.cards.orEmpty().isNotEmpty())) {
            var max = matchRef.element!!.totalPeriodTime
            // Check if children have invalid times
            for (p in matchRef.element!!.players.orEmpty()) {
                // Any single value above max sets the alert, and nothing here sets it back to
                // false, so an earlier true stays.
                if (p.durationMillis > max) hasAlerts.value = true
            }
            for(card in matchRef.element!!.cards.orEmpty()) {
                if (card.matchTimestamp > max) hasAlerts.value = true
            }
        }

        if (matchRef.element!!.pendingEvents.isNotEmpty()) {
            // The camera is centered on the first recorded position
            val start = LatLng(matchRef.element!!.pendingEvents[0].min, matchRef.element!!.pendingEvents[0].max)

            val heatmapPoints = mutableListOf<LatLng>()

            // Collect the positions and add up the distance between consecutive ones
            for ((i, entry) in matchRef.element!!.pendingEvents.withIndex()) {
                heatmapPoints.add(LatLng(entry.min, entry.max))
                // Each point after the first adds its distance from the previous point, so 3
                // points give 2 segments; totalDistance is added to, never reset, so a second run
                // adds onto the earlier sum.
                if (i > 0) {
                    val start1 = LatLng(matchRef.element!!.pendingEvents.get(i - 1).min, matchRef.element!!.pendingEvents.get(i - 1).max)
                    totalDistance.doubleValue += SphericalUtil.computeDistanceBetween(start1, LatLng(entry.min, entry.max))
                }
            }

            // Project each position to world coordinates with unit weight
            val dataPoints = arrayListOf<WeightedLatLng>()
            for (point in heatmapPoints) {
                dataPoints.add(WeightedLatLng(point, 1.0))
            }

            // Generate heatmap data from points: the provider builds the kernel (radius 20), the
            // colour map (default gradient, 70% opacity), the quad tree and the maximum intensity
            // of each zoom level from them.
            val heatmapData = HeatmapTileProvider.Builder().weightedData(dataPoints).build()

            // With no positions neither mapRef nor the camera target is touched, so values from an
            // earlier run stay.
            mapRef.element = heatmapData
            val cameraPosition = CameraPosition.Builder()
                .target(start)
                .zoom(17.5f)
                .build()

            cameraState.position = cameraPosition
        }
    }
}

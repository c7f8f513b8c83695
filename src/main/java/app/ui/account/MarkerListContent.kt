/*
 * Draws the map markers for a step screen. A single marker from the shared marker state appears
 * once the step index reaches 2, then one marker is drawn for each match detail in the list state.
 * Each detail marker carries the detail number as its tag and uses a click handler built with the
 * view model and the selection and info states.
 */
package app.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.auth2.AuthViewModel
import app.card.MatchDetails
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

class MarkerListContent(
    private val stepIndex: MutableIntState,
    private val markerState: MarkerState,
    private val titleText: MutableState<String>,
    private val itemsState: MutableState<List<MatchDetails>>,
    private val viewModel: AuthViewModel,
    private val selectedMarker: MutableState<Any?>,
    private val showInfo: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (stepIndex.intValue >= 2) {
            Marker(
                state = markerState,
                title = titleText.value
            )
        }
        for (detail in itemsState.value) {
            // Both coordinates must be set, because a null latitude or longitude throws here.
            val position = LatLng(detail.latitude!!, detail.longitude!!)
            // Keyed by position, so a detail whose position changes gets a new marker state.
            val latLngState = remember(position) { MarkerState(position = position) }
            val resource = detail.number
            // The title spans three lines: name, street, then postal code and city.
            val snippet = "${detail.name}\n${detail.nickname}\n${detail.city} ${detail.country}"
            val onMarkerClick = remember(viewModel) {
                MarkerClickHandler(viewModel, selectedMarker, showInfo, 0)
            }
            Marker(
                state = latLngState,
                tag = resource,
                title = snippet,
                onClick = onMarkerClick
            )
        }
    }
}

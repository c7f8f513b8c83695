package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import com.google.android.gms.maps.model.Marker

/**
 * A tap on a club's marker (MarkerListContent): the club whose number is the marker's tag becomes
 * the selected one and its details are shown. Returns false, so the map still centres on the marker
 * and opens its title.
 */
class MarkerClickHandler(
    private val viewModel: AuthViewModel,
    private val selectedMarker: MutableState<Any?>,
    private val showInfo: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        val club = viewModel.allItems.firstOrNull { it.number == marker.tag }
        if (club != null) {
            selectedMarker.value = club
            showInfo.value = true
        }
        return false
    }
}

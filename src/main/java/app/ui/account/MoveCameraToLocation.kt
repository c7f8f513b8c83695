/*
 * Animates a Compose map camera to the given location over one second, centred at zoom 10 with no
 * tilt or bearing; run suspends, so it must be called from a coroutine.
 */
package app.ui.account

import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.CameraUpdateFactory

class MoveCameraToLocation (
    private val cameraPositionState: CameraPositionState,
    private val location: Location
    ) {
    suspend fun run() {
        // The call suspends until the animation ends; the target is zoom 10, tilt 0 and bearing 0,
        // so the map is north-up and flat.
        cameraPositionState.animate(
            update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        location.latitude,
                        location.longitude,
                    ), 10f, 0f, 0f,
                )
            ), durationMs = 1_000
        )
    }
}

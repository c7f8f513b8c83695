/*
 * Moves a map camera to a device location. run suspends inside animate while the camera glides
 * over 1000 ms to that latitude and longitude at zoom 10, with no tilt or bearing, so it must be
 * called from a coroutine.
 */
package app.ui.account

import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.CameraUpdateFactory

class CameraMoveCoroutine(
    private val cameraHolder: CameraPositionState,
    private val location: Location,
) {

    suspend fun run() {
        cameraHolder.animate(
            update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(location.latitude, location.longitude),
                    10f,
                    0.0f,
                    0.0f
                )
            ),
            durationMs = 1000
        )
    }
}

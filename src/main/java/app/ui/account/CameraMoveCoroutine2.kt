/*
 * Animates a Compose map camera to a fixed target: animateCamera suspends while
 * CameraPositionState moves to zoom 10, with no tilt or bearing, over 1000 ms.
 */
package app.ui.account

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraMoveCoroutine2(private val cameraPositionState: CameraPositionState, private val target: LatLng) {

    suspend fun animateCamera() {
        cameraPositionState.animate(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    target,
                    10f,
                    0f,
                    0f
                )
            ), 1000
        )
    }
}

package app.ui.account

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

// The app's kinds of DispatchFunction1 (0 and 1); R8 merged them with library lambdas, which stay in
// DispatchFunction1.kt (left out as library internals).
class DispatchFunction1(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and target to the types its kind expects. A mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val cameraPositionState = p1 as CameraPositionState
                val latLng = (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as LatLng
                // Moves the camera to the held position at zoom 7 with no tilt or bearing.
                cameraPositionState.position = CameraPosition(latLng, 7.0f, 0.0f, 0.0f)
                Unit
            }
            else -> {
                val contentDrawScope = p1 as ContentDrawScope
                contentDrawScope.drawContent()
                // The compiled call passes only the brush and the blend mode (the blend mode's value
                // was lost); DstIn is the blend that lets the transparent-black-transparent brush fade
                // the content's top and bottom.
                contentDrawScope.drawRect(target as Brush, blendMode = BlendMode.DstIn)
                Unit
            }
        }
    }
}

// R8's short name for androidx.compose.foundation.gestures.snapping.SnapPosition.Center, handing on to it.
package androidx.compose.foundation.gestures.snapping

object n_2 {
    /** SnapPosition.Center. */
    @JvmField
    val a: SnapPosition = SnapPosition.Center
}

// R8's short name for a merged class of top-level functions (awaitEachGesture, Modifier.shadow, Tasks.forResult), handing on to them.
package C0

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object c_2 {
    /**
     * Modifier.shadow(elevation, shape); a set bit in mask takes that parameter's default (bit 2
     * clip, 3 ambientColor, 4 spotColor), the only ones R8 left out.
     */
    @JvmStatic
    fun D(modifier: Modifier, elevation: Float, shape: Shape, mask: Int): Modifier =
        modifier.shadow(Dp(elevation), shape)

    /** PointerInputScope.awaitEachGesture(block). */
    @JvmStatic
    suspend fun j(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)

    /** Tasks.forResult(result). */
    @JvmStatic
    fun <T> p(result: T?): Task<T> = Tasks.forResult(result)
}

// R8's short name for the draw modifiers (drawWithContent), handing on to them.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object a_2 {
    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onDraw as ContentDrawScope.() -> Unit
        return modifier.drawWithContent(block)
    }
}

// R8's short name for the graphics layer modifier (graphicsLayer), handing on to it.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val layerBlock = block as GraphicsLayerScope.() -> Unit
        return modifier.graphicsLayer(layerBlock)
    }
}

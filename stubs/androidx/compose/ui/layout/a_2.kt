// R8's short name for the layout modifiers (layoutId, onGloballyPositioned, onPlaced), handing on to them.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.layoutId(layoutId). */
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    /** Modifier.onGloballyPositioned(onGloballyPositioned). */
    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onGloballyPositioned as (LayoutCoordinates) -> Unit
        return modifier.onGloballyPositioned(block)
    }

    /** Modifier.onPlaced(onPlaced). */
    @JvmStatic
    fun e(modifier: Modifier, onPlaced: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onPlaced as (LayoutCoordinates) -> Unit
        return modifier.onPlaced(block)
    }
}

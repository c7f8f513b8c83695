// Helpers for the material3 stubs under R8's short names: they turn the compiled-form arguments
// (colours, text units and enums as their raw Int/Long values) back into the library's types and
// run a composable with the caller's composer.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Runs [content] in the caller's composition, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Runs [content] in the caller's composition and hands back what it computed. */
internal fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    compose(composer) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * A compiled composable lambda as the composable type the callee takes. A plain cast: Kotlin's
 * cast to a function type also checks the arity, and a ComposableLambda (Function2 to Function21
 * at once) reports arity 2, so `as @Composable RowScope.() -> Unit` (Function3) throws for it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> asComposable(content: Any?): T = content as T

/** A colour from its packed value, as compiled code passes it. */
internal fun color(value: Long): Color = Color(value.toULong())

/** A text unit from its packed value (unit type in bits 32..39, the float's bits below). */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

/** A text overflow from its value (1 Clip, 2 Ellipsis, 3 Visible). */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** A Dp from its float value. */
internal fun dp(value: Float): Dp = Dp(value)

/** True when bit [index] of a compiled default mask is set: the parameter takes its default. */
internal fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 != 0

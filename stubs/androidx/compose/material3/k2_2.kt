// R8's short name for a class it merged from several material3 files (Button, TextButton,
// IconButton, HorizontalDivider, Divider, Snackbar, RichTooltip), handing on to them.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize

@Suppress("UNCHECKED_CAST")
object k2_2 {
    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, contentPadding, content) as
     * compiled; R8 left out border (bit 6) and interactionSource (bit 8), which take their defaults.
     */
    @JvmStatic
    fun b(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        contentPadding: PaddingValues?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            Button(
                onClick as () -> Unit,
                if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                if (default.isDefault(2)) true else enabled,
                if (default.isDefault(3)) ButtonDefaults.shape else shape ?: ButtonDefaults.shape,
                if (default.isDefault(4)) ButtonDefaults.buttonColors() else colors ?: ButtonDefaults.buttonColors(),
                if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
                contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding
                else contentPadding ?: ButtonDefaults.ContentPadding,
                content = asComposable<@Composable RowScope.() -> Unit>(content)
            )
        }
    }

    /** Snackbar(snackbarData, modifier); R8 left out the other parameters, which take their defaults. */
    @JvmStatic
    fun e(snackbarData: SnackbarData, modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer) { Snackbar(snackbarData, modifier ?: Modifier) }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        compose(composer) {
            HorizontalDivider(
                if (default.isDefault(0)) Modifier else modifier ?: Modifier,
                if (default.isDefault(1)) DividerDefaults.Thickness else dp(thickness),
                if (default.isDefault(2)) DividerDefaults.color else color(color)
            )
        }
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, content) as compiled; R8 left out
     * interactionSource (bit 4), which takes its default.
     */
    @JvmStatic
    fun g(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            IconButton(
                onClick as () -> Unit,
                if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                if (default.isDefault(2)) true else enabled,
                if (default.isDefault(3)) IconButtonDefaults.iconButtonColors()
                else colors ?: IconButtonDefaults.iconButtonColors(),
                content = content as @Composable () -> Unit
            )
        }
    }

    /**
     * TooltipScope.RichTooltip(modifier, title, action, caretSize, shape, colors, tonalElevation,
     * shadowElevation, text). R8 dropped the default mask, which every caller had left the same:
     * modifier, shape, colors and the elevations take their defaults.
     */
    @JvmStatic
    fun k(
        scope: TooltipScope,
        modifier: Modifier?,
        title: ((Composer, Int) -> Any?)?,
        action: ((Composer, Int) -> Any?)?,
        caretSize: Long,
        shape: Shape?,
        colors: RichTooltipColors?,
        tonalElevation: Float,
        shadowElevation: Float,
        text: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            with(scope) {
                RichTooltip(
                    title = title as (@Composable () -> Unit)?,
                    action = action as (@Composable () -> Unit)?,
                    caretSize = DpSize(dp(Float.fromBits((caretSize shr 32).toInt())), dp(Float.fromBits(caretSize.toInt()))),
                    text = text as @Composable () -> Unit
                )
            }
        }
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation, content) as compiled; R8
     * left out border (bit 6), contentPadding (bit 7) and interactionSource (bit 8), which take
     * their defaults.
     */
    @JvmStatic
    fun m(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            TextButton(
                onClick as () -> Unit,
                if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                if (default.isDefault(2)) true else enabled,
                if (default.isDefault(3)) ButtonDefaults.textShape else shape ?: ButtonDefaults.textShape,
                if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors ?: ButtonDefaults.textButtonColors(),
                if (default.isDefault(5)) null else elevation,
                content = asComposable<@Composable RowScope.() -> Unit>(content)
            )
        }
    }

    /**
     * Divider(modifier, thickness, color). R8 dropped the default mask, which every caller had
     * left the same: all three take their defaults.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun n(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
        compose(composer) { Divider() }
    }
}

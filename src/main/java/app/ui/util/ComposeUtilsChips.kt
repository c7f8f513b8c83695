package app.ui.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.S
import androidx.compose.material3.K_2
import androidx.compose.material3.L_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f
import androidx.compose.material3.f0_2
import androidx.compose.material3.g
import androidx.compose.material3.k2_2
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.match.ui.ButtonContent
import app.match.ui.ButtonContent2
import app.match.ui.OptionItemLambda
import app.match.ui.SwitchLambda2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/**
 * The app's own helpers of ComposeUtils: the chip buttons, the draw-behind box and the icon
 * caches the screens fill. R8 merged them into one class with library helpers (okio, maps tiles,
 * text input and others), which stay in ComposeUtils.kt, left out of the build.
 */
@Suppress("UNCHECKED_CAST")
abstract class ComposeUtils {

    companion object {

        /** The check mark a period card shows beside a warning that is on (IconUtils.disabledIcon when off). */
        @JvmStatic
        fun enabledIcon(): y0.e = Icons.Filled.Check

        @JvmField
        var cachedIconSecond: y0.e? = null

        @JvmField
        var cachedIconThird: y0.e? = null

        @JvmField
        var cachedIconFourth: y0.e? = null

        @JvmStatic
        fun drawModified(
            modifier: Modifier?,
            onDrawWithContent: Function1<*, *>,
            composer: Composer,
            paramInt: Int
        ) {
            val composer2 = composer.startRestartGroup(-932836462)
            // Each parameter has a 3-bit slot in the flags. The modifier uses bits 1..2 (value 2
            // or 4) and onDrawWithContent uses bits 4..5 (16 or 32). A slot the caller already
            // filled is kept as is.
            val paramInt2: Int = if ((paramInt and 6) == 0) {
                (if (composer2.G(modifier)) 4 else 2) or paramInt
            } else {
                paramInt
            }
            val paramInt3: Int = if ((paramInt and 48) == 0) {
                paramInt2 or (if (composer2.l(onDrawWithContent)) 32 else 16)
            } else {
                paramInt2
            }
            // 18 = 2 | 16 with bit 0 clear. This branch is taken only when both slots hold the
            // lower value and composer2.y() also holds.
            if ((paramInt3 and 19) == 18 && composer2.y()) {
                composer2.e()
            } else {
                androidx.compose.foundation.layout.b_2.b(
                    composer2,
                    androidx.compose.ui.draw.a_2.a(modifier ?: Modifier, onDrawWithContent)
                )
            }
            val scope = composer2.endRestartGroup()
            if (scope != null) {
                // Receives the caller's paramInt, not the widened paramInt3.
                scope.updateScope({ c: Composer, _: Int -> drawModified(modifier, onDrawWithContent, c, paramInt or 1) })
            }
        }

        @JvmStatic
        fun FilledChipButton(
            modifier: Modifier?,
            enabled: Boolean,
            text: String,
            icon: Int?,
            colors: y0.e?,
            label: String?,
            selected: Boolean,
            checkedState: Boolean,
            inline: Boolean,
            outlined: Boolean,
            elevated: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            paramInt: Int,
            paramInt2: Int,
            paramInt3: Int
        ) {
            val composer2 = composer.startRestartGroup(1676510355)
            var modifier1 = modifier
            var enabled1 = enabled
            var icon1 = icon
            var colors1 = colors
            var label1 = label
            var selected1 = selected
            var checkedState1 = checkedState
            var inline1 = inline
            var outlined1 = outlined
            var elevated1 = elevated
            // paramInt3 marks the parameters left at their defaults
            var paramInt4: Int = if ((paramInt3 and 1) != 0) {
                paramInt or 6
            } else if ((paramInt and 6) == 0) {
                paramInt or (if (composer2.G(modifier)) 4 else 2)
            } else {
                paramInt
            }
            if ((paramInt3 and 2) != 0) {
                paramInt4 = paramInt4 or 48
            } else if ((paramInt and 48) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(enabled)) 32 else 16)
            }
            if ((paramInt and 384) == 0) {
                paramInt4 = paramInt4 or (if (composer2.G(text)) 256 else 128)
            }
            if ((paramInt3 and 8) != 0) {
                paramInt4 = paramInt4 or 3072
            } else if ((paramInt and 3072) == 0) {
                paramInt4 = paramInt4 or (if (composer2.G(icon)) 2048 else 1024)
            }
            // Unlike the other slots, colors and label are always evaluated, even when the
            // caller's paramInt already set them.
            paramInt4 = if ((paramInt3 and 16) != 0) {
                paramInt4 or 24576
            } else {
                paramInt4 or (if (composer2.G(colors)) 16384 else 8192)
            }
            paramInt4 = if ((paramInt3 and 32) != 0) {
                paramInt4 or 196608
            } else {
                paramInt4 or (if (composer2.G(label)) 131072 else 65536)
            }
            if ((paramInt3 and 64) != 0) {
                paramInt4 = paramInt4 or 1572864
            } else if ((paramInt and 1572864) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(selected)) 1048576 else 524288)
            }
            if ((paramInt3 and 128) != 0) {
                paramInt4 = paramInt4 or 12582912
            } else if ((paramInt and 12582912) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(checkedState)) 8388608 else 4194304)
            }
            if ((paramInt3 and 256) != 0) {
                paramInt4 = paramInt4 or 100663296
            } else if ((paramInt and 100663296) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(inline)) 67108864 else 33554432)
            }
            if ((paramInt3 and 512) != 0) {
                paramInt4 = paramInt4 or 805306368
            } else if ((paramInt and 805306368) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(outlined)) 536870912 else 268435456)
            }
            // elevated and onClick do not fit into paramInt4, so they take slots 0 and 1 of
            // paramInt7.
            var paramInt7: Int = if ((paramInt3 and 1024) != 0) {
                paramInt2 or 6
            } else {
                paramInt2 or (if (composer2.changed(elevated)) 4 else 2)
            }
            if ((paramInt2 and 48) == 0) {
                paramInt7 = paramInt7 or (if (composer2.l(onClick)) 32 else 16)
            }
            // 306783378 is 2 repeated in all ten 3-bit slots (2 + 16 + 128 + ... + 2·8^9). The
            // mask adds bit 0. Every slot of paramInt4 and both slots of paramInt7 must hold 2.
            if ((paramInt4 and 306783379) == 306783378 && (paramInt7 and 19) == 18 && composer2.y()) {
                composer2.e()
            } else {
                // Default values are applied only on this path, so the skipped path keeps the
                // parameters exactly as they were passed.
                if ((paramInt3 and 1) != 0) {
                    modifier1 = androidx.compose.ui.k_2.V
                }
                if ((paramInt3 and 2) != 0) {
                    enabled1 = true
                }
                if ((paramInt3 and 8) != 0) {
                    icon1 = null
                }
                if ((paramInt3 and 16) != 0) {
                    colors1 = null
                }
                if ((paramInt3 and 32) != 0) {
                    label1 = ""
                }
                if ((paramInt3 and 64) != 0) {
                    selected1 = false
                }
                if ((paramInt3 and 128) != 0) {
                    checkedState1 = false
                }
                if ((paramInt3 and 256) != 0) {
                    inline1 = false
                }
                if ((paramInt3 and 512) != 0) {
                    outlined1 = false
                }
                if ((paramInt3 and 1024) != 0) {
                    elevated1 = true
                }
                val padding = S(0.0f, 0.0f, 0.0f, 0.0f)
                // inline is checked before outlined, so when both are true the inline colors are
                // used.
                val buttonColors: K_2 = if (inline1) {
                    composer2.H(513734200)
                    val local = f0_2.a
                    val toggleableState = K_2(
                        (composer2.E(local) as d0_2).f,
                        (composer2.E(local) as d0_2).g,
                        s0.I_2.m(
                            s0.t_2.b(0.12f, (composer2.E(local) as d0_2).q),
                            (composer2.E(local) as d0_2).p
                        ),
                        s0.t_2.b(0.38f, (composer2.E(local) as d0_2).q)
                    )
                    composer2.endReplaceGroup()
                    toggleableState
                } else if (outlined1) {
                    composer2.H(513747523)
                    L_2.a
                    val overlayingColor = L_2.a(s0.I_2.d(4291559424L), composer2)
                    composer2.endReplaceGroup()
                    overlayingColor
                } else {
                    composer2.H(513750081)
                    L_2.a
                    val checkboxColors = L_2.b(composer2.E(f0_2.a) as d0_2)
                    composer2.endReplaceGroup()
                    checkboxColors
                }
                // The button's row content as compiled code builds it, a (RowScope, Composer, Int)
                // function; ButtonContent is a composable here, run in that composer.
                val content = { scope: RowScope, c: Composer, _: Int ->
                    val row: @Composable () -> Unit = {
                        with(scope) { ButtonContent(enabled1, checkedState1, icon1, elevated1, inline1, selected1, label1, colors1, text) }
                    }
                    (row as (Composer, Int) -> Unit).invoke(c, 1)
                }
                val textField = h0.f_2.b(999722659, content, composer2)
                k2_2.b(
                    onClick, modifier1, elevated1, null, buttonColors, null, padding, textField, composer2,
                    ((paramInt7 shr 3) and 14) or 0x30c00000 or ((paramInt4 shl 3) and 112) or ((paramInt7 shl 6) and 896),
                    360
                )
            }
            val scope = composer2.endRestartGroup()
            if (scope != null) {
                scope.updateScope(OptionItemLambda(
                    modifier1, enabled1, text, icon1, colors1, label1, selected1, checkedState1, inline1,
                    outlined1, elevated1, onClick, paramInt, paramInt2, paramInt3
                ) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun IconChipButton(
            modifier: Modifier?,
            icon: Int?,
            colors: y0.e?,
            text: String?,
            enabled: Boolean,
            selected: Boolean,
            checkedState: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            paramInt: Int,
            paramInt2: Int
        ) {
            val composer2 = composer.startRestartGroup(-1217904963)
            var icon1 = icon
            var colors1 = colors
            var isGone = enabled
            var canClearChecked = selected
            var checkedState1 = checkedState
            // Bits of paramInt2: 2 icon, 4 colors, 32 enabled, 64 selected, 128 checkedState.
            // modifier, text and onClick have no default.
            var paramInt3: Int = if ((paramInt and 6) == 0) {
                (if (composer2.G(modifier)) 4 else 2) or paramInt
            } else {
                paramInt
            }
            if ((paramInt2 and 2) != 0) {
                paramInt3 = paramInt3 or 48
            } else if ((paramInt and 48) == 0) {
                paramInt3 = paramInt3 or (if (composer2.G(icon)) 32 else 16)
            }
            if ((paramInt2 and 4) != 0) {
                paramInt3 = paramInt3 or 384
            } else if ((paramInt and 384) == 0) {
                paramInt3 = paramInt3 or (if (composer2.G(colors)) 256 else 128)
            }
            if ((paramInt and 3072) == 0) {
                paramInt3 = paramInt3 or (if (composer2.G(text)) 2048 else 1024)
            }
            // Slot 4 (bits 12..14) has no parameter here. Pre-marking it with 24576 lets the skip
            // check at 426 find a value in that slot.
            var paramInt4 = paramInt3 or 24576
            if ((paramInt2 and 32) != 0) {
                // 221184 = 196608 | 24576: the defaulted enabled slot plus the slot-4 filler.
                paramInt4 = 221184 or paramInt3
            } else if ((196608 and paramInt) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(enabled)) 131072 else 65536)
            }
            if ((paramInt2 and 64) != 0) {
                paramInt4 = paramInt4 or 1572864
            } else if ((paramInt and 1572864) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(selected)) 1048576 else 524288)
            }
            if ((paramInt2 and 128) != 0) {
                paramInt4 = paramInt4 or 12582912
            } else if ((paramInt and 12582912) == 0) {
                paramInt4 = paramInt4 or (if (composer2.changed(checkedState)) 8388608 else 4194304)
            }
            if ((paramInt and 100663296) == 0) {
                paramInt4 = paramInt4 or (if (composer2.l(onClick)) 67108864 else 33554432)
            }
            // 38347922 is 2 in each of the nine 3-bit slots 0..8, and the mask adds bit 0.
            if ((paramInt4 and 38347923) == 38347922 && composer2.y()) {
                composer2.e()
            } else {
                if ((paramInt2 and 2) != 0) {
                    icon1 = null
                }
                if ((paramInt2 and 4) != 0) {
                    colors1 = null
                }
                if ((paramInt2 and 32) != 0) {
                    isGone = false
                }
                if ((paramInt2 and 64) != 0) {
                    canClearChecked = false
                }
                if ((paramInt2 and 128) != 0) {
                    // Defaults to true here, unlike FilledChipButton, where checkedState defaults
                    // to false.
                    checkedState1 = true
                }
                val shapedModifier = t3.c_2.i(modifier, L.e.a)
                // isGone true gives 10 on every side; false, which is also the default, gives 16.
                val spacing = if (isGone) 10f else 16f
                val padding = S(spacing, spacing, spacing, spacing)
                val buttonColors: K_2 = if (canClearChecked) {
                    composer2.H(2119435533)
                    L_2.a
                    val overlayingColor = L_2.a(s0.I_2.d(4291559424L), composer2)
                    composer2.endReplaceGroup()
                    overlayingColor
                } else {
                    composer2.H(2119438091)
                    L_2.a
                    val checkboxColors2 = L_2.b(composer2.E(f0_2.a) as d0_2)
                    composer2.endReplaceGroup()
                    checkboxColors2
                }
                val content = { scope: RowScope, c: Composer, _: Int ->
                    val row: @Composable () -> Unit = { ButtonContent2(icon1, checkedState1, text ?: "", colors1)(scope) }
                    (row as (Composer, Int) -> Unit).invoke(c, 1)
                }
                val textField = h0.f_2.b(567791277, content, composer2)
                k2_2.b(
                    onClick, shapedModifier, checkedState1, null, buttonColors, null, padding, textField, composer2,
                    ((paramInt4 shr 24) and 14) or 805306368 or ((paramInt4 shr 15) and 896),
                    360
                )
            }
            val scope = composer2.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SwitchLambda2(
                    modifier, icon1, colors1, text, isGone, canClearChecked, checkedState1, onClick, paramInt, paramInt2
                ) as (Composer, Int) -> Unit)
            }
        }
    }
}

/*
 * Dispatches one restart or content call chosen by variant, with receiver and argument cast to the
 * types that call expects. Variants 0, 1 and 2 re-run an item provider's g with flags as the index
 * and argument as the key. Most other variants forward to a composable with flags plus the force
 * bit as its changed mask. The first invoke argument is cast to Composer in every branch, and the
 * second is read only by variant 2. The secondary constructors fix the variant for their argument
 * types.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose2

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.selection.L_2
import androidx.compose.material.SnackbarData
import androidx.compose.material3.A0_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.Q5_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import components.Containers
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import grid.GridItemProvider
import host.ContentHost
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import material.DualSlot
import material.SnackbarLambdas
import measure.MeasureUtils
import snackbar.MaterialSnackbar
import styles.Style
import templates.Template
import templates.Templates
import text.InlineChildren
import text.SelectionLayout
import values.ComponentParams
import java.util.Arrays

/**
 * flags has several roles: an item index in variants 0 to 2, the saved changed mask in most
 * others, and a plain first argument to b in variant 11. A receiver or argument of the wrong type
 * fails at its cast with a ClassCastException.
 */
class SlotContentLambda(
    val flags: Int,
    val variant: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // updateChangedFlags(0b0001) sets only the force bit, so no saved changed value
                // from the first call is reused here.
                val changed = updateChangedFlags(0b0001)
                (receiver as LazyItemProvider).g(flags, argument, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(0b0001)
                (receiver as GridItemProvider).g(flags, argument, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                // p2 is the changed mask passed by the caller. g runs unless the mask's low two
                // bits are 0b10 and composer.y() returns true, and in that case g receives 0 as
                // its changed value.
                if (((p2 as Number).toInt() and 0b0011) != 0b0010 || !composer.y()) {
                    (receiver as LazyLayoutItemProvider).g(flags, argument, composer, 0)
                } else {
                    composer.e()
                }
            }
            3 -> {
                val composer = p1 as Composer
                // flags is the caller's earlier changed mask. ORing in bit 0 before
                // updateChangedFlags makes the rerun ignore skipping, and the same pattern repeats
                // in the later branches.
                val changed = updateChangedFlags(flags or 0b0001)
                InlineChildren.render(receiver as androidx.compose.ui.text.f_2, argument as List<*>, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                SelectionLayout.content(receiver as L_2, argument as ComposableContent, composer, changed)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                // Only initialises the holder class; the value is unused
                val snackbarContent = SnackbarLambdas.content
                MaterialSnackbar.content(receiver as SnackbarData, argument as Modifier, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                DualSlot.layout(receiver as ComposableContent, argument as ComposableContent, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                MeasureUtils.applyStyle((receiver as Style), (argument as ComposableContent), composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                Containers.provide(receiver as Q5_2, argument as ComposableContent, composer, changed)
            }
            9 -> {
                val composer = p1 as Composer

                // A copy of the stored ProvidedValue array is spread into CompositionLocalProvider
                // around the argument content.
                val keys = (receiver as Array<ProvidedValue<*>>)
                    .let { Arrays.copyOf(it, it.size) }
                val changed = updateChangedFlags(0b0001 or flags)
                // The composable lambda is then cast to a function of composer and changed mask
                // and called directly with the updated flags.
                val provider: @Composable () -> Unit = { CompositionLocalProvider(*keys, content = argument as @Composable () -> Unit) }
                (provider as (Composer, Int) -> Unit).invoke(composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                Z.e.a(receiver as ProvidedValue<*>, argument as Function2<Any?, Any?, Any?>, composer, changed)
            }
            11 -> {
                val composer = p1 as Composer
                // Here the changed mask is the fixed value 0b0001_1011_0001 rather than a saved
                // one, and flags is passed to b as its first argument, ahead of the mask.
                val changed = updateChangedFlags(0b0001_1011_0001)
                (receiver as A0_2).b(flags, changed, composer, argument as Modifier)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                h1_2.i(receiver as x0_2, argument as ComponentParams, composer, changed)
            }
            13 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                // Only initialises the holder class; the value is unused
                val snackbarContent = n0_2.a
                k2_2.e(receiver as androidx.compose.material3.SnackbarData, argument as Modifier, composer, changed)
            }
            14 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                G5_2.a(receiver as androidx.compose.ui.text.J_2, argument as ComposableContent, composer, changed)
            }
            15 -> {
                // Unlike the other branches, bit 0 is ORed in after updateChangedFlags rather than
                // before it.
                val composer = p1 as Composer
                (receiver as ComposableContent).call(argument, composer, updateChangedFlags(flags) or 0b0001)
            }
            16 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                Containers.wrap(receiver as Modifier, argument as ComposableContent, composer, changed)
            }
            17 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(flags or 0b0001)
                (receiver as ContentHost).render(argument, composer, changed)
            }
            else -> {
                // Any variant not matched above, including negative values and values over 17,
                // renders the receiver Template with the argument map.
                val composer = p1 as Composer
                Templates.render(receiver as Template, argument as Map<*, *>, composer, updateChangedFlags(flags or 0b0001))
            }
        }
    }

    /**
     * Builds the variant 2 form, storing the provider and key, with flags serving as the item
     * index.
     */
    constructor(flags: Int, provider: LazyLayoutItemProvider, argument: Any?) : this(flags = flags, variant = 2, receiver = provider, argument = argument)

    constructor(snackbarData: SnackbarData, modifier: Modifier, flags: Int) : this(flags = flags, variant = 5, receiver = snackbarData, argument = modifier) {
        // Only initialises the holder class; the value is unused
        val snackbarContent = SnackbarLambdas.content
    }

    /**
     * Chosen by the Material3 SnackbarData type, this constructor selects variant 13, while the
     * Material type in the constructor above selects variant 5.
     */
    constructor(snackbarData: androidx.compose.material3.SnackbarData, modifier: Modifier, flags: Int) : this(flags = flags, variant = 13, receiver = snackbarData, argument = modifier) {
        // Only initialises the holder class; the value is unused
        val snackbarContent = n0_2.a
    }

    /**
     * Builds variant 8, which runs Containers.provide with style and content.
     */
    constructor(style: Q5_2, content: ComposableContent, flags: Int) : this(flags = flags, variant = 8, receiver = style, argument = content)

    // changed is accepted but not stored
    constructor(receiver: Any?, flags: Int, argument: Any?, changed: Int, variant: Int) : this(flags = flags, variant = variant, receiver = receiver, argument = argument)
}

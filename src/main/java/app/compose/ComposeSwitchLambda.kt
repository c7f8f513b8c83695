/*
 * Wraps one of three composable calls with six arguments as a Function2. Each public constructor
 * fixes switchIndex (0, 1 or 2) and stores its arguments in fields whose names do not match their
 * contents. invoke casts them back in the constructor's parameter order, with the Composer taken
 * from its first argument.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose

import O.t_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.S
import androidx.compose.material3.I4_2
import androidx.compose.material3.K4_2
import androidx.compose.material3.f2_2
import androidx.compose.material3.i2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Private, so switchIndex is only 0, 1 or 2 and the else branch serves index 2; contentDescription
 * holds the enabled flag and recomposeContent holds the changed bits.
 */
class ComposeSwitchLambda private constructor(
    val switchIndex: Int,
    val state: Any?,
    val click: Any?,
    val interaction: Any?,
    val toggle: Any?,
    val contentDescription: Boolean,
    val trailing: Any?,
    val recomposeContent: Int
) : Function2<Any?, Any?, Unit> {

    constructor(menuState: ContextMenuState, onDismiss: Function0<*>, builder: t_2, target: Modifier.Companion, enabled: Boolean, content: h0.a_2, changed: Int) :
        this(0, menuState, onDismiss, builder, target, enabled, content, changed)

    /**
     * The first and second content lambdas go to trailing and toggle respectively; the else branch
     * passes trailing before toggle, restoring this order.
     */
    constructor(modifier: Modifier, options: K4_2, enabled: Boolean, source: MutableInteractionSource, first: h0.a_2, second: h0.a_2, changed: Int) :
        this(2, modifier, options, source, second, enabled, first, changed)

    constructor(label: Function2<*, *, *>, onClick: Function0<*>, target: Modifier.Companion, enabled: Boolean, style: f2_2, padding: S, changed: Int) :
        this(1, label, onClick, style, target, enabled, padding, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Computed once for all branches from changed with its lowest bit set, e.g. 4 gives 4 or 1
        // = 5.
        val langSwitchIndex = Z.e.R(recomposeContent or 1)
        when (switchIndex) {
            0 -> b3.d.d(
                state as ContextMenuState,
                click as Function0<Unit>,
                interaction as t_2,
                toggle as Modifier.Companion,
                contentDescription,
                trailing as h0.a_2,
                composer,
                langSwitchIndex
            )
            1 -> i2_2.b(
                state as Function2<Any?, Any?, Unit>,
                click as Function0<Unit>,
                toggle as Modifier.Companion,
                contentDescription,
                interaction as f2_2,
                trailing as S,
                composer,
                langSwitchIndex
            )
            else -> I4_2.d(
                state as Modifier,
                click as K4_2,
                contentDescription,
                interaction as MutableInteractionSource,
                trailing as h0.a_2,
                toggle as h0.a_2,
                composer,
                langSwitchIndex
            )
        }
    }

}

/*
 * Packs a composable call and its arguments into one Function2 object. A constructor records which
 * call to make (switchIndex) and up to four arguments, kept in untyped fields. invoke takes the
 * Composer as its first argument, casts the fields back and makes that call. The secondary
 * constructors each fix one index (1, 2, 4, 5 or 7) and store their arguments in the field order
 * invoke reads for that index. Indices 0, 3, 6 and any other value come only from the primary
 * constructor.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose

import O.t_2
import androidx.compose.material3.A0_2
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.L5_2
import androidx.compose.material3.Q5_2
import androidx.compose.material3.R2_2
import androidx.compose.material3.Y5_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.m4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * The fields are untyped, so a value of the wrong type surfaces as a ClassCastException only when
 * invoke runs, not at construction.
 */
class ComposeActionLambda(
    val changed: Int,
    val switchIndex: Int,
    val trailing: Any?,
    val click: Any?,
    val recomposeContent: Any?,
    val interaction: Any?
) : Function2<Any?, Any?, Unit> {

    constructor(placement: MenuPlacement, onDismiss: Function0<*>, style: MenuStyle, builder: t_2, changed: Int) :
        this(changed, 1, placement, onDismiss, style, builder)

    // The last parameter is not stored; case 5 always passes fixed flags.
    constructor(picker: A0_2, date: Long?, index: Int, formatter: DatePickerFormatter, modifier: Modifier, flags: Int) :
        this(index, 5, picker, date, modifier, formatter)

    constructor(target: L5_2, leading: h0.a_2, options: Q5_2, content: h0.a_2, changed: Int) :
        this(changed, 2, target, leading, options, content)

    constructor(onClick: Function0<*>, target: R2_2, options: y.c_2, content: h0.a_2, changed: Int) :
        this(changed, 7, target, onClick, options, content)

    /**
     * Stores style in trailing and modifier in recomposeContent; case 4 reorders them back to
     * onClick, modifier, style, content.
     */
    constructor(onClick: Function0<*>, modifier: Modifier, style: h1.q_2, content: h0.a_2, changed: Int) :
        this(changed, 4, style, onClick, modifier, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // The second argument is ignored; the first must be a Composer.
        val composer = p1 as Composer
        // Branches 0 to 4, 6 and 7 set the lowest bit of changed before passing it through Z.e.R
        // as the last argument, e.g. 6 becomes 7 and 7 stays 7; the else branch sets that bit on
        // Z.e.R's result instead.
        when (switchIndex) {
            0 -> b3.d.c(
                trailing as ContextMenuState,
                click as Function0<Unit>,
                recomposeContent as Modifier,
                interaction as t_2,
                composer,
                Z.e.R(changed or 1)
            )
            1 -> toggle(
                trailing as MenuPlacement,
                click as Function0<Unit>,
                recomposeContent as MenuStyle,
                interaction as t_2,
                composer,
                Z.e.R(changed or 1)
            )
            2 -> u3.c_2.e(
                trailing as L5_2,
                click as h0.a_2,
                recomposeContent as Q5_2,
                interaction as h0.a_2,
                composer,
                Z.e.R(changed or 1)
            )
            3 -> u3.c_2.k(
                trailing as L5_2,
                click as Q5_2,
                recomposeContent as kotlinx.coroutines.CoroutineScope,
                interaction as h0.a_2,
                composer,
                Z.e.R(changed or 1)
            )
            4 -> androidx.compose.material3.l_2.d(
                click as Function0<Unit>,
                recomposeContent as Modifier,
                trailing as h1.q_2,
                interaction as h0.a_2,
                composer,
                Z.e.R(changed or 1)
            )
            // Here changed holds the constructor's index argument and is passed as an ordinary
            // parameter, so the last argument is the fixed 27649 rather than one derived from
            // changed.
            5 -> (trailing as A0_2).a(
                click as Long?,
                changed,
                interaction as DatePickerFormatter,
                recomposeContent as Modifier,
                composer,
                Z.e.R(27649)
            )
            6 -> c2_2.a(
                trailing as d0_2,
                click as m4_2,
                recomposeContent as Y5_2,
                interaction as h0.a_2,
                composer,
                Z.e.R(changed or 1)
            )
            // trailing holds the R2_2 target and click holds onClick, as the index-7 constructor
            // stores them, so onClick is passed first.
            7 -> k2_2.h(
                click as Function0<Unit>,
                trailing as R2_2,
                recomposeContent as y.c_2,
                interaction as h0.a_2,
                composer,
                Z.e.R(changed or 1)
            )
            else -> (trailing as h0.a_2).invoke(
                click,
                recomposeContent,
                interaction,
                composer,
                Z.e.R(changed) or 1
            )
        }
    }
}

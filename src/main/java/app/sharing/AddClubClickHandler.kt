/*
 * Turns one Function3 class into thirty fixed content lambdas, picking which one runs by the
 * integer slot given at construction; the companion keeps one shared instance per slot 0 to 29.
 * invoke casts its arguments to a scope, a Composer and a Number, in that order. It then either
 * calls composer.e() when the changed-mask test allows, or passes an R.string id and the composer
 * to u3.c_2.J and hands the result, a modifier chain and usually a J_2 style to G5_2.b. A few
 * slots call k2_2.f or b_2.b instead. Every branch returns Unit, so callers get nothing back but
 * the calls made on the Composer.
 */
package app.sharing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.o
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.k_2
import androidx.compose.ui.text.J_2
import nl.lanlano.whistle.R

// Each instance renders one fixed piece of UI, chosen by its slot.
class AddClubClickHandler(@JvmField val slot: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The slot is a val and the class holds no other state, so one instance takes the same branch
     * on every call. The caller must pass the scope type that branch casts to: LazyItemScope for
     * most slots, RowScope for 22, 27 and 28, and AnimatedVisibilityScope for 23 to 26. A null or
     * differently typed p1, p2 or p3 makes the cast throw before anything reaches the Composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only slots 0 to 28 have their own branch. Any other value, whether 29, a negative number
        // or anything larger, falls to else, so AddClubClickHandler(42) behaves exactly like slot
        // 29.
        when (slot) {
            0 -> {
                // The scope is only cast and never read afterwards in this branch, but the cast
                // still rejects a RowScope or a null.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                // The value goes through Number.toInt, so an Int or a Long is accepted, and a Long
                // outside Int range is truncated before the mask test.
                val changed = (p3 as Number).toInt()
                // 17 is 16 plus 1, so the test holds only when the 16 bit is set and the 1 bit is
                // clear. For example, 16 gives 16 and 48 gives 16, both passing, while 17 gives 17
                // and 0 gives 0, both failing. Because && short-circuits, composer.y() is called
                // only when the mask already matches.
                if ((changed and 17) == 16 && composer.y()) {
                    // On this path no string, style or modifier is built; composer.e() is the only
                    // call made before returning Unit.
                    composer.e()
                }
                else {
                    // Empty-state messages use size 20 with androidx.compose.ui.text.font.FontStyle(1) and no weight. Slots 4,
                    // 5, 13, 14, 17 and 21 repeat this shape with their own string.
                    val s = u3.c_2.J(R.string.mobile_historydetails_scoring_none_found, composer)
                    // The first J_2 argument is the o field of whatever composer.E(f0_2.a)
                    // returns, cast to d0_2. It is read again on every pass through this branch,
                    // and a value of any other type makes the cast throw.
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    // This group uses Y_2.e(k_2.V, 1.0f) with no b_2.p wrapper, paired with 48 and
                    // 65532. Those trailing integers travel with this exact argument shape, so
                    // copy them unchanged with the call.
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 1 matches slot 0 argument for argument; an edit to one is not picked up
                    // by the other.
                    val s = u3.c_2.J(R.string.mobile_historydetails_scoring_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 2 calls k2_2.f rather than G5_2.b, with 8.0f in the second float of
                    // b_2.p and a trailing 13. Slot 18 makes exactly this call, while slots 11, 12
                    // and 19 use 16.0f in the same place.
                    k2_2.f(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slots 3 and 9 are the only ones using a bold weight. They share the
                    // nested b_2.p chain with 16.0f and then 8.0f, and differ only in the string.
                    val s = u3.c_2.J(R.string.mobile_historydetails_time_pausesinjuries_pauses_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), androidx.compose.ui.text.font.FontWeight.Bold, null, null, 0L, 0, 0L, null, null, 0, 16777208)
                    // The inner b_2.p is applied first to the full-width Y_2.e result, with 16.0f
                    // in the second position and a trailing 13. The outer one adds 8.0f in the
                    // fourth position with a trailing 7, so swapping the nesting changes the order
                    // of the chain.
                    G5_2.b(s, b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 4 makes the same call as slot 14; they share a string id and every
                    // argument.
                    val s = u3.c_2.J(R.string.mobile_historydetails_substitutions_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            5 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 5 matches slot 13 exactly.
                    val s = u3.c_2.J(R.string.mobile_historydetails_cards_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            // Section headings use size 22 with b1.i_2(3). Slots 6 and 15 pass 8.0f to
            // b_2.p, while slots 7, 16 and 20 pass 16.0f; otherwise only the string differs.
            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_scoring_title, composer)
                    // The trailing 16777212 goes with a J_2 call where only the size is set after
                    // the first argument. Slots 3 and 9 use 16777208 and the group starting at
                    // slot 0 uses 16777204, so keep each value with its own shape.
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Heading slots pass b1.i_2(3) as the ninth G5_2.b argument and end with 65020
                    // instead of 65532. The two change together across slots 6, 7, 10, 15, 16 and
                    // 20.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            7 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_substitutions_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Slot 7 differs from slot 6 only in its string and in the 16.0f given to
                    // b_2.p.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 8 passes the composer to b_2.b first and builds its modifier on k_2.V
                    // directly, without Y_2.e. It puts 16.0f in the fourth position with a
                    // trailing 7, the same chain slot 17 uses.
                    b_2.b(composer, b_2.p(k_2.V, 0.0f, 0.0f, 0.0f, 16.0f, 7))
                }
                return Unit
            }

            9 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_time_pausesinjuries_injuries_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), androidx.compose.ui.text.font.FontWeight.Bold, null, null, 0L, 0, 0L, null, null, 0, 16777208)
                    // Slot 9 matches slot 3 except for the string id.
                    G5_2.b(s, b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_title, composer)
                    // Slot 10 passes 26, the largest value any slot gives t3.c_2.t, and styles
                    // itself like the 22 headings.
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(26), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Unlike the other headings, slot 10's modifier has no b_2.p wrapper, only the
                    // full-width Y_2.e.
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slots 11, 12 and 19 make identical k2_2.f calls. The companion fields
                    // DividerLarge, DividerSmall and DividerMedium16 therefore produce the same
                    // output.
                    k2_2.f(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 12 repeats slot 11 exactly.
                    k2_2.f(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            13 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 13 repeats slot 5 exactly.
                    val s = u3.c_2.J(R.string.mobile_historydetails_cards_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            14 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 14 repeats slot 4 exactly.
                    val s = u3.c_2.J(R.string.mobile_historydetails_substitutions_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            15 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_heatmap_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Slot 15 is the second heading that passes 8.0f, alongside slot 6.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            16 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_time_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Slot 16 matches slot 7 except for the string.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            17 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_time_pausesinjuries_injuries_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    // Unlike the rest of this group, slot 17 wraps Y_2.e in b_2.p with 16.0f in
                    // the fourth position and a trailing 7, while keeping 48 and 65532.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            18 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 18 repeats slot 2, with 8.0f and a trailing 13.
                    k2_2.f(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            19 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 19 repeats slots 11 and 12.
                    k2_2.f(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6)
                }
                return Unit
            }

            20 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_cards_title, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                    // Slot 20 is the last heading using 16.0f.
                    G5_2.b(s, b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
                }
                return Unit
            }

            21 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_historydetails_time_pausesinjuries_pauses_none_found, composer)
                    val style = J_2((composer.E(f0_2.a) as d0_2).o, t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204)
                    // Slot 21 keeps the plain Y_2.e modifier, unlike slot 17.
                    G5_2.b(s, Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            22 -> {
                // This branch needs a RowScope; passing a LazyItemScope here throws.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 22 passes null as the modifier and no style. It hands t3.c_2.t(18)
                    // straight to the fourth G5_2.b argument, which is why its integers are 3072
                    // and 131062 rather than 48 and 65532.
                    G5_2.b(u3.c_2.J(R.string.generic_gotit, composer), null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                }
                return Unit
            }

            23 -> {
                // Slots 23 to 26 skip the changed-mask test, so every call reaches G5_2.b whatever
                // p3 holds.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The converted p3 above is discarded, but the cast still requires p3 to be a
                // Number.
                val s = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_3, composer)
                val size = t3.c_2.t(18)
                // From the inside out, the chain is full width, then b_2.p with 5.0f second, then
                // b_2.p with 8.0f fourth, then b_2.o with 16.0f first and a trailing 2. The size
                // goes in directly as the fourth argument, with 3120 and 131060.
                G5_2.b(s, b_2.o(b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2), 0L, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
                return Unit
            }

            24 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The string suffixes do not follow the slot order: slot 23 uses answer_3, 24 uses
                // answer_1, 25 uses answer_4 and 26 uses answer_5. Choose these by companion
                // field, not by slot arithmetic.
                val s = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_1, composer)
                val size = t3.c_2.t(18)
                G5_2.b(s, b_2.o(b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2), 0L, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
                return Unit
            }

            25 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Slot 25 matches slot 23 except for the string id.
                val s = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_4, composer)
                val size = t3.c_2.t(18)
                G5_2.b(s, b_2.o(b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2), 0L, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
                return Unit
            }

            26 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Slot 26 matches slot 23 except for the string id.
                val s = u3.c_2.J(R.string.mobile_linkshare_explainer_answer_5, composer)
                val size = t3.c_2.t(18)
                G5_2.b(s, b_2.o(b_2.p(b_2.p(Y_2.e(k_2.V, 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8.0f, 7), 16.0f, 0.0f, 2), 0L, size, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
                return Unit
            }

            27 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.generic_save, composer)
                    // This style starts with 0L rather than a value read from the composer, passes
                    // 6 as the seventh argument and ends with 16744445. Slot 28 builds the same
                    // J_2 inline.
                    val style = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445)
                    // The modifier is k_2.V as it stands, with no Y_2.e or padding.
                    G5_2.b(s, k_2.V, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }

            28 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    // Slot 28 uses slot 27's style but passes a null modifier, so its G5_2.b
                    // integers drop to 0 and 65534.
                    G5_2.b(u3.c_2.J(R.string.generic_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445), composer, 0, 0, 65534)
                }
                return Unit
            }

            else -> {
                // This branch serves slot 29 and every unlisted slot value, and it casts p1 to
                // LazyItemScope.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.y()) {
                    composer.e()
                }
                else {
                    val s = u3.c_2.J(R.string.mobile_templates_cardtypes_none_found_message, composer)
                    // The colour is the theme's onSurface with alpha set to 0.38 (the colour constant
                    // the compiled slot held is not named here). This is the only slot that dims its
                    // text colour.
                    val style = J_2(s0.t_2.b(0.38f, (composer.E(f0_2.a) as d0_2).q), t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
                    // The inner b_2.o puts 8.0f second with a trailing 1, and the outer one puts
                    // 16.0f first with a trailing 2. No Y_2.e is applied here.
                    G5_2.b(s, b_2.o(b_2.o(k_2.V, 0.0f, 8.0f, 1), 16.0f, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }
        }
    }

    /**
     * Holds one instance per slot from 0 to 29, created once when the companion initialises. Since
     * each instance carries only its immutable slot, the same object can be passed to any number
     * of call sites.
     */
    companion object {
        @JvmField
        val ScoringNoneFound = AddClubClickHandler(0)

        /**
         * This instance draws exactly what ScoringNoneFound draws.
         */
        @JvmField
        val ScoringNoneFoundSecond = AddClubClickHandler(1)

        @JvmField
        val SpacerDivider = AddClubClickHandler(2)

        @JvmField
        val PausesInjuriesTitle = AddClubClickHandler(3)

        @JvmField
        val SubstitutionsNoneFound = AddClubClickHandler(4)

        @JvmField
        val CardsNoneFound = AddClubClickHandler(5)

        @JvmField
        val ScoringTitle = AddClubClickHandler(6)

        @JvmField
        val SubstitutionsTitle = AddClubClickHandler(7)

        @JvmField
        val Spacer = AddClubClickHandler(8)

        @JvmField
        val InjuriesTitle = AddClubClickHandler(9)

        @JvmField
        val HistoryDetailsTitle = AddClubClickHandler(10)

        @JvmField
        val DividerLarge = AddClubClickHandler(11)

        /**
         * This instance draws exactly what DividerLarge draws, whatever its name.
         */
        @JvmField
        val DividerSmall = AddClubClickHandler(12)

        /**
         * This instance matches CardsNoneFound.
         */
        @JvmField
        val CardsNoneFoundSecond = AddClubClickHandler(13)

        /**
         * This instance matches SubstitutionsNoneFound.
         */
        @JvmField
        val SubstitutionsNoneFoundSecond = AddClubClickHandler(14)

        @JvmField
        val HeatmapTitle = AddClubClickHandler(15)

        @JvmField
        val TimeTitle = AddClubClickHandler(16)

        @JvmField
        val InjuriesNoneFound = AddClubClickHandler(17)

        /**
         * This instance matches SpacerDivider, both being k2_2.f calls with 8.0f.
         */
        @JvmField
        val DividerMedium = AddClubClickHandler(18)

        /**
         * This instance matches DividerLarge and DividerSmall.
         */
        @JvmField
        val DividerMedium16 = AddClubClickHandler(19)

        @JvmField
        val CardsTitle = AddClubClickHandler(20)

        @JvmField
        val PausesNoneFound = AddClubClickHandler(21)

        @JvmField
        val GotItButton = AddClubClickHandler(22)

        /**
         * The four LinkShare fields map to slots 23 to 26 in the order answer_3, answer_1,
         * answer_4, answer_5.
         */
        @JvmField
        val LinkShareAnswer3 = AddClubClickHandler(23)

        @JvmField
        val LinkShareAnswer1 = AddClubClickHandler(24)

        @JvmField
        val LinkShareAnswer4 = AddClubClickHandler(25)

        @JvmField
        val LinkShareAnswer5 = AddClubClickHandler(26)

        @JvmField
        val SaveButton = AddClubClickHandler(27)

        @JvmField
        val CancelButton = AddClubClickHandler(28)

        /**
         * Slot 29 has no branch of its own and is served by else in invoke.
         */
        @JvmField
        val CardTypesNoneFoundMessage = AddClubClickHandler(29)
    }
}

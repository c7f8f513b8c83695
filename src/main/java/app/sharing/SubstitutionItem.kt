/*
 * Builds one lazy-list item for a substitution by resolving a header string, a period string and
 * two player names, and passing each with a style to G5_2.b. SubstitutionItem is invoked with the
 * item scope, the composer and change bits. It reads the match from the shared ObjectRef at call
 * time, so the Match2 the holder points to then supplies startOffset. The period text and the
 * player row each sit in their own node, which is started, filled through the same four K0.h
 * blocks in the same order, and closed with endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sharing

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J_2
import app.card.Match2
import app.card.Substitution
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Holds what one item needs, and is itself the item content lambda, taking scope, composer and
 * change flags.
 */
class SubstitutionItem(
    val substitutionIndex: Int,
    val holder: Ref.ObjectRef<Match2>,
    val substitution: Substitution
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * scope is never read; i carries the change bits supplied by the caller.
     */
    override fun invoke(scope: LazyItemScope, c: Composer, i: Int) {
        // When the bits masked by 17 equal 16 and the composer reports skipping, nothing below
        // runs and the group is skipped; any other bit pattern rebuilds the whole content.
        if ((i and 17) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val subIndex = substitutionIndex + 1
            val match = holder.element
            val sub = substitution
            // Values at or below the threshold pass through unchanged, so a rawTime of 90000 is
            // formatted as is; larger values have match.startOffset subtracted first.
            val rawTime = sub.timeTwo
            // Absolute timestamps are converted to time elapsed since the match start
            val elapsedT2 = if (rawTime > 1641062733000L) rawTime - match.startOffset else rawTime

            // The header resource gets two arguments, subIndex and the formatted elapsed time, so
            // index 2 yields 3 as the first argument.
            val headerCathegory = u3.c_2.K(
                R.string.mobile_historydetails_substitutions_details_substitution,
                arrayOf(subIndex, Match2.formatMinutesSeconds(elapsedT2)),
                c
            )
            // Built from the value provided for f0_2.a, cast to d0_2; if a different type is
            // provided there, the cast throws ClassCastException.
            val headerStyle = J_2(
                (c.consume(f0_2.a) as d0_2).o,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            val modifier_fillMax = Y_2.e(Modifier, 1.0f)
            G5_2.b(headerCathegory, modifier_fillMax, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, c, 48, 0, 65532)
            val modifier_middle = b_2.p(Y_2.e(Modifier, 1.0f), 16f, 0.0f, 0.0f, 0.0f, 14)
            // compScope_A, localMap_A and modifierResult_A are all taken before startReusableNode,
            // then applied to the node in that order before its period text is added.
            val mp_A = V_2.b(k_2.a, androidx.compose.ui.b_2.k, c, 48)
            val compScope_A = c.compoundKeyHash
            val localMap_A = c.currentCompositionLocalMap
            val modifierResult_A = l0.d.c(c, modifier_middle)
            val factory_A = K0.h.b
            // Creating a node needs an applier; without one, Z.e.A() runs and a
            // NullPointerException ends composition of this item.
            if (c.applier == null) { Z.e.A(); throw NullPointerException() }
            c.startReusableNode()
            // A node is created from factory_A only on first insertion; on recomposition the
            // existing node is reused.
            if (c.inserting) {
                c.createNode(factory_A)
            } else c.useNode()

            val block_A = K0.h.e
            Z.e.M(c, mp_A, block_A)
            val block_B = K0.h.d
            Z.e.M(c, localMap_A, block_B)
            val block_C = K0.h.f
            // The key hash is stored and applied only when inserting or when it differs from the
            // remembered value, so an unchanged hash is not applied again on recomposition.
            if (c.inserting || c.rememberedValue() != compScope_A) {
                c.updateRememberedValue(compScope_A); c.apply(compScope_A, block_C)
            }
            val block_D = K0.h.c
            Z.e.M(c, modifierResult_A, block_D)

            val periodArgs = arrayOfNulls<Any>(2)
            // timeOne is formatted as stored, without the startOffset adjustment applied to
            // timeTwo.
            val timeOne_2 = sub.timeOne
            periodArgs[0] = Match2.formatMinutesSeconds(timeOne_2)
            // count is shown one-based, so a count of 0 gives period 1.
            periodArgs[1] = sub.count + 1
            val periodCathegory = u3.c_2.K(
                R.string.mobile_historydetails_substitutions_details_period,
                periodArgs,
                c
            )
            val periodStyle = J_2(
                (c.consume(f0_2.a) as d0_2).o,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(periodCathegory, b_2.p(Modifier, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, periodStyle, c, 48, 0, 65532)
            // Closes the first node, which holds only the period text.
            c.endNode()

            // Second node, reusing factory_A and blocks A to D from the first; it holds both
            // icons, both names and the "for" label until the final endNode.
            val modifier_inner = b_2.p(Y_2.e(Modifier, 1.0f), 16f, 0.0f, 0.0f, 0.0f, 14)
            val mp_2 = V_2.b(k_2.a, androidx.compose.ui.b_2.k, c, 48)
            val compScope_2 = c.compoundKeyHash
            val localMap_2 = c.currentCompositionLocalMap
            val modifierResult_2 = l0.d.c(c, modifier_inner)
            if (c.applier == null) { Z.e.A(); throw NullPointerException() }
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory_A)
            } else c.useNode()

            Z.e.M(c, mp_2, block_A)
            Z.e.M(c, localMap_2, block_B)
            if (c.inserting || c.rememberedValue() != compScope_2) {
                c.updateRememberedValue(compScope_2); c.apply(compScope_2, block_C)
            }
            Z.e.M(c, modifierResult_2, block_D)

            // Player Icon One
            a2_2.a(
                t3.c_2.C(R.drawable.ic_person, 6, c),
                u3.c_2.J(R.string.mobile_historydetails_scoring_player_icon_description, c),
                null,
                0L,
                c, 0, 12
            )

            // The name lookup is wrapped in its own c.H key and c.v, and both calls happen
            // whichever way the check goes.
            c.H(1695984203)
            val nameOne = sub.nameOne
            // A null or empty nameOne is replaced by the generic_not_provided string.
            val name1Text = if (nameOne.isNullOrEmpty()) u3.c_2.J(R.string.generic_not_provided, c) else nameOne
            c.v()

            // FontStyle(1) gives italic to the placeholder text; each branch passes a distinct key
            // to c.H and closes with c.v before yielding its style.
            val nameStyle = if (nameOne.isNullOrEmpty()) {
                c.H(1036054054)
                val italic = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204
                )
                c.v()
                italic
            } else {
                c.H(1036390187)
                val normal = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
                )
                c.v()
                normal
            }
            G5_2.b(name1Text, b_2.p(Modifier, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, c, 48, 0, 65532)

            // "For" label between the two players
            val forCathegory = u3.c_2.J(R.string.mobile_historydetails_substitutions_details_substitution_for, c)
            // The style of the "for" label follows nameOne, not nameTwo, so it is italic whenever
            // the first name is missing.
            val forStyle = if (nameOne.isNullOrEmpty()) {
                c.H(1037041094)
                val italic = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204
                )
                c.v()
                italic
            } else {
                c.H(1037377227)
                val normal = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
                )
                c.v()
                normal
            }
            G5_2.b(forCathegory, b_2.o(Modifier, 8f, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, forStyle, c, 48, 0, 65532)

            a2_2.a(
                t3.c_2.C(R.drawable.ic_person, 6, c),
                u3.c_2.J(R.string.mobile_historydetails_scoring_player_icon_description, c),
                null,
                0L,
                c, 0, 12
            )

            c.H(1696057099)
            val nameTwo = sub.nameTwo
            // Same fallback as for nameOne, applied to nameTwo.
            val name2Text = if (nameTwo.isNullOrEmpty()) u3.c_2.J(R.string.generic_not_provided, c) else nameTwo
            c.v()

            val nameStyle2 = if (nameTwo.isNullOrEmpty()) {
                c.H(1038312838)
                val italic = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, androidx.compose.ui.text.font.FontStyle(1), null, 0L, 0, 0L, null, null, 0, 16777204
                )
                c.v()
                italic
            } else {
                c.H(1038648971)
                val normal = J_2(
                    (c.consume(f0_2.a) as d0_2).o,
                    t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
                )
                c.v()
                normal
            }
            // Only the second name passes its modifier through Y_2.e with 1.0f before b_2.p.
            G5_2.b(name2Text, b_2.p(Y_2.e(Modifier, 1.0f), 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle2, c, 48, 0, 65532)

            // Closes the second node; every startReusableNode above is paired with one endNode.
            c.endNode()
        }
    }
}

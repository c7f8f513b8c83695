/*
 * Bundles twenty-four Compose content lambdas into one Function3 type, and the instance's index
 * chooses which branch of invoke runs. Each call gets the surrounding scope as p0, the Composer as
 * p1 and an Int flag mask as p2, and every branch returns Unit. Most branches test the mask and
 * composer.skipping first and call skipToGroupEnd instead of emitting anything, but the twelve
 * explainer-answer branches always emit. A branch passes a string resource to G5_2.b, passes an
 * icon to a2_2.b, or runs TemplateExplainer through composeIn. The only state shared across calls
 * is the icon cached in ComposeUtils.cachedIconSecond.
 */
package app.sharing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.o
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J_2
import app.ui.util.ComposeUtils
import app.sharing.TemplateExplainer
import nl.lanlano.whistle.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.material3.q
import app.match.ui.composeIn
import java.util.ArrayList
import kotlin.jvm.functions.Function3

@Suppress("ObjectPropertyNaming")
class TemplateComposables2(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Each constant is one shared instance created when the companion is initialised. The names
	 * match their branches, but their order does not follow the answer numbers: EXPLAINER_ANSWER_4
	 * is index 1 and EXPLAINER_ANSWER_1 is index 12.
	 */
	companion object {
		@JvmField public val HOCKEY_CARD_MESSAGE: TemplateComposables2 = TemplateComposables2(0)
		@JvmField public val EXPLAINER_ANSWER_4: TemplateComposables2 = TemplateComposables2(1)
		@JvmField public val EXPLAINER_ANSWER_5: TemplateComposables2 = TemplateComposables2(2)
		@JvmField public val EXPLAINER_ANSWER_6: TemplateComposables2 = TemplateComposables2(3)
		@JvmField public val EXPLAINER_ANSWER_3: TemplateComposables2 = TemplateComposables2(4)
		@JvmField public val EXPLAINER_ANSWER_13: TemplateComposables2 = TemplateComposables2(5)
		@JvmField public val EXPLAINER_ANSWER_10: TemplateComposables2 = TemplateComposables2(6)
		@JvmField public val EXPLAINER_ANSWER_12: TemplateComposables2 = TemplateComposables2(7)
		@JvmField public val EXPLAINER_ANSWER_9: TemplateComposables2 = TemplateComposables2(8)
		@JvmField public val EXPLAINER_ANSWER_11: TemplateComposables2 = TemplateComposables2(9)
		@JvmField public val EXPLAINER_ANSWER_8: TemplateComposables2 = TemplateComposables2(10)
		@JvmField public val EXPLAINER_ANSWER_7: TemplateComposables2 = TemplateComposables2(11)
		@JvmField public val EXPLAINER_ANSWER_1: TemplateComposables2 = TemplateComposables2(12)
		@JvmField public val CANCEL_BUTTON: TemplateComposables2 = TemplateComposables2(13)
		@JvmField public val SAVE_BUTTON: TemplateComposables2 = TemplateComposables2(14)
		@JvmField public val SAVE_BUTTON_ROW: TemplateComposables2 = TemplateComposables2(15)
		/**
		 * Indices 16 and 17 are the only ones whose branches pass an icon to a2_2.b rather than
		 * text to G5_2.b.
		 */
		@JvmField public val INCREASE_POINTS_BUTTON: TemplateComposables2 = TemplateComposables2(16)
		@JvmField public val DECREASE_POINTS_BUTTON: TemplateComposables2 = TemplateComposables2(17)
		@JvmField public val NO_SCORE_TYPES_FOUND_MESSAGE: TemplateComposables2 = TemplateComposables2(18)
		@JvmField public val CANCEL_DIALOG_BUTTON: TemplateComposables2 = TemplateComposables2(19)
		@JvmField public val DEFAULT_POINTS_MESSAGE: TemplateComposables2 = TemplateComposables2(20)
		@JvmField public val MODAL_BOTTOM_SHEET_CONTENT: TemplateComposables2 = TemplateComposables2(21)
		@JvmField public val NO_TEMPLATE_FOUND_MESSAGE: TemplateComposables2 = TemplateComposables2(22)
		@JvmField public val GOT_IT_BUTTON: TemplateComposables2 = TemplateComposables2(23)
	}

	@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
	override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
		// base is the empty Modifier that most text branches start their modifier chains from.
		// Branches 14, 15 and 19 pass Modifier directly instead, and branch 13 and the else branch
		// pass null.
		val base: Modifier = Modifier
		return when(index) {
				0 -> {
					p0 as LazyItemScope
					val composer = p1 as Composer
					// Worked case for the test below: changed = 16 gives 16 and 0x11 = 16, so the
					// group is skipped when composer.skipping is true. changed = 17 gives 17 and
					// changed = 0 gives 0, so both of those emit the text.
					val changed = (p2 as Number).toInt()
					// nothing changed and the composer may skip: jump over this group
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						// The string comes from u3.c_2.J for the hockey card message resource and
						// is fetched again on every pass that is not skipped.
						val text = u3.c_2.J(R.string.mobile_templates_cardtypes_hockey_card_message, composer)
						// The text is drawn at 38% opacity of the theme's onSurface. Branches 18 and 20
						// build the same color, style and modifier, so the three empty-list
						// messages look identical only while they stay in step.
						val color = s0.t_2.b(0.38f, (composer.consume(f0_2.a) as d0_2).q)
						val style = J_2(color, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
						// Two b_2.o calls wrap base. The inner call gets 8f as its second float,
						// and the outer call gets 16f as its first.
						val modifier = b_2.o(b_2.o(base, 0.0f, 8f, 1), 16f, 0.0f, 2)
						G5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				1 -> {
					// Unlike the branches around them, branches 1 to 12 never look at the changed
					// bits or composer.skipping, so their G5_2.b call runs on every invocation.
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_4, composer)
					val fontSize = t3.c_2.t(18)
					// The modifier chain, font size and trailing int arguments here are copied
					// verbatim into branches 2 to 12, which differ only in the string resource. A
					// layout change must be repeated in all twelve to keep the answers alike.
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				2 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_5, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				3 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_6, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				4 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_3, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				5 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					// Index 5 reads answer 13, matching EXPLAINER_ANSWER_13 in the companion. The
					// branch order follows the constant indices, not the answer numbers.
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_13, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				6 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_10, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				7 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_12, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				8 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_9, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				9 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_11, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				10 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_8, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				11 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_7, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				12 -> {
					p0 as AnimatedVisibilityScope
					val composer = p1 as Composer
					(p2 as Number).toInt()
					val text = u3.c_2.J(R.string.mobile_template_explainer_answer_1, composer)
					val fontSize = t3.c_2.t(18)
					G5_2.b(text, b_2.o(b_2.p(b_2.p(Y_2.e(base, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, 8f, 7), 16f, 0.0f, 2), 0L, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060)
					Unit
				}
				13 -> {
					// Branches 13 and 19 both show the generic cancel text with the same style.
					// This one passes a null modifier with 0 and 65534 as its last int arguments,
					// where branch 19 passes Modifier with 48 and 65532.
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.generic_cancel, composer)
						// This style, with 6 as its seventh argument and 16744445 last, is shared
						// by branches 13, 14, 15 and 19. The empty-list messages use 3 and
						// 16744444 with a computed color instead.
						val style = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445)
						G5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
					}
					Unit
				}
				14 -> {
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						// SAVE_BUTTON and SAVE_BUTTON_ROW run identical code, so either constant
						// gives the same text, style and modifier.
						val text = u3.c_2.J(R.string.generic_save, composer)
						val style = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445)
						G5_2.b(text, Modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				15 -> {
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.generic_save, composer)
						val style = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445)
						G5_2.b(text, Modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				16 -> {
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						// The Add icon comes from the Material icons library, while branch 17
						// builds its icon by hand.
						val composition = Icons.Filled.Add
						val contentDescription = "Increase awarded points"
						// The tint is field d of the d0_2 value that composer.consume returns for
						// f0_2.a. Branch 17 uses the same lookup, so both point buttons follow the
						// same value.
						a2_2.b(composition, contentDescription, null, (composer.consume(f0_2.a) as d0_2).d, composer, 48, 4)
					}
					Unit
				}
				17 -> {
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						// the "Filled.Remove" icon is built once and cached
						val composition = ComposeUtils.cachedIconSecond ?: run {
							// The builder declares a 24 by 24 size and a 24 by 24 viewport, so
							// path units equal size units. The also block binds to run, not to the
							// elvis result, so ComposeUtils.cachedIconSecond is written only when
							// it was null. Later calls reuse that ImageVector and skip the builder
							// entirely.
							val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Remove", androidx.compose.ui.unit.Dp(24.0f), androidx.compose.ui.unit.Dp(24.0f), 24.0f, 24.0f)
							val fillType = androidx.compose.ui.graphics.vector.DefaultFillType
							val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
							val nodes = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
							// Traced path: start at (19, 13), go left to x = 5, up 2 to y = 11,
							// right 14 to x = 19, then down 2 back to y = 13 and close. The result
							// is a 14 by 2 bar centred at (12, 12).
							nodes.add(MoveTo(19.0f, 13.0f))
							nodes.add(HorizontalTo(5.0f))
							nodes.add(RelativeVerticalTo(-2.0f))
							nodes.add(RelativeHorizontalTo(14.0f))
							nodes.add(RelativeVerticalTo(2.0f))
							nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close)
							builder.addPath(nodes, fillType, "", fill)
							builder.build()
						}.also { ComposeUtils.cachedIconSecond = it }
						val contentDescription = "Decrease awarded points"
						// The tint lookup and the trailing 48 and 4 are the same as in branch 16,
						// so the two point buttons stay alike.
						a2_2.b(composition, contentDescription, null, (composer.consume(f0_2.a) as d0_2).d, composer, 48, 4)
					}
					Unit
				}
				18 -> {
					p0 as LazyItemScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.mobile_templates_scoretypes_none_found_message, composer)
						val color = s0.t_2.b(0.38f, (composer.consume(f0_2.a) as d0_2).q)
						val style = J_2(color, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
						val modifier = b_2.o(b_2.o(base, 0.0f, 8f, 1), 16f, 0.0f, 2)
						G5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				19 -> {
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.generic_cancel, composer)
						val style = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 6, 0L, null, null, 0, 16744445)
						G5_2.b(text, Modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				20 -> {
					p0 as LazyItemScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.mobile_templates_scoretypes_default_points_message, composer)
						val color = s0.t_2.b(0.38f, (composer.consume(f0_2.a) as d0_2).q)
						val style = J_2(color, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
						val modifier = b_2.o(b_2.o(base, 0.0f, 8f, 1), 16f, 0.0f, 2)
						G5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
					}
					Unit
				}
				21 -> {
					// The bottom sheet body leaves all of its content to TemplateExplainer, run
					// through composeIn with this composer. Only the skip check happens here.
					p0 as ColumnScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						composeIn(composer) { TemplateExplainer() }
					}
					Unit
				}
				22 -> {
					p0 as LazyItemScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						val text = u3.c_2.J(R.string.mobile_templates_no_template_found, composer)
						// Unlike the other message branches, this style takes its color straight
						// from field o of the consumed d0_2 value, with no 0.38 alpha step. It
						// also passes 0 where they pass 3.
						val style = J_2((composer.consume(f0_2.a) as d0_2).o, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
						val modifier: Modifier = Y_2.e(base, 1.0f)
						val padding = 16f
						// padding is used twice, as the first float of b_2.o and the second float
						// of b_2.p, so changing it moves both. b1.i_2(3) goes in the ninth
						// argument, which every other branch leaves null.
						G5_2.b(text, b_2.p(b_2.o(modifier, padding, 0.0f, 2), 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
					}
					Unit
				}
				else -> {
					// Reached by GOT_IT_BUTTON and by any index above 22 or below 0. Like the
					// button branches, it casts p0 to RowScope.
					p0 as RowScope
					val composer = p1 as Composer
					val changed = (p2 as Number).toInt()
					if ((changed and 0x11) == 16 && composer.skipping) {
						composer.skipToGroupEnd()
					} else {
						// As in branches 1 to 12, the size from t3.c_2.t(18) is passed as the
						// fourth argument with no style. Here 3072 and 131062 replace their 3120
						// and 131060.
						G5_2.b(u3.c_2.J(R.string.generic_gotit, composer), null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
					}
					Unit
				}
			}
	}
}

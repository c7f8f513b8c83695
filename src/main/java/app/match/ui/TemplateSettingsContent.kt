/*
 * Draws one of four settings-screen pieces, chosen by kind, from six captured values stored as
 * Any? and cast to concrete types only inside the matching branch. Kind 0 lays out a template text
 * field with a menu whose body is a SectionContent. Kind 1 hands a NavDrawerContent lambda to
 * h5_2.a, and kind 2 passes its values straight to LinkShareContent.content. Any other kind passes
 * a SwipeDismissContent background and a SectionContent body to l5.a. The first two constructors
 * fix kind at 2 and 0, while the third stores kind and values as given, so its caller must supply
 * the types the chosen branch casts to.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.match.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.B1
import androidx.compose.material3.C5_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.h5_2
import androidx.compose.material3.l5
import androidx.compose.material3.m5_2
import androidx.compose.material3.n
import androidx.compose.material3.q
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.k_2
import androidx.compose.ui.text.J_2
import components.SectionContent
import components.StateClickLambda
import composition.Slots
import app.sharing.LinkShareContent
import app.sharing.SwipeDismissContent
import app.navigation.NavDrawerContent
import handlers.ValueCallback
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import app.card.CardTypeDraft
import model.SettingsState
import kotlinx.coroutines.CoroutineScope as Navigator
import nl.lanlano.whistle.R
import app.prefs.AppPreferences
import ui.ContentHandle
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Composable bodies for the settings screens; [kind] selects which one runs and
 * how the captured values are interpreted.
 */
class TemplateSettingsContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke: 0, 1 and 2 each have their own, and every other value, negative
     * ones included, falls to the last one.
     */
    val kind: Int
    /**
     * What each field holds changes with kind. For example, fifth is a MatchViewModel in kind 2,
     * the label String in kind 0, a MutableIntState in kind 1 and a ContentHandle in the last
     * branch.
     */
    val fifth: Any?
    val first: Any?
    val sixth: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        fifth: MatchViewModel,
        first: AuthViewModel,
        sixth: AppPreferences,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>
    ) {
        // This layout matches what kind 2 reads. fifth and first are the two view models, sixth is
        // the preferences, and second, third and fourth are the states handed on in that order.
        kind = 2
        this.fifth = fifth
        this.first = first
        this.sixth = sixth
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        first: AuthViewModel,
        second: MutableState<*>,
        fifth: String,
        third: MutableState<*>,
        sixth: Ref.ObjectRef<Any?>,
        fourth: MutableState<*>
    ) {
        // For kind 0, the field names do not follow the argument order. fifth holds the label
        // text, sixth holds the Ref.ObjectRef<Any?>, and fourth is the state handed to SectionContent.
        kind = 0
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.sixth = sixth
        this.fourth = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Function1<*, *>?,
        kind: Int
    ) {
        // Nothing here ties kind to the argument types. Kind 1 and the final branch can only be
        // reached through this constructor, and a mismatch surfaces as ClassCastException when
        // invoke casts.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * p3 carries the change bits as an Int. The first three branches test them before drawing,
     * while the final branch ignores p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as F1_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same bit handling as the dropdown: with bits 1 and 2 clear, bit 3 selects G or l
                // on scope, and the result adds 4 for true or 2 for false. For example, changed =
                // 0 with a true answer becomes 4. Then 4 and 0x13 is 0, so the field is drawn.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.G(scope) else composer.l(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.y()) {
                    composer.e()
                } else {
                    val modifier = scope.b(Y_2.e(k_2.V, 1.0f))
                    val model = first as AuthViewModel
                    // When templates is empty, C5_2.a gets false as its fourth argument. The
                    // placeholder text and the menu are still laid out.
                    val enabled = !model.templates.isEmpty()
                    composer.H(-1532124720)
                    val selectedText = second as MutableState<*>
                    // Fall back to a placeholder when no template has been chosen yet
                    val text = if (selectedText.value as String != "") {
                        selectedText.value as String
                    } else {
                        u3.c_2.J(
                            R.string.mobile_account_tv_settings_recommended_template_no_template_selected,
                            composer
                        )
                    }
                    composer.v()
                    val textStyle = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
                    val colorScheme = f0_2.a
                    // All six colour arguments read the same n field of d0_2, so the order in
                    // which the variables are named and passed does not change the result.
                    val secondColor = (composer.E(colorScheme) as d0_2).n
                    val firstColor = (composer.E(colorScheme) as d0_2).n
                    val thirdColor = (composer.E(colorScheme) as d0_2).n
                    val fifthColor = (composer.E(colorScheme) as d0_2).n
                    val colors = B1.b(
                        firstColor, secondColor, thirdColor,
                        (composer.E(colorScheme) as d0_2).n, fifthColor,
                        (composer.E(colorScheme) as d0_2).n, composer, 2147469199
                    )
                    composer.H(1849434622)
                    var onValueChange = composer.g()
                    val empty = Slots.EMPTY
                    if (onValueChange === empty) {
                        // Created only when g returns Slots.EMPTY, then reused unchanged on later
                        // passes.
                        onValueChange = ValueCallback(14)
                        composer.w(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as Function1<*, *>
                    composer.v()
                    val labelText = fifth as String
                    // The label text comes from fifth, which the kind 0 constructor fills with its
                    // String argument.
                    val label = ComposableLambdas.create(-123174041, TextLabel(labelText, 9), composer)
                    val expanded = third as MutableState<*>
                    C5_2.a(
                        text, onValueChangeAction, modifier, enabled, true, textStyle, label, null,
                        ComposableLambdas.create(-1310906556, StateClickLambda(expanded, 29), composer), null, false,
                        null, null, null, false, 0, 0, null, colors, composer, 807100464, 0, 4193664
                    )
                    // Read after the field is emitted. The menu follows this value, and its
                    // dismiss callback is an ExpandToggle over the same expanded state.
                    val isExpanded = expanded.value as Boolean
                    composer.H(5004770)
                    var onDismiss = composer.g()
                    if (onDismiss === empty) {
                        onDismiss = ExpandToggle(expanded, 1)
                        composer.w(onDismiss)
                    }
                    val onDismissRequest = onDismiss as Function0<*>
                    composer.v()
                    val ref = sixth as Ref.ObjectRef<Any?>
                    val fourthState = fourth as MutableState<*>
                    // The menu body is a SectionContent that gets the view model, the ref and
                    // three states, including selectedText and expanded, so it works on the same
                    // objects as the field. The last argument moves bits 1 to 3 of changed up to
                    // bits 4 to 6 and adds 6.
                    scope.a(
                        isExpanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.create(
                            538168137,
                            SectionContent(model, ref, selectedText, fourthState, expanded),
                            composer
                        ),
                        composer, 48, 6 or ((changed shl 3) and 0x70)
                    )
                }
            }
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and y() is true. For changed = 17
                // the masked value is 17, not 16, so the drawer is built.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    val containerColor = (composer.E(f0_2.a) as d0_2).n
                    // Navigator is an import alias for kotlinx.coroutines.CoroutineScope, so
                    // second must be a coroutine scope here.
                    val navigator = second as Navigator
                    val selectedIndex = fifth as MutableIntState
                    val onSelect = sixth as Function1<*, *>
                    val viewModel = first as MatchViewModel
                    val drawerState = third as t1_2
                    val callback = fourth as Function0<*>
                    // Only the container colour and the NavDrawerContent lambda are set here. The
                    // six captured values go unchanged into that lambda.
                    h5_2.a(
                        null, null, containerColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.create(
                            957523914,
                            NavDrawerContent(viewModel, navigator, drawerState, callback, selectedIndex, onSelect),
                            composer
                        ),
                        composer, 12582912, 123
                    )
                }
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // b_2.o is applied twice to the result of Y_2.e, first with 8f and then with
                    // 4f. The combined modifier goes to LinkShareContent.content.
                    val modifier = b_2.o(b_2.o(Y_2.e(k_2.V, 1.0f), 8f, 0.0f, 2), 0.0f, 4f, 1)
                    // This branch reads the q field of d0_2, while the other branches read n.
                    val color = (composer.E(f0_2.a) as d0_2).q
                    val preferences = sixth as AppPreferences
                    val selectedText = second as MutableState<*>
                    val expanded = third as MutableState<*>
                    LinkShareContent.content(
                        modifier, true, fifth as MatchViewModel, first as AuthViewModel, preferences, color,
                        selectedText, expanded, fourth as MutableState<*>, composer, 114819126
                    )
                }
            }
            else -> {
                // Reached by any kind other than 0, 1 and 2. No change bits are tested, so l5.a is
                // called on every invoke.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val modifier = k_2.V
                val dismissState = first as m5_2
                // The dismiss state taken from first feeds both this background lambda and l5.a
                // below.
                val background = ComposableLambdas.create(-1326732440, SwipeDismissContent(dismissState, 2), composer)
                val draft = fourth as CardTypeDraft
                val handle = fifth as ContentHandle
                val onChange = sixth as Function1<*, *>
                val viewModel = second as MatchViewModel
                val settings = third as SettingsState
                // sixth must be a Function1 here. The SectionContent body gets the view model,
                // settings, draft, handle and onChange, with 4 as its last argument.
                l5.a(
                    dismissState, background, modifier, false, false,
                    ComposableLambdas.create(
                        737798595,
                        SectionContent(viewModel, settings, draft, handle, onChange, 4),
                        composer
                    ),
                    composer, 1600944, 32
                )
            }
        }
    }
}

/*
 * Acts as one of two composable content lambdas, chosen by the variant fixed at construction.
 * Variant 0, from the first constructor, draws a link-share panel with the same
 * remembered-callback pattern as FullHeightItem, but it takes its natural height and passes true
 * as the second argument. Variant 1, from the second constructor, treats p1 as PaddingValues and
 * draws matchTeamsRow inside that top and bottom padding. While theme holds true, it also composes
 * a messageDialog fed from selected, pending, visible and callback. Fields are loosely typed, so
 * each branch casts them back to what its constructor stored.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sharing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.U4_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.q
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.matchTeamsRow
import app.match.ui.messageDialog
import app.prefs.AppPreferences
import androidx.navigation.NavHostController

/**
 * All three parameters are Any?, so a wrong argument type shows up only as a cast failure inside
 * invoke.
 */
class MatchListItem2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors to 0 or 1; invoke sends any value other than 0 to the variant 1
     * branch.
     */
    val variant: Int
    val controller: AuthViewModel
    val actions: MatchViewModel
    /**
     * Holds AppPreferences in variant 0 and NavHostController in variant 1.
     */
    val content: Any?
    val theme: MutableState<*>
    val selected: MutableState<*>
    val pending: MutableState<*>
    val visible: MutableState<*>
    val flag: Any?
    val text: Any?
    val enabled: MutableState<*>
    val callback: Any?

    constructor(
        controller: AuthViewModel,
        actions: MatchViewModel,
        content: AppPreferences,
        theme: MutableState<*>,
        selected: MutableState<*>,
        pending: MutableState<*>,
        visible: MutableState<*>,
        flag: MutableState<*>,
        text: MutableState<*>,
        enabled: MutableState<*>,
        callback: Function5<*, *, *, *, *, Unit>
    ) {
        variant = 0
        this.controller = controller
        this.actions = actions
        this.content = content
        this.theme = theme
        this.selected = selected
        this.pending = pending
        this.visible = visible
        this.flag = flag
        this.text = text
        this.enabled = enabled
        this.callback = callback
    }

    constructor(
        content: NavHostController,
        flag: t1_2,
        actions: MatchViewModel,
        controller: AuthViewModel,
        text: U4_2,
        enabled: MutableIntState,
        theme: MutableState<*>,
        selected: MutableState<*>,
        pending: MutableState<*>,
        visible: MutableState<*>,
        callback: MutableIntState
    ) {
        // Variant 1 holds a NavHostController in content, a t1_2 in flag, a U4_2 in text, and
        // MutableIntStates in enabled and callback. If the pairing is mixed, invoke throws
        // ClassCastException.
        variant = 1
        this.content = content
        this.flag = flag
        this.actions = actions
        this.controller = controller
        this.text = text
        this.enabled = enabled
        this.theme = theme
        this.selected = selected
        this.pending = pending
        this.visible = visible
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // p1, the LazyItemScope, is not read in this branch.
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike FullHeightItem, no height is set, so the panel takes its measured
                    // height inside 8.dp horizontal and 4.dp vertical padding.
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(vertical = 4.dp)
                    val color = (composer.consume(f0_2.a) as d0_2).q

                    // Remembered wrapper, recreated only when the callback changes
                    composer.startReplaceGroup(5004770)
                    // The cast succeeds for this variant because the first constructor accepts
                    // only a Function5 for callback.
                    val callback = this.callback as Function5<*, *, *, *, *, Unit>
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        // Uses SwitchedLambda variant 9, where FullHeightItem uses 11.
                        remembered = SwitchedLambda(9, callback)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function5<*, *, *, *, *, Unit>
                    composer.endReplaceGroup()

                    val appPreferences = content as AppPreferences
                    val textState = text as MutableState<*>
                    // Positional order here is theme, selected, pending, visible, flag, text,
                    // enabled, with true as the second argument.
                    MatchContentKt.linkSharePanel(
                        modifier, true, controller, actions, appPreferences, color,
                        theme, selected, pending, visible, flag as MutableState<*>, textState, enabled,
                        function, composer, 920125494
                    )
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When bits 6 of intValue are clear, the flags are recomputed: 4 is added if
                // paddingValues changed, 2 if not. For example, 16 with unchanged padding gives
                // 18, and 18 and 0x13 is 18, so the body may be skipped; changed padding gives 20,
                // masking to 16, so the body runs.
                val dirty = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the top and bottom padding are applied; the start and end values of
                    // paddingValues are ignored.
                    val matchMode = Modifier.padding(
                        top = paddingValues.calculateTopPadding()
                    ).padding(bottom = paddingValues.calculateBottomPadding())

                    // These casts match the second constructor's parameter types, so only an
                    // object built by that constructor, with variant 1, can pass through safely.
                    matchTeamsRow(
                        matchMode, content as NavHostController, flag as t1_2, actions, controller,
                        text as U4_2, enabled as MutableIntState, composer, 1769472
                    )
                    // theme must hold a Boolean; the dialog is composed only while it is true and
                    // leaves the composition when it turns false.
                    if (theme.value as Boolean) {
                        val booleanValue = selected.value as Boolean
                        val value = pending.value as String?
                        val booleanValue1 = visible.value as Boolean
                        // The int passed to messageDialog comes from callback, not enabled.
                        val stateValue = (callback as MutableIntState).intValue

                        // The three handlers are created only on first composition, with no change
                        // check, so they remain the same instances afterwards. The first two are
                        // separate SwitchedFunction1(21) objects, which return Unit for any input,
                        // and the third is an empty lambda.
                        composer.startReplaceGroup(1849434622)
                        var remembered = composer.rememberedValue()
                        if (remembered == Composer.Empty) {
                            remembered = SwitchedFunction1(21)
                            composer.updateRememberedValue(remembered)
                        }
                        val function = remembered as Function1<*, *>
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(1849434622)
                        var remembered1 = composer.rememberedValue()
                        if (remembered1 == Composer.Empty) {
                            remembered1 = SwitchedFunction1(21)
                            composer.updateRememberedValue(remembered1)
                        }
                        val function1 = remembered1 as Function1<*, *>
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(1849434622)
                        var remembered2 = composer.rememberedValue()
                        if (remembered2 == Composer.Empty) {
                            remembered2 = {}
                            composer.updateRememberedValue(remembered2)
                        }
                        val function2 = remembered2 as Function0<*>
                        composer.endReplaceGroup()

                        // messageDialog receives the theme state object itself, while the other
                        // states are passed as the values read above.
                        messageDialog(
                            theme, 3, booleanValue, value, booleanValue1, stateValue,
                            false, false, false, null, false,
                            function, function1, function2,
                            composer, 54, 3504, 1984
                        )
                    }
                }
                return Unit
            }
        }
    }
}

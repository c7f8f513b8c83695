/*
 * Draws a dropdown in two modes chosen by kind. Kind 1 comes from the constructor that takes
 * selectedText first. It lays out a text field showing selectedText and a menu whose visibility
 * follows expanded. For the menu's content it builds a kind 0 instance over the same four state
 * objects, passing the references themselves. Kind 0 emits one entry per element of options.items.
 * Each entry gets a cached ActionCallback built from the item, its index and the three mutable
 * states.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.match.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.B1
import androidx.compose.material3.C5_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.k_2
import androidx.compose.ui.text.J_2
import app.ui.account.ActionCallback
import app.ui.account.BooleanToggleAction
import components.StateClickLambda
import composition.Slots
import handlers.ValueCallback
import lambdas.ComposableLambdas
import model.SettingsState

/**
 * Composable body of the template dropdown: [kind] 1 draws the read-only text field with its menu,
 * [kind] 0 draws one menu item per option.
 */
class TemplateDropdown : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors: 1 by the one taking selectedText first, 0 by the one taking
     * options first. invoke treats any value other than 0 as the field-and-menu mode.
     */
    val kind: Int
    val selectedText: MutableState<String>
    val expanded: MutableState<Boolean>
    val options: SettingsState
    val selectedIndex: MutableIntState

    /**
     * Only the parameter order tells this constructor apart from the next one, which takes the
     * same four types with options first.
     */
    constructor(
        selectedText: MutableState<String>,
        expanded: MutableState<Boolean>,
        options: SettingsState,
        selectedIndex: MutableIntState
    ) {
        kind = 1
        this.selectedText = selectedText
        this.expanded = expanded
        this.options = options
        this.selectedIndex = selectedIndex
    }

    constructor(
        options: SettingsState,
        selectedText: MutableState<String>,
        expanded: MutableState<Boolean>,
        selectedIndex: MutableIntState
    ) {
        kind = 0
        this.options = options
        this.selectedText = selectedText
        this.expanded = expanded
        this.selectedIndex = selectedIndex
    }

    /**
     * p1 is the receiver scope, p2 the Composer and p3 an Int bit set. Each branch casts them to
     * the types it expects, so other argument types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val empty = Slots.EMPTY
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4, so skipping needs bit 4 set, bit 0 clear and y()
                // returning true. For changed = 16, 16 and 17 is 16, so y() decides. For 17 the
                // result is 17 and the items are always drawn.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.e()
                } else {
                    // Each element gets its own label lambda and its own cached callback, in list
                    // order, so the index handed to ActionCallback is the element's position in
                    // items.
                    options.items.forEachIndexed { index, item ->
                        val text = ComposableLambdas.create(1665970397, ItemLabel(0, item), composer)
                        composer.H(-1224400529)
                        // or is Kotlin's non-short-circuit Boolean operator, so both l(item) and
                        // changed(index) are called on every pass, even when the first one returns
                        // true.
                        val invalid = composer.l(item) or composer.changed(index)
                        var onClick = composer.g()
                        // Recreate the click callback when the item or its position changed
                        if (invalid || onClick === empty) {
                            val callback = ActionCallback(item, index, selectedText, expanded, selectedIndex)
                            composer.w(callback)
                            onClick = callback
                        }
                        val onClickAction = onClick as Function0<*>
                        composer.v()
                        o_2.a(text, onClickAction, null, false, null, B1.b, composer, 6, 380)
                    }
                }
            }
            else -> {
                val scope = p1 as F1_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, bit 3 picks whether G or l checks scope. A
                // true answer sets bit 2 (value 4) and a false one sets bit 1 (value 2). Example:
                // changed = 16 with a false answer becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.G(scope) else composer.l(scope)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4. Continuing the example, 18 and 19 is 18, so the skip
                // path runs if y() is true. Had the answer been true, 20 and 19 gives 16 and the
                // field is drawn.
                if ((changed and 0x13) == 18 && composer.y()) {
                    composer.e()
                } else {
                    val modifier = scope.b(Y_2.e(k_2.V, 1.0f))
                    val value = selectedText.value
                    val textStyle = J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
                    val colors = B1.b(0L, 0L, 0L, 0L, 0L, 0L, composer, Int.MAX_VALUE)
                    composer.H(1849434622)
                    // The ValueCallback is built only when g returns Slots.EMPTY. After that the
                    // stored one is reused on every later pass, with no check on any input.
                    var onValueChange = composer.g()
                    if (onValueChange === empty) {
                        onValueChange = ValueCallback(6)
                        composer.w(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as Function1<*, *>
                    composer.v()
                    val label = SettingsComposables.dropdownLabel
                    C5_2.a(
                        value, onValueChangeAction, modifier, false, true, textStyle, label, null,
                        ComposableLambdas.create(-951542099, StateClickLambda(expanded, 16), composer), null, false, null,
                        null, null, false, 0, 0, null, colors, composer, 807100464, 0, 4193672
                    )
                    // Read after C5_2.a has been called, then passed to scope.a as its first
                    // argument together with the dismiss callback.
                    val isExpanded = expanded.value
                    composer.H(5004770)
                    var onDismiss = composer.g()
                    if (onDismiss === empty) {
                        onDismiss = BooleanToggleAction(expanded, 21)
                        composer.w(onDismiss)
                    }
                    val onDismissRequest = onDismiss as Function0<*>
                    composer.v()
                    // The last argument takes bits 1 to 3 of changed, moves them up to bits 4 to 6
                    // and adds 6. For changed = 20, 20 shl 3 is 160, and 160 and 0x70 is 32,
                    // giving 38.
                    scope.a(
                        isExpanded, onDismissRequest, null, null, false, null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.create(
                            57172744,
                            TemplateDropdown(options, selectedText, expanded, selectedIndex),
                            composer
                        ),
                        composer, 48, 6 or ((changed shl 3) and 0x70)
                    )
                }
            }
        }
    }
}

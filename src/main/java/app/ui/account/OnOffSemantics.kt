/*
 * Builds the accessibility content description for an on/off control. It turns a boolean into the
 * generic_on or generic_off string and sets that string as the only entry of ContentDescription.
 * The index only decides how the boolean is obtained. Indices 16 to 20 pass the state to
 * unwrapBoolean, isEnabledState or isVisibleState. Every other index, including any value outside
 * 0 to 28, reads the state directly, so all of them give the same description.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.match.ui.isEnabledState
import app.match.ui.isVisibleState
import app.match.ui.unwrapBoolean
import nl.lanlano.whistle.R

class OnOffSemantics(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val index: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * This runs with the receiver of a semantics block. It writes only ContentDescription and
     * leaves any other property it was given untouched.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Only read when a branch needs it; branches 16..20 resolve the state through their own helpers
        val text by lazy { context.getString(if (state.value as Boolean) R.string.generic_on else R.string.generic_off) }
        when (index) {
            // For example, index 0 with the state true yields a one-element list holding the
            // generic_on string.
            0 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            1 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            2 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            3 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            4 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            5 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            6 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            7 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            8 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            9 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            10 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            11 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            12 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            13 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            14 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            // Indices 0 to 15 are interchangeable, because each one sets the same directly read
            // text.
            15 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            // Branches 16 to 20 never touch text, so the lazy block and its cast of state.value do
            // not run for them.
            16 -> {
                // The boolean comes from unwrapBoolean rather than from state.value, and it is
                // then mapped exactly like the direct read.
                val onOff = unwrapBoolean(state)
                val text2 = context.getString(if (onOff) R.string.generic_on else R.string.generic_off)
                semantics[SemanticsProperties.ContentDescription] = listOf(text2)
            }
            17 -> {
                // Indices 17 and 18 share isEnabledState. A true result gives generic_on and a
                // false result gives generic_off.
                val enabled = isEnabledState(state)
                val text2 = context.getString(if (enabled) R.string.generic_on else R.string.generic_off)
                semantics[SemanticsProperties.ContentDescription] = listOf(text2)
            }
            18 -> {
                val enabled = isEnabledState(state)
                val text2 = context.getString(if (enabled) R.string.generic_on else R.string.generic_off)
                semantics[SemanticsProperties.ContentDescription] = listOf(text2)
            }
            19 -> {
                // Indices 19 and 20 share isVisibleState and map its result to the same two
                // strings.
                val visible = isVisibleState(state)
                val text2 = context.getString(if (visible) R.string.generic_on else R.string.generic_off)
                semantics[SemanticsProperties.ContentDescription] = listOf(text2)
            }
            20 -> {
                val visible = isVisibleState(state)
                val text2 = context.getString(if (visible) R.string.generic_on else R.string.generic_off)
                semantics[SemanticsProperties.ContentDescription] = listOf(text2)
            }
            // Indices 21 to 28 and the else branch behave like 0 to 15. For example, index 40
            // still gets the directly read on/off text.
            21 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            22 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            23 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            24 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            25 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            26 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            27 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            28 -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
            else -> semantics[SemanticsProperties.ContentDescription] = listOf(text)
        }
    }
}

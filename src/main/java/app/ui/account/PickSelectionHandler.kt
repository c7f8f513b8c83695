/*
 * Stores a pick into two states and then sets selectedId to 1. Kind 0 takes a nullable Match2:
 * null clears both states, and otherwise it stores the title and toString(). Any other kind stores
 * the given text and true.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.card.Match2

public final class PickSelectionHandler(
    private val selectedId: MutableIntState,
    private val selectedMatch: MutableState<Any?>,
    private val selectedRace: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {

    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val match = p1 as Match2?
                if (match == null) {
                    selectedMatch.value = null
                    selectedRace.value = null
                } else {
                    selectedMatch.value = match.title
                    selectedRace.value = match.toString()
                }
                // This is set to 1 in both branches, even for a null match.
                selectedId.intValue = 1
            }
            else -> {
                val text = p1 as String
                selectedMatch.value = text
                selectedRace.value = true
                selectedId.intValue = 1
            }
        }
    }
}

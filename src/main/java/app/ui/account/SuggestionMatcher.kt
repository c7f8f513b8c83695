/*
 * Matches typed text against a list of Sport items when mode is 0, or Role items for any other
 * mode. It selects the first match, or, when nothing matches, writes the raw text into the held
 * item and records whether the text is non-empty.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.whistle.model.Role
import app.whistle.model.Sport
import java.util.Locale
import kotlin.jvm.functions.Function1

class SuggestionMatcher(
    private val items: List<Any>,
    private val selectedHolder: MutableState<Any?>,
    private val hasText: MutableState<Boolean>,
    private val selectedItem: MutableState<Any?>,
    private val mode: Int,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        when (mode) {
            0 -> {
                val match = items.firstOrNull { item ->
                    val sport = (item as Sport).sport
                    val normalizedSport = sport.lowercase(Locale.ROOT).replace(" ", "")
                    // Matching ignores case and spaces and is a substring test, so " Table Ten"
                    // becomes "tableten", which is found in "Table Tennis". Empty or blank input
                    // matches every item, so it selects the first item whenever the list has any.
                    val normalizedInput = text.trim().lowercase(Locale.ROOT).replace(" ", "")
                    normalizedSport.contains(normalizedInput)
                }
                if (match != null) {
                    selectedItem.value = match
                } else {
                    (selectedHolder.value as Sport).sport = text
                    hasText.value = text.isNotEmpty()
                }
            }

            else -> {
                val match = items.firstOrNull { item ->
                    val role = (item as Role).role
                    val normalizedRole = role.lowercase(Locale.ROOT).replace(" ", "")
                    // Uses the same case- and space-insensitive substring rule as the sport
                    // branch, applied to role names.
                    val normalizedInput = text.trim().lowercase(Locale.ROOT).replace(" ", "")
                    normalizedRole.contains(normalizedInput)
                }
                if (match != null) {
                    selectedItem.value = match
                } else {
                    (selectedHolder.value as Role).role = text
                    hasText.value = text.isNotEmpty()
                }
            }
        }
    }
}

/*
 * Text-change handler for a name field that stores the input and flags it when it is blank or
 * clashes with another item's name. Kind 0 checks the match's card types by searchKey; any other
 * kind checks score types by normalizedName.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.card.Match2

class NameFieldCallback(
    val match: Match2,
    val duplicateFlag: MutableState<Boolean>,
    val originalName: String,
    val nameValue: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        when (kind) {
            0 -> {
                // Input longer than 13 characters is ignored
                if (newValue.length <= 13) {
                    duplicateFlag.value = false
                    // The input has all whitespace stripped and case ignored, e.g. "Free Kick"
                    // clashes with "freekick"; the item named originalName is skipped.
                    for (other in match.cardTypes) {
                        if (other.searchKey != originalName &&
                            other.searchKey.lowercase() == newValue.lowercase().replace(Regex("\\s"), "")
                        ) {
                            duplicateFlag.value = true
                        }
                    }
                    nameValue.value = newValue
                }
                // Runs even when over-long input was ignored, so e.g. 14 spaces leave the field
                // unchanged but flag it.
                if (newValue.trim().length == 0) duplicateFlag.value = true
            }

            else -> {
                if (newValue.length <= 13) {
                    duplicateFlag.value = false
                    for (other in match.scoreTypes) {
                        if (other.normalizedName != originalName &&
                            other.normalizedName.lowercase() == newValue.lowercase().replace(Regex("\\s"), "")
                        ) {
                            duplicateFlag.value = true
                        }
                    }
                    nameValue.value = newValue
                }
                if (newValue.trim().length == 0) duplicateFlag.value = true
            }
        }
    }
}

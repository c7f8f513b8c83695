/*
 * Finds the Sport whose sportId, as a string, equals the first tag of countryState and stores it
 * in selectedItem. The first match wins.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.card.MatchDetails
import app.whistle.model.Sport
import kotlinx.coroutines.CoroutineScope

class FindSelectedItem(
    private val selectedItem: MutableState<Sport?>,
    private val items: List<Sport>,
    private val countryState: MutableState<MatchDetails>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var found: Sport? = null
        for (item in items) {
            // This throws if tags is null or empty.
            if (item.sportId.toString() == countryState.value.tags!![0]) {
                found = item
                break
            }
        }
        // When no sport matches, the selection is cleared to null here.
        selectedItem.value = found
    }
}

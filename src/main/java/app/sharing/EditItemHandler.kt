/*
 * Resolves an edited item to the matching key in a snapshot list and passes that key to onEdit.
 * Mode 0 compares CardTypeDraft.searchKey; any other mode compares NamedItem.normalizedName and
 * logs under TemplateScoreTypesScreen.
 */
package app.sharing

import android.util.Log
import app.card.CardTypeDraft
import app.card.NamedItem
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

class EditItemHandler(
    val items: ItemList<*>,
    val onEdit: Function1<String, Unit>,
    val mode: Int
) : Function1<Any, Unit> {

    /**
     * The scan has no break, so the last match wins, and with no match or an empty list onEdit
     * receives "". An item or element of the other type throws ClassCastException.
     */
    override fun invoke(item: Any): Unit = when (mode) {
        0 -> {
            val cardTypeToEdit = item as CardTypeDraft
            // Example: with keys "a" and "b", an item keyed "a" passes "a", and an item keyed "z"
            // passes "".
            var cardTypeFromTemplate = ""
            for (cardType in items as ItemList<CardTypeDraft>) {
                if (cardTypeToEdit.searchKey == cardType.searchKey) {
                    cardTypeFromTemplate = cardType.searchKey
                }
            }
            onEdit(cardTypeFromTemplate)
        }

        else -> {
            val scoreTypeToEdit = item as NamedItem
            Log.d("TemplateScoreTypesScreen", "Edit score type " + scoreTypeToEdit)
            var scoreTypeFromTemplate = ""
            for (scoreType in items as ItemList<NamedItem>) {
                if (scoreTypeToEdit.normalizedName == scoreType.normalizedName) {
                    Log.d(
                        "TemplateScoreTypesScreen",
                        "Edit score type id " + scoreType.normalizedName
                    )
                    scoreTypeFromTemplate = scoreType.normalizedName
                }
            }
            onEdit(scoreTypeFromTemplate)
        }
    }
}

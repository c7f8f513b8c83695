/*
 * Copies its values into a CardTypeDraft, then calls onDone: name into searchKey, label into name,
 * detail into label, count into cardType and timestampMillis into timePenalty.
 */
package app.sharing

import app.card.CardTypeDraft

class StateUpdateAction(
    val state: CardTypeDraft,
    val name: String,
    val label: String,
    val detail: String?,
    val count: Int,
    val timestampMillis: Long,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.searchKey = name
        state.name = label
        state.label = detail
        state.cardType = count
        state.timePenalty = timestampMillis
        onDone()
    }
}

package app.sharing

import app.card.Card

// Passes the received value on unchanged; variant tells which kind of value is expected.
private class ForwardingCallback(
    private val variant: Int,
    private val forwardingCallback: Function1<Any, Unit>,
) : (Any) -> Unit {

    /**
     * The cast runs before forwarding, so a value of the wrong type throws ClassCastException and
     * the callback is never called. Variant 0 expects a Card, and every other variant expects a
     * String.
     */
    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                val currentCard = value as Card
                forwardingCallback(currentCard)
            }

            1 -> {
                val historyId = value as String
                forwardingCallback(historyId)
            }

            else -> {
                val templateId = value as String
                forwardingCallback(templateId)
            }
        }
    }

}

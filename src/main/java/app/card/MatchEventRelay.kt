package app.card

/**
 * Relays a confirm event from the match screen to whoever set callback (MatchViewModel vibrates).
 */
class MatchEventRelay {
    var callback: (() -> Unit)? = null

    fun onConfirm() {
        callback?.invoke()
    }
}

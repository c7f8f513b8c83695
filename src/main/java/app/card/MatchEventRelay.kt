package app.card

/**
 * Hands the match screen's confirm events to MatchViewModel, which sets callback to vibrate once.
 */
class MatchEventRelay {
    var callback: () -> Unit = {}

    fun onConfirm() = callback()
}

package app.interaction

import app.card.Match2

/**
 * A match update pushed by the server: the referee's action (RESET, UNLINK or an update), the
 * code of the shared match it belongs to, and the match as sent.
 */
class MatchMessage {
    var action: String = ""
    var matchCode: String = ""
    lateinit var match: Match2

    /** The shared match's code, which MatchUpdateCoroutine compares with the followed match. */
    val matchId get() = matchCode
}

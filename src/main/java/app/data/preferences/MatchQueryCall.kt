/*
 * Defers one match API call that takes two strings: kind 0 unlinks a device, 1 shares a match, 2
 * inserts history, and any other kind links a device.
 */
package app.data.preferences

class MatchQueryCall(
    private val repository: MatchRepository,
    private val arg1: String,
    private val arg2: String,
    private val kind: Int,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        val api = repository.matchApiHelper
        return when (kind) {
            0 -> api.unlinkDevice(arg1, arg2)
            1 -> api.shareMatch(arg1, arg2)
            2 -> api.insertUserHistory(arg1, arg2)
            else -> api.linkDevice(arg1, arg2)
        }
    }
}

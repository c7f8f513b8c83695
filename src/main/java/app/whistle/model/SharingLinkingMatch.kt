/*
 * Immutable match-sharing state: an optional match code and two flags, also readable through
 * alternate getter names.
 */
package app.whistle.model

data class SharingLinkingMatch(
    val matchCode: String? = null,
    val sharingMatch: Boolean = false,
    val linkedToMatch: Boolean = false
) {
    // The names the app-link checks read
    val matchcode get() = matchCode
    val isSharing get() = sharingMatch
    val isLinked get() = linkedToMatch
}

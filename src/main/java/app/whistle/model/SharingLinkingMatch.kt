package app.whistle.model

/**
 * All fields are val, and matchCode stays null unless a value is passed in.
 */
data class SharingLinkingMatch(
    val matchCode: String? = null,
    val sharingMatch: Boolean = false,
    val linkedToMatch: Boolean = false
)

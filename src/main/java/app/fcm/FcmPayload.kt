package app.fcm

/**
 * A push message's generic action and extra (for example "signout" and the user's email), as
 * FcmSignOutHandler reads them: first the action, second the extra.
 */
typealias FcmPayload = Pair<String, String>

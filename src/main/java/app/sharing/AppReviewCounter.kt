package app.sharing

import app.whistle.model.UserPreferences

/** Finished matches between two review prompts, and the most prompts the user is asked. */
const val APP_REVIEW_MATCHES = 5
const val APP_REVIEW_MAX_ATTEMPTS = 3

/**
 * Counts one more finished match in the MOBILE_PREF_APP_REVIEW_* counters. Returns true when the
 * review prompt is due: APP_REVIEW_MATCHES matches since the last prompt (or since the start) and
 * fewer than APP_REVIEW_MAX_ATTEMPTS prompts so far; the prompt is then counted too.
 */
fun countMatchForReview(prefs: UserPreferences): Boolean {
    prefs.appReviewFinishedMatches += 1
    if (prefs.appReviewReviewAttempts >= APP_REVIEW_MAX_ATTEMPTS) return false
    if (prefs.appReviewFinishedMatches - prefs.appReviewAttemptsFinishedMatches < APP_REVIEW_MATCHES) return false
    prefs.appReviewReviewAttempts += 1
    prefs.appReviewAttemptsFinishedMatches = prefs.appReviewFinishedMatches
    prefs.appReviewAttemptsStartedMatches = prefs.appReviewStartedMatches
    return true
}

package app.sharing

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.callbacks.TaggedCallbackAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo

/**
 * Called when a match ends (finished, reset or synced): counts it in the stored review counters
 * and, when the prompt is due, asks Play for the review flow; TaggedCallbackAdapter kind 3
 * launches it once the review info arrives.
 */
fun checkAppReview(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    val prefs = authViewModel.getAppDataRepository().getAppData().userPreferences
    val due = countMatchForReview(prefs)
    authViewModel.saveUserPrefs(prefs)
    if (due) {
        val reviewManager = nl.lanlano.whistle.PlayFakes.reviewManager(matchViewModel.mainActivity)
        @Suppress("UNCHECKED_CAST")
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(TaggedCallbackAdapter(3, reviewManager, matchViewModel) as OnCompleteListener<ReviewInfo>)
    }
}

/*
 * Refreshes a Compose snapshot list from the view model's listA, then may run a delayed
 * pull-to-refresh follow-up. create forwards straight to invokeSuspend. That method clears items
 * before copying, so the list mirrors listA in order. Any entry with a null preview sets a flag
 * that leads, after a one-second wait, to the indicator animation and then onDone.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sharing

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.c
class ListRefreshCoroutine(
    val viewModel: app.auth2.MatchViewModel,
    val items: androidx.compose.runtime.snapshots.SnapshotStateList<app.card.Match2>,
    val preferences: app.prefs.AppPreferences,
    val refresher: androidx.compose.material3.pulltorefresh.PullToRefreshState,
    val onDone: () -> kotlin.Unit,
    val snackbar: androidx.compose.material3.Q5_2
) {

    suspend fun create(scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        viewModel.isPaused = false
        var needsWake = false
        items.clear()
        val pt = viewModel.listA
        for (element in pt) {
            if (element.preview == null) {
                needsWake = true
            }
            items.add(element)
        }
        // Returns before the delay, the indicator animation and the hint when the setting is off,
        // but items has already been refilled by then.
        if (!preferences.settings.enabled.value) {
            return
        }
        // entries without a preview are refreshed after a short wait
        if (needsWake) {
            kotlinx.coroutines.delay(1000L)
            // The pull indicator is drawn to its threshold (R8's W.u_2.a), then the screen refreshes.
            refresher.animateToThreshold()
            onDone()
        }
        if (preferences.settings.showHints) {
            snackbar.c(MutatePriority.Default)
        }
        return
    }
}

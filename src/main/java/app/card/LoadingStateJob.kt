/*
 * Suspends in pulseWhileEnabled, passing the loading flag and both states through unchanged.
 */
package app.card

import androidx.compose.runtime.MutableState

suspend fun LoadingStateJob(
    isLoading: Boolean,
    loadingState: MutableState<Boolean>,
    dataState: MutableState<Map<String, String>?>
) {
    pulseWhileEnabled(isLoading, loadingState, dataState)
}

/*
 * Waits one second inside the calling coroutine, then asks MatchStorageUtils to refresh with the
 * given context, reload flag and settings step.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.MatchStorageUtils
import kotlinx.coroutines.delay

suspend fun DelayedRefresh(
    context: Context,
    reloadWhistleApiResults: MutableState<Boolean>,
    settingsStep: MutableIntState
) {
    delay(1000)
    MatchStorageUtils.refresh(context, reloadWhistleApiResults, settingsStep)
}

/*
 * Runs a loop that updates a readable refresh age twice a second until the caller sets the
 * refreshing flag to false. It marks the status expired once the last status time is more than
 * five seconds old. It formats the time since the last refresh in seconds, in minutes, or in hours
 * and minutes.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import nl.lanlano.whistle.R

suspend fun refreshStatus(
    isRefreshing: MutableState<Boolean>,
    lastStatusTime: MutableLongState,
    lastRefreshTime: MutableLongState,
    context: Context,
    statusExpired: MutableState<Boolean>,
    statusText: MutableState<String>,
) {
    isRefreshing.value = true
    while (isRefreshing.value) {
        // a status older than five seconds counts as expired
        if ((System.currentTimeMillis() - lastStatusTime.longValue) > 5000) {
            // Zeroing the time keeps every later pass past the five-second limit until a new
            // status time is written.
            lastStatusTime.longValue = 0L
            statusExpired.value = true
        }
        if (lastRefreshTime.longValue == 0L) {
            statusText.value = context.getString(R.string.mobile_account_tv_detail_status_refresh_not_up_to_date)
        } else {
            val refreshTime = ((System.currentTimeMillis() - lastRefreshTime.longValue) / 1000)
            val timetext = if (refreshTime < 2) {
                "${refreshTime} ${context.getString(R.string.generic_second)}"
            } else if (refreshTime < 60) {
                "${refreshTime} ${context.getString(R.string.generic_seconds)}"
            } else if (refreshTime < 120) {
                "${(refreshTime / 60)} ${context.getString(R.string.generic_minute)}"
            } else if (refreshTime < 3600) {
                "${(refreshTime / 60)} ${context.getString(R.string.generic_minutes)}"
            } else {
                val hours = ((refreshTime) / 3600)
                // Uses integer division throughout, so 4000 s gives 1 hour and (4000 - 3600) / 60
                // = 6 minutes. A count of 0 or 1 takes the singular word.
                val minutes = ((refreshTime - 3600*hours) / 60)
                "${hours} ${if (hours <= 1) context.getString(R.string.generic_hour) else context.getString(R.string.generic_hours)} ${minutes} ${if (minutes <= 1) context.getString(R.string.generic_minute) else context.getString(R.string.generic_minutes)}"
            }
            statusText.value = context.getString(R.string.mobile_account_tv_detail_status_refreshed, timetext)
        }
        delay(500L)
    }
}

/*
 * Checks the clock offset once a minute while recording and asks ntpClock for fresh time on large
 * drift or periodically. It sets isRecording true itself, so the loop ends only after that flag is
 * cleared, noticed after the current 60-second delay.
 */
package app.auth2

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun MatchViewModel.ntpSyncLoop() {
    var ntpSequence = 0
    this.isRecording = true
    while (this.isRecording) {
        // Wall time minus time since boot stays fixed unless the system clock jumps, so any shift
        // shows up here.
        val currentTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val variationInNTP = this.timeOffset - currentTimeOffset
        var label = this.logTag
        var message = "Checking NTP update - variation: $variationInNTP"
        Log.d(label, message)
        // Resync when the clock drifted more than 350 ms, otherwise every 60th check
        if (variationInNTP > 350L || variationInNTP < -350L) {
            ntpSequence = 60
        }
        if (ntpSequence == 60) {
            Log.d(this.logTag, "Updating time via NTP")
            ntpSequence = 0
            // 60 checks at 60 s apart means about one hour between routine resyncs.
            this.timeOffset = currentTimeOffset
            System.currentTimeMillis()
            isInitialized = true
            ntpClock.requestTime()
        }
        ntpSequence++
        delay(60000L)
    }
}

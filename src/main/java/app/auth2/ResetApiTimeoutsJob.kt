package app.auth2

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Performs a task every 500 ms until all timeouts have been reset.
 */
internal suspend fun AuthViewModel.resetApiTimeouts() {
    // Each 500 ms tick clears any request marker older than 5000 ms. The loop repeats while either
    // marker is non-zero. For example, a marker set at t=1000 is cleared on the first tick after
    // t=6000.
    var isBusy = true
    var count = 0
    while (isBusy) {
        Log.d(logTag, "resetAPITimeouts tick $count")
        val currentTime = System.currentTimeMillis()
        if (appDataRepository.appData.tokenExpiry > 0 &&
            (currentTime - appDataRepository.appData.tokenExpiry) > 5000) {
            Log.d(logTag, "resetAPITimeouts timeout accessTokenRequested")
            appDataRepository.setTokenExpiry(0)
        }
        if (appDataRepository.appData.registeringDeviceTimeStamp > 0 &&
            (currentTime - appDataRepository.appData.registeringDeviceTimeStamp) > 5000) {
            Log.d(logTag, "resetAPITimeouts timeout deviceRegistrationRequested")
            appDataRepository.appData.registeringDeviceTimeStamp = 0
        }
        // The delay also runs on the last pass, so a call takes at least 500 ms. The markers are
        // read after it: one set meanwhile (resetTimeouts starts no second job while this one
        // runs) keeps the loop going instead of never being cleared.
        delay(500)
        isBusy =
            appDataRepository.appData.tokenExpiry != 0L ||
                    appDataRepository.appData.registeringDeviceTimeStamp != 0L
        count++
        Log.d(logTag, "resetAPITimeouts continue? $isBusy")
    }
}

/*
 * Sets up the TV device detail screen when run as a coroutine. It derives the tablet flag, finds
 * the stored device with the requested id and seeds default texts on the TV match view model. It
 * then starts three background jobs: the stats loop runs in the view model's own scope, while the
 * status refresh and the live view updater run in scope. The refresh Job is saved in job. invoke
 * returns as soon as the jobs are launched, and the coroutineScope argument is not used.
 */
package app.ui.account

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.auth2.MatchStatsLoop
import app.card.LinkedDevice
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

class TvDetailLoader(
    val configuration: Configuration,
    val catalog: MatchViewModel,
    val detailState: TvMatchViewModel,
    val context: Context,
    val job: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val isTablet: MutableState<Boolean>,
    val screenState: AppPreferences,
    val deviceId: Int,
    val selectedDevice: MutableState<LinkedDevice>,
    val deviceName: MutableState<String>,
    val loading: MutableState<Boolean>,
    val lastUpdate: MutableLongState,
    val refreshTime: MutableLongState,
    val statusExpired: MutableState<Boolean>,
    val statusText: MutableState<String>,
    val isStatusRequested: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val model: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Orientation 2 is landscape, which needs more than 840dp; other orientations need more
        // than 600dp. A landscape width of 800dp gives false and a portrait width of 700dp gives
        // true.
        isTablet.value = if (configuration.orientation == 2) {
            configuration.screenWidthDp > 840
        } else {
            configuration.screenWidthDp > 600
        }
        val devices = MatchStorageUtils.parseDevicesJson(
            MatchStorageUtils.loadDevicesJson(catalog.mainActivity)
        )
        // Every device is logged and checked, so with duplicate ids the last match wins; with no
        // match, selectedDevice and deviceName keep their earlier values.
        for (device in devices) {
            Log.d("AccountTVDetailScreen", "Device loaded: $device ${screenState.uiState.value.status}")
            if (device.deviceId == deviceId) {
                selectedDevice.value = device
                // Fall back to "manufacturer model" when the device has no name.
                deviceName.value = selectedDevice.value.name.ifEmpty {
                    "${selectedDevice.value.manufacturer} ${selectedDevice.value.model}"
                }
            }
        }
        // These defaults are set before the loops below are launched, so they are already in place
        // when those coroutines start.
        detailState.lastMessage.value = context.getString(R.string.mobile_account_tv_settings_ticker_defaulttext)
        detailState.defaultHomeName = context.resources.getString(R.string.generic_home_team)
        detailState.defaultAwayName = context.getString(R.string.generic_away_team)
        // Launched in detailState's viewModelScope, so this loop is cancelled along with that view
        // model, not with scope.
        detailState.viewModelScope.launch(
            Dispatchers.IO,
            block = { MatchStatsLoop(
                detailState,
                context
            ).run() }
        )
        // The refresh Job is stored in job.element so code sharing this Ref can reach the running
        // refresh.
        job.element = scope.launch(
            Dispatchers.IO,
            block = { refreshStatus(
                loading,
                lastUpdate,
                refreshTime,
                context,
                statusExpired,
                statusText
            ) }
        )
        // The live view updater runs on the main dispatcher and shares lastUpdate and
        // statusExpired with the refresh job started above.
        scope.launch(
            Dispatchers.Main,
            block = WebLiveViewModel(
                lastUpdate,
                isStatusRequested,
                isLoading,
                model,
                catalog,
                deviceId,
                statusExpired,
                null
            )
        )
    }
}

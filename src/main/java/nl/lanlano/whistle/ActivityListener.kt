package nl.lanlano.whistle

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * The activity's install state listener for an app update: once the update is downloaded, the
 * match view model's updateDownloaded is set, as when the update check finds it downloaded.
 */
class ActivityListener(private val activity: MainMobileActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        Log.d(activity.logTag, "Install state ${state.installStatus()}")
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.matchViewModel.updateDownloaded.value = true
        }
    }
}

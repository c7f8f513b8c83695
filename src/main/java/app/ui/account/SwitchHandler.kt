package app.ui.account

import androidx.compose.runtime.DisposableEffectScope
import app.auth2.AuthViewModel

/**
 * Single callback whose action depends on kind: 0 returns a DisposeAction, 1 sets the
 * notification permission status, and any other value the location permission status and heatmap.
 */
class SwitchHandler(
    private val viewModel: AuthViewModel,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as DisposableEffectScope
                return DisposeAction(0, viewModel)
            }
            1 -> {
                // A true argument stores status 2 and false stores status 1, then the preferences are
                // saved. A non-Boolean argument throws ClassCastException.
                val useRemoteVideo = p1 as Boolean
                if (useRemoteVideo) {
                    viewModel.appDataRepository.getAppData().settings.notificationPermissionStatus = 2
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().settings)
                } else {
                    viewModel.appDataRepository.getAppData().settings.notificationPermissionStatus = 1
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().settings)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 and 1 reaches this branch. Both fields are written
                // before saveUserPrefs is called.
                val hasPremiumAccess = p1 as Boolean
                if (hasPremiumAccess) {
                    viewModel.appDataRepository.getAppData().settings.locationPermissionStatus = 2
                    viewModel.appDataRepository.getAppData().settings.createHeatmap = true
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().settings)
                } else {
                    viewModel.appDataRepository.getAppData().settings.locationPermissionStatus = 1
                    viewModel.appDataRepository.getAppData().settings.createHeatmap = false
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().settings)
                }
                return Unit
            }
        }
    }
}

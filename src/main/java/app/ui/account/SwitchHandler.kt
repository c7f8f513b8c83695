package app.ui.account

import androidx.compose.runtime.DisposableEffectScope
import app.auth2.AuthViewModel

/**
 * Single callback whose action depends on kind: 0 returns a DisposeAction, 1 sets session mode,
 * and any other value sets session level and enabled.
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
                // A true argument stores mode 2 and false stores mode 1, then the session is
                // saved. A non-Boolean argument throws ClassCastException.
                val useRemoteVideo = p1 as Boolean
                if (useRemoteVideo) {
                    viewModel.appDataRepository.getAppData().session.mode = 2
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().session)
                } else {
                    viewModel.appDataRepository.getAppData().session.mode = 1
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().session)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 and 1 reaches this branch. Both fields are written
                // before saveUserPrefs is called.
                val hasPremiumAccess = p1 as Boolean
                if (hasPremiumAccess) {
                    viewModel.appDataRepository.getAppData().session.level = 2
                    viewModel.appDataRepository.getAppData().session.enabled = true
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().session)
                } else {
                    viewModel.appDataRepository.getAppData().session.level = 1
                    viewModel.appDataRepository.getAppData().session.enabled = false
                    viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().session)
                }
                return Unit
            }
        }
    }
}

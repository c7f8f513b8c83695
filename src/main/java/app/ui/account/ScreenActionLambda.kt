package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import nl.lanlano.whistle.R

/**
 * One-argument callback shared by several screens; kind picks the action. Kind 9 takes the answer
 * to the settings screen's notification permission request (first the view model, second the
 * context, third the text state): status 2 when granted, 1 when denied, saved and shown as text.
 */
class ScreenActionLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            9 -> {
                val granted = p1 as Boolean
                val authViewModel = first as AuthViewModel
                val context = second as Context
                val settings = authViewModel.appDataRepository.getAppData().settings
                Log.d("SettingsScreen", "Zet notification permission " + if (granted) 2 else 1)
                settings.notificationPermissionStatus = if (granted) 2 else 1
                authViewModel.saveUserPrefs(settings)
                (third as MutableState<String>).value = context.resources.getString(
                    if (granted) R.string.wear_settings_notifications_permission_allowed else R.string.wear_settings_notifications_permission_denied
                )
            }
        }
    }
}

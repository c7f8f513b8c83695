package nl.lanlano.whistle

import android.util.Log
import androidx.compose.ui.platform.K_2
import app.auth.NoApiOptions
import app.auth.WearableClientProvider
import app.parcel.ApiSettings
import com.google.android.gms.wearable.internal.e
import kotlinx.coroutines.CoroutineScope

class WearSetupCoroutine(private val activity: MainMobileActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole setup is skipped while isStartingUp is true. Nothing here retries, so setup
        // happens only if this runs after startup has finished.
        if (!K_2.f(activity).isStartingUp.value) {
            Log.d(activity.logTag, "setupWearCommunication()")
            val capabilityTask = e(
                activity,
                activity,
                WearableClientProvider.API,
                NoApiOptions.INSTANCE,
                ApiSettings.DEFAULT
            ).g()
            capabilityTask.a(WearCapabilityCallback(activity, 0))
        }
    }
}

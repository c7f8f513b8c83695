package nl.lanlano.whistle.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import nl.lanlano.whistle.WearServiceConnection
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app's match service and Robolectric leaves to the host, on every unbind and
 * bind: when the activity has unbound from it (its onPause hands the service a running match), the last
 * client gone, the service's onUnbind; when the activity binds again, onRebind, as onUnbind answered true.
 * Robolectric's unbindService puts the connection on its unbound list and its bindService takes it off again.
 */
class ServiceRebinding(private val app: Application, private val service: Service, private val bind: Intent) : Application.ActivityLifecycleCallbacks {
    private var unbound = false
    private var rebind = false

    private fun unboundNow() = shadowOf(app).unboundServiceConnections.any { it is WearServiceConnection }

    override fun onActivityPaused(activity: Activity) {
        if (!unbound && unboundNow()) {
            unbound = true
            rebind = service.onUnbind(bind)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        if (unbound && !unboundNow()) {
            unbound = false
            if (rebind) service.onRebind(bind)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

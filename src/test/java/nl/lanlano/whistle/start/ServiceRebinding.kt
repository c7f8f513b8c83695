package nl.lanlano.whistle.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import nl.lanlano.whistle.WearServiceConnection
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app's match service and Robolectric leaves to the host: when the activity
 * has unbound from it (its onPause hands the service a running match), the service's onUnbind; when the
 * activity binds again, onRebind, as onUnbind answered true.
 */
class ServiceRebinding(private val app: Application, private val service: Service, private val bind: Intent) : Application.ActivityLifecycleCallbacks {
    private var unbinds = 0
    private var rebind = false

    private fun count(connections: List<*>) = connections.count { it is WearServiceConnection }

    override fun onActivityPaused(activity: Activity) {
        val unbound = count(shadowOf(app).unboundServiceConnections)
        if (unbound > unbinds) {
            unbinds = unbound
            rebind = service.onUnbind(bind)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        if (rebind && count(shadowOf(app).boundServiceConnections) > 0) {
            rebind = false
            service.onRebind(bind)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

package nl.lanlano.whistle.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.google.android.gms.maps.StandInMap
import com.google.firebase.provider.FirebaseInitProvider
import nl.lanlano.whistle.data.service.MobileMatchManagerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app around its start and Robolectric leaves to the host: it starts the
 * manifest's content providers (Firebase's init provider) with the application, and when the activity
 * binds to the app's own match service it creates the service and hands over its binder.
 */
fun hostApp(app: Application) {
    // Firebase's own background work fails here (no Google servers, no Play services), and Crashlytics' handler would
    // then end the VM with System.exit: the failures of Firebase's threads are printed instead; any other thread's go on
    // to Crashlytics.
    val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
        if (thread.name.startsWith("Firebase") || crashHandler == null) e.printStackTrace() else crashHandler.uncaughtException(thread, e)
    }
    // Play services' Maps renderer, which the host lacks: the stand-in takes its place.
    StandInMap().install()
    // Firebase sessions' lifecycle service, which the manifest declares (internal to the library, so named): its client binds
    // to it with the process id as the action; given no binder, it sent its lifecycle events to a null messenger and failed
    val sessionsService = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(android.app.Service::class.java)
    val sessions = Intent(app, sessionsService).setAction(android.os.Process.myPid().toString()).setPackage(app.packageName)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, ComponentName(app, sessionsService),
        Robolectric.setupService(sessionsService).onBind(sessions))
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "nl.lanlano.whistle.firebaseinitprovider")
    // This host has no credential service: Credential Manager then takes the provider that a service of the app names,
    // as on a device without one, here the passkey stand-in of stubs/ (standin.PasskeyProvider)
    org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
    shadowOf(app.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
        packageName = app.packageName
        name = "standin.PasskeyProvider"
        metaData = android.os.Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", "standin.PasskeyProvider") }
    })
    // Play services, whose push registration gives Firebase messaging the app's push token: a package of that name
    // (a version that takes registration requests as messages) and the push registration stand-in of stubs/ as its service
    shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
        packageName = "com.google.android.gms"
        @Suppress("DEPRECATION") versionCode = 250000000
        applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.android.gms" }
    })
    val register = Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms")
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(register, ComponentName("com.google.android.gms", "standin.PushRegistration"),
        android.os.Messenger(standin.PushRegistration()).binder)
    val service = Robolectric.setupService(MobileMatchManagerService::class.java)
    val bind = Intent(app, MobileMatchManagerService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, MobileMatchManagerService::class.java), service.onBind(bind))
    // The activity unbinding from the service and binding again: the service's onUnbind and onRebind.
    app.registerActivityLifecycleCallbacks(ServiceRebinding(app, service, bind))
}

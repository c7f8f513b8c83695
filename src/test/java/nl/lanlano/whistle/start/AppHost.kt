package nl.lanlano.whistle.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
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
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "nl.lanlano.whistle.firebaseinitprovider")
    val service = Robolectric.setupService(MobileMatchManagerService::class.java)
    val bind = Intent(app, MobileMatchManagerService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, MobileMatchManagerService::class.java), service.onBind(bind))
}

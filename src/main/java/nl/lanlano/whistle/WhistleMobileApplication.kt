package nl.lanlano.whistle

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt application class that holds the manager for the generated app component and hands that
 * component out through generatedComponent() and componentManager().
 */
@HiltAndroidApp
class WhistleMobileApplication : Application(), GeneratedComponentManagerHolder {
    val external_javacomponentManager = H4.d(
        ComponentBuilderImpl(this@WhistleMobileApplication)
    )
    override fun generatedComponent(): Any {
        return external_javacomponentManager.generatedComponent()
    }

    override fun componentManager(): H4.d {
        return external_javacomponentManager
    }

    var external_javacomponentInitialized = false
    override fun onCreate() {
        // The flag makes this run only once, and it runs before super.onCreate(), so the component
        // exists before Application.onCreate does its work.
        if (!external_javacomponentInitialized) {
            external_javacomponentInitialized = true
            // Forces the generated component to be created and checks its type
            external_javacomponentManager.generatedComponent() as WhistleMobileApplication_GeneratedInjector
        }
        super.onCreate()
    }
}

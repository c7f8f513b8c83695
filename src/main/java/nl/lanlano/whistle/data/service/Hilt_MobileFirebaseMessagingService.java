/*
 * Gets the service's dependencies from a ServiceComponentManager that is created on first request
 * under a lock and then cached. inject casts the component to the service's injector and asks it
 * to fill this instance, at most once.
 */
package nl.lanlano.whistle.data.service;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MobileFirebaseMessagingService: in onCreate, before the service's own onCreate work, its fields are injected
 * from a service component built on the application's singleton component.
 */
public abstract class Hilt_MobileFirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This is set before injecting, so a second call to inject, whether from onCreate or a
     * subclass, does nothing.
     */
    private boolean injected = false;

    Hilt_MobileFirebaseMessagingService() {
        super();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are ready before the messaging
        // service's own setup and any message callback.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            // A second null check under the lock keeps two threads from both creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MobileFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectMobileFirebaseMessagingService(UnsafeCasts.<MobileFirebaseMessagingService>unsafeCast(this));
        }
    }
}

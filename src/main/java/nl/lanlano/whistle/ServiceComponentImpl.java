/*
 * Service-level component that fills fields of three services from the singleton component. The
 * wear listener service and the messaging service each get the AppPreferences value from
 * provider2. The match manager service gets a Kotlin lazy wrapping the ILocationService from
 * provider28. Only the singleton reference is kept, so every injection reads the singleton's
 * providers at call time.
 */
package nl.lanlano.whistle;

import app.prefs.AppPreferences;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import nl.lanlano.whistle.data.location.ILocationService;
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService;
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService_GeneratedInjector;
import nl.lanlano.whistle.data.service.MobileMatchManagerService;
import nl.lanlano.whistle.data.service.MobileMatchManagerService_GeneratedInjector;
import nl.lanlano.whistle.data.service.WearToMobileListenerService;
import nl.lanlano.whistle.data.service.WearToMobileListenerService_GeneratedInjector;

public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, MobileFirebaseMessagingService_GeneratedInjector, MobileMatchManagerService_GeneratedInjector, WearToMobileListenerService_GeneratedInjector {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void injectWearToMobileListenerService(WearToMobileListenerService wearToMobileListenerService) {
        // Whether both services receive one shared AppPreferences object depends on provider2,
        // which SingletonComponentImpl creates through K_2.h and not through a DoubleCheck
        // wrapper.
        wearToMobileListenerService.appData = (AppPreferences) singletonComponent.provider2.get();
    }

    @Override
    public final void injectMobileFirebaseMessagingService(
            MobileFirebaseMessagingService mobileFirebaseMessagingService) {
        mobileFirebaseMessagingService.appData = (AppPreferences) singletonComponent.provider2.get();
    }

    /**
     * provider28 sits behind DoubleCheck in SingletonComponentImpl, and lazyOf wraps a value that
     * has already been obtained. So the location service is fetched at injection time, and every
     * service gets the same cached instance.
     */
    @Override
    public final void injectMobileMatchManagerService(MobileMatchManagerService mobileMatchManagerService) {
        // A new lazy is built per injection around the value from the singleton location provider.
        mobileMatchManagerService.locationProvider = kotlin.LazyKt.lazyOf((ILocationService) singletonComponent.provider28.get());
    }
}

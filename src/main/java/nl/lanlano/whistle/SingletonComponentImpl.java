package nl.lanlano.whistle;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

/**
 * Application-wide component. Each provider field is built from this component and an integer id;
 * ids 0 to 28 each appear exactly once, and only the id, not the field name, is passed on, so
 * changing an id changes what that field supplies.
 */
public final class SingletonComponentImpl implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, WhistleMobileApplication_GeneratedInjector {
    public final I4.a_2 module;
    public final SingletonComponentImpl self;
    public final Provider providesWebClientIdProvider;
    public final Provider getActivityProvider;
    public final Provider getAuthActivityProvider;
    public final Provider provideApplicationContextProvider;
    public final Provider providesAppPreferencesProvider;
    public final Provider provideProjectIdProvider;
    public final Provider provideApplicationIdProvider;
    public final Provider provideApiKeyProvider;
    public final Provider provideApplicationProvider;
    public final Provider provideStorageBucketProvider;
    public final Provider provideFirebaseOptionsProvider;
    public final Provider provideFirebaseApp$firebase_common_releaseProvider;
    public final Provider bindFirebaseInstallationsApi$firebase_installations_releaseProvider;
    public final Provider firebaseInstallationsRegistrarProvider;
    public final Provider firebaseInstallationsRegistrarProvider2;
    public final Provider mapOfClassOfAndProviderOfRegistrarProvider;
    public final Provider componentRegistrarProcessorProvider;
    public final Provider coreComponentProvider;
    public final Provider buildInfoComponentProvider;
    public final Provider providesComponentMonitorProvider;
    public final Provider providesProcessInfoHelperProvider;
    public final Provider providesFirebaseAppLifecycleListenerProvider;
    public final Provider lifecycleComponentProvider;
    public final Provider dataCollectionComponentProvider;
    public final Provider providesApplicationProvider;
    public final Provider provideFirebaseAppProvider;
    public final Provider firebaseFirestoreProvider;
    public final Provider asyncQueueExecutorsProvider;
    public final Provider provideAppLocationServiceProvider;

    public SingletonComponentImpl(I4.a_2 module) {
        // self is set first because every provider below receives this.self; moved later, they
        // would receive null, since a final field reads as null before its assignment.
        this.self = this;
        this.module = module;
        // Fields are assigned in no id order; ids 0 to 24 are built through K_2.h, so add new ones
        // by id, not by position.
        this.providesWebClientIdProvider = androidx.compose.ui.platform.K_2.h(this.self, 0);
        this.providesAppPreferencesProvider = androidx.compose.ui.platform.K_2.h(this.self, 2);
        this.getActivityProvider = androidx.compose.ui.platform.K_2.h(this.self, 1);
        this.getAuthActivityProvider = androidx.compose.ui.platform.K_2.h(this.self, 7);
        this.provideApplicationContextProvider = androidx.compose.ui.platform.K_2.h(this.self, 9);
        this.provideProjectIdProvider = androidx.compose.ui.platform.K_2.h(this.self, 8);
        this.provideApplicationIdProvider = androidx.compose.ui.platform.K_2.h(this.self, 10);
        this.provideApiKeyProvider = androidx.compose.ui.platform.K_2.h(this.self, 6);
        this.provideApplicationProvider = androidx.compose.ui.platform.K_2.h(this.self, 5);
        this.provideStorageBucketProvider = androidx.compose.ui.platform.K_2.h(this.self, 4);
        this.provideFirebaseOptionsProvider = androidx.compose.ui.platform.K_2.h(this.self, 3);
        this.provideFirebaseApp$firebase_common_releaseProvider = androidx.compose.ui.platform.K_2.h(this.self, 15);
        this.bindFirebaseInstallationsApi$firebase_installations_releaseProvider = androidx.compose.ui.platform.K_2.h(this.self, 14);
        this.firebaseInstallationsRegistrarProvider = androidx.compose.ui.platform.K_2.h(this.self, 13);
        this.firebaseInstallationsRegistrarProvider2 = androidx.compose.ui.platform.K_2.h(this.self, 12);
        this.mapOfClassOfAndProviderOfRegistrarProvider = androidx.compose.ui.platform.K_2.h(this.self, 11);
        this.componentRegistrarProcessorProvider = androidx.compose.ui.platform.K_2.h(this.self, 18);
        this.coreComponentProvider = androidx.compose.ui.platform.K_2.h(this.self, 17);
        this.buildInfoComponentProvider = androidx.compose.ui.platform.K_2.h(this.self, 16);
        this.providesComponentMonitorProvider = androidx.compose.ui.platform.K_2.h(this.self, 21);
        this.providesProcessInfoHelperProvider = androidx.compose.ui.platform.K_2.h(this.self, 20);
        this.providesFirebaseAppLifecycleListenerProvider = androidx.compose.ui.platform.K_2.h(this.self, 19);
        this.lifecycleComponentProvider = androidx.compose.ui.platform.K_2.h(this.self, 24);
        this.dataCollectionComponentProvider = androidx.compose.ui.platform.K_2.h(this.self, 23);
        this.providesApplicationProvider = androidx.compose.ui.platform.K_2.h(this.self, 22);
        // Ids 25 to 28 are built as DependencyProvider and wrapped by dagger.internal.DoubleCheck.provider,
        // unlike the K_2.h fields above.
        this.provideFirebaseAppProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 27));
        this.firebaseFirestoreProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 26));
        this.asyncQueueExecutorsProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 25));
        this.provideAppLocationServiceProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 28));
    }

    @Override
    public final ComponentBuilderImpl a() {
        return new ComponentBuilderImpl(self);
    }

    @Override
    public final ComponentBuilderImpl b() {
        return new ComponentBuilderImpl(self);
    }
}

/*
 * Retained-scope component that creates activity component builders tied to itself and the
 * singleton component. It also serves one retained lifecycle object. That object comes from
 * ActivityRetainedLifecycleProvider behind a DoubleCheck wrapper created once in the constructor.
 * Only the singleton reference and that wrapper are shared by everything the component hands out.
 */
package nl.lanlano.whistle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self;
    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // getActivityRetainedLifecycle() reads through this DoubleCheck wrapper, so whether callers share one lifecycle depends on
        // the wrapper, not on the provider.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilderImpl activityComponentBuilder() {
        // Each call returns a new builder. The self passed in is this same instance, so every
        // activity component made here shares one retained parent.
        return new ActivityComponentBuilderImpl(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}

/*
 * Provider that creates a new RetainedLifecycleImpl on every get() call and caches nothing itself.
 */
package nl.lanlano.whistle;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}

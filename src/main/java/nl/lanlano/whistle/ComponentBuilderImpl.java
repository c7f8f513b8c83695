package nl.lanlano.whistle;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * One builder type serves both the retained and the service component; it only holds the object it
 * was given.
 */
public final class ComponentBuilderImpl implements WhistleMobileApplication_HiltComponents$ActivityRetainedC$Builder, WhistleMobileApplication_HiltComponents$ServiceC$Builder, ComponentSupplier {
    public final Object application;

    public ComponentBuilderImpl(Object application) {
        this.application = application;
    }
}

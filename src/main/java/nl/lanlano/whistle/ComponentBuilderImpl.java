package nl.lanlano.whistle;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * One builder type serves the application as its component supplier (holding the application) and
 * the singleton component as the retained component's builder (holding that component); it only
 * holds the object it was given. The service component has its own builder,
 * ServiceComponentBuilderImpl.
 */
public final class ComponentBuilderImpl implements WhistleMobileApplication_HiltComponents$ActivityRetainedC$Builder, ComponentSupplier {
    public final Object application;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentBuilderImpl(Object application) {
        this.application = application;
    }

    /**
     * Called once by the application's component manager: the singleton component is built on the
     * application as its context.
     */
    @Override
    public final Object get() {
        return new SingletonComponentImpl(new I4.a_2((android.content.Context) application));
    }

    @Override
    public final ComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl((SingletonComponentImpl) application);
    }
}

/*
 * Builder for the view-model component. It carries the singleton and retained components from its
 * creator and records the saved-state handle and view-model lifecycle passed in. build() passes
 * the two parents and the saved-state handle to ViewModelComponentImpl.
 */
package nl.lanlano.whistle;

public final class ViewModelComponentBuilderImpl implements WhistleMobileApplication_HiltComponents$ViewModelC$Builder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;
    public dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                         ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelComponentBuilderImpl savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        // The cast accepts only the RetainedLifecycleImpl implementation; any other
        // ViewModelLifecycle makes it throw ClassCastException.
        this.viewModelLifecycle = (dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl) viewModelLifecycle;
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle);
    }
}

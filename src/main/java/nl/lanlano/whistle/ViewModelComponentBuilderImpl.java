package nl.lanlano.whistle;

/**
 * Holds the parents and per-view-model inputs; savedStateHandle and viewModelLifecycle stay null
 * until assigned.
 */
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
}

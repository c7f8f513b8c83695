/*
 * View-model component that maps the two view model classes to providers. AuthViewModel maps to
 * the ScopedValueProvider with id 0 and MatchViewModel to the one with id 1, each bound to the
 * singleton component and this component. It keeps the saved-state handle from its builder, and
 * its assisted map is always empty.
 */
package nl.lanlano.whistle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final androidx.lifecycle.SavedStateHandle savedStateHandle;
    public final ScopedValueProvider sharedMatchViewModelProvider;
    public final ScopedValueProvider sharedSaveViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl retainedComponent,
                                  androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        // Each component instance creates its own pair of providers, so the providers are not
        // shared between view-model components.
        this.sharedMatchViewModelProvider = new ScopedValueProvider(singletonComponent, this, 0);
        this.sharedSaveViewModelProvider = new ScopedValueProvider(singletonComponent, this, 1);
    }

    @Override
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Keys must match the names in ActivityComponentImpl.getHiltInternalFactoryFactory(); a key listed there but missing
        // here has no provider.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelMap = java.util.Map.of("app.auth2.AuthViewModel", (javax.inject.Provider) sharedMatchViewModelProvider, "app.auth2.MatchViewModel", (javax.inject.Provider) sharedSaveViewModelProvider);
        // A new class-keyed map is built on each call, but its two values are always the provider
        // fields created in the constructor.
        return dagger.internal.LazyClassKeyMap.of(viewModelMap);
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is built with assisted injection.
        return java.util.Collections.emptyMap();
    }
}

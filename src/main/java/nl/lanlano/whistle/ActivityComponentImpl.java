/*
 * Gives the Hilt view model factory its wiring at activity level. It names the two view model
 * classes the factory may create and supplies builders for the view-model component, each tied to
 * the same singleton and retained parents. The component holds only those two parent references,
 * so each method builds its map or builder anew on every call.
 */
package nl.lanlano.whistle;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainMobileActivity_GeneratedInjector {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Names of the view models that the Hilt view model factory may create.
        java.util.Map<String, Boolean> keyValueMap = java.util.Map.of("app.auth2.AuthViewModel", Boolean.TRUE, "app.auth2.MatchViewModel", Boolean.TRUE);
        // LazyClassKeyMap turns the string-keyed map into the class-keyed map that the factory
        // expects.
        java.util.Map<Class<?>, Boolean> factory = dagger.internal.LazyClassKeyMap.of(keyValueMap);
        // Each call creates a new view-model builder bound to the same two parents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(factory, new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent));
    }

    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // Returns the same two view model names as getHiltInternalFactoryFactory() in a map
        // rebuilt on each call, so a name added in one method has to be added in the other as
        // well.
        return dagger.internal.LazyClassKeyMap.of(java.util.Map.of("app.auth2.AuthViewModel", Boolean.TRUE, "app.auth2.MatchViewModel", Boolean.TRUE));
    }

    @Override
    public final ViewModelComponentBuilderImpl getViewModelComponentBuilder() {
        // Each call returns a separate builder, but every builder points at the same two parent
        // components held here.
        return new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent);
    }
}

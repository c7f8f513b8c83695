/*
 * Root component of the dependency graph, built on the I4.a_2 module value. Its constructor
 * creates all 29 provider fields, ids 0 to 28, each bound to this component. It hands out builders
 * for the retained and service components, and those builders keep a reference back to it. Ids 0
 * to 24 come from K_2.h, while ids 25 to 28 are DependencyProvider objects behind DoubleCheck.
 * Only the latter are known here to return one shared value. ServiceComponentImpl reads provider2
 * and provider28 directly.
 */
package nl.lanlano.whistle;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class SingletonComponentImpl implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, WhistleMobileApplication_GeneratedInjector {
    public final I4.a_2 module;
    /**
     * Alias of this, passed to every provider and child builder as the owning component.
     */
    public final SingletonComponentImpl self;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;

    public SingletonComponentImpl(I4.a_2 module) {
        this.self = this;
        this.module = module;
        // Fields are assigned in a fixed order that is not id order: 2 comes before 1, then 7, 9,
        // 8 and 10 come before 6, 5, 4 and 3. Each K_2.h call receives this component and the
        // numeric id.
        this.provider0 = androidx.compose.ui.platform.K_2.h(this.self, 0);
        this.provider2 = androidx.compose.ui.platform.K_2.h(this.self, 2);
        this.provider1 = androidx.compose.ui.platform.K_2.h(this.self, 1);
        this.provider7 = androidx.compose.ui.platform.K_2.h(this.self, 7);
        this.provider9 = androidx.compose.ui.platform.K_2.h(this.self, 9);
        this.provider8 = androidx.compose.ui.platform.K_2.h(this.self, 8);
        this.provider10 = androidx.compose.ui.platform.K_2.h(this.self, 10);
        this.provider6 = androidx.compose.ui.platform.K_2.h(this.self, 6);
        this.provider5 = androidx.compose.ui.platform.K_2.h(this.self, 5);
        this.provider4 = androidx.compose.ui.platform.K_2.h(this.self, 4);
        this.provider3 = androidx.compose.ui.platform.K_2.h(this.self, 3);
        this.provider15 = androidx.compose.ui.platform.K_2.h(this.self, 15);
        this.provider14 = androidx.compose.ui.platform.K_2.h(this.self, 14);
        this.provider13 = androidx.compose.ui.platform.K_2.h(this.self, 13);
        this.provider12 = androidx.compose.ui.platform.K_2.h(this.self, 12);
        this.provider11 = androidx.compose.ui.platform.K_2.h(this.self, 11);
        this.provider18 = androidx.compose.ui.platform.K_2.h(this.self, 18);
        this.provider17 = androidx.compose.ui.platform.K_2.h(this.self, 17);
        this.provider16 = androidx.compose.ui.platform.K_2.h(this.self, 16);
        this.provider21 = androidx.compose.ui.platform.K_2.h(this.self, 21);
        this.provider20 = androidx.compose.ui.platform.K_2.h(this.self, 20);
        this.provider19 = androidx.compose.ui.platform.K_2.h(this.self, 19);
        this.provider24 = androidx.compose.ui.platform.K_2.h(this.self, 24);
        this.provider23 = androidx.compose.ui.platform.K_2.h(this.self, 23);
        this.provider22 = androidx.compose.ui.platform.K_2.h(this.self, 22);
        // Ids 25 to 28 are built as DependencyProvider and wrapped by dagger.internal.DoubleCheck.provider,
        // unlike the K_2.h fields above.
        this.provider27 = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 27));
        // DoubleCheck.provider caches the first value its DependencyProvider returns, so every
        // later get() on provider25 to provider28 gives back that same object.
        this.provider26 = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 26));
        this.provider25 = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 25));
        this.provider28 = dagger.internal.DoubleCheck.provider(new DependencyProvider(this.self, 28));
    }

    @Override
    public final ComponentBuilderImpl retainedComponentBuilder() {
        // The retained-component builder is a ComponentBuilderImpl holding this component, and its
        // build() turns that into an ActivityRetainedComponentImpl.
        return new ComponentBuilderImpl(self);
    }

    @Override
    public final ServiceComponentBuilderImpl serviceComponentBuilder() {
        // Each call returns a new ServiceComponentBuilderImpl bound to this component.
        return new ServiceComponentBuilderImpl(self);
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Always an empty set, so this component adds no value to the FragmentGetContextFix
        // setting.
        return java.util.Collections.emptySet();
    }
}

/*
 * Keeps one ActivityComponentManager per activity, created on first request under a lock, and a
 * SavedStateHandleHolder that lives from onCreate to onDestroy. super.onCreate first runs the
 * context listener registered in the constructor. Only then is the holder taken from the component
 * manager, and onDestroy clears it.
 */
package nl.lanlano.whistle;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class of MainMobileActivity: the activity component is built from the retained component of
 * the application's graph when the context becomes available (MainActivityContextListener), and its
 * view models come from the Hilt view model factory.
 */
public abstract class Hilt_MainMobileActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * This is volatile so that the unlocked null check in componentManager sees a manager that
     * another thread has fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    boolean injected = false;

    Hilt_MainMobileActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The cast holds only when this object is a MainMobileActivity.
        addOnContextAvailableListener(new MainActivityContextListener((MainMobileActivity) this));
    }

    private void initSavedStateHandleHolder() {
        // If the application holds no Hilt component, no holder is set and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default creation extras, from which the view
            // models' SavedStateHandle is built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models the graph provides and leaves the rest to the
        // activity's usual factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

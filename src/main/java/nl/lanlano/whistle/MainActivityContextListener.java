/*
 * Listener called when the activity's context becomes available. It uses the activity's injected
 * flag so its block runs at most once per activity.
 */
package nl.lanlano.whistle;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final MainMobileActivity activity;

    public MainActivityContextListener(MainMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        MainMobileActivity activity = this.activity;
        // Runs the activity's injection only once.
        if (!activity.injected) {
            // The flag is set before the component lookup, so a repeated callback skips the whole
            // block.
            activity.injected = true;
            ((MainMobileActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
    }
}

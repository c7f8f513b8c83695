package I4;

import android.content.Context;

/**
 * The application context module: it holds the context the singleton component's bindings are
 * built on, read by the providers as module.context.
 */
public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}

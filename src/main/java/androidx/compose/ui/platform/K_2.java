package androidx.compose.ui.platform;

import app.prefs.AppPreferences;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import nl.lanlano.whistle.DependencyProvider;
import nl.lanlano.whistle.SingletonComponentImpl;

/**
 * The app's own helpers that R8 merged under this name.
 */
public final class K_2 {
    private K_2() {
    }

    /**
     * The activity's state holder: the app's one AppPreferences (binding 2 of the application's
     * graph), the same object its AuthViewModel holds as appDataRepository.appData.
     */
    public static AppPreferences f(android.app.Activity activity) {
        SingletonComponentImpl component = (SingletonComponentImpl) ((GeneratedComponentManagerHolder) activity.getApplication()).generatedComponent();
        return (AppPreferences) component.provider2.get();
    }

    /**
     * The singleton component's provider for binding id: DependencyProvider builds the binding on
     * the first get() and DoubleCheck keeps that one instance for every later get().
     */
    public static Provider h(SingletonComponentImpl component, int id) {
        return DoubleCheck.provider(new DependencyProvider(component, id));
    }

    /**
     * The string resource resId in the context's language; expression names the call in the
     * message of the NullPointerException a missing string would throw.
     */
    public static String i(int resId, android.content.Context context, String expression) {
        String text = context.getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    /** The string resource resId in the context's language. */
    public static String j(android.content.Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Sets state to the string resource resId; expression names the call in the message of the
     * NullPointerException a missing string would throw.
     */
    public static void t(android.content.Context context, int resId, String expression, androidx.compose.runtime.MutableState state) {
        state.setValue(i(resId, context, expression));
    }
}

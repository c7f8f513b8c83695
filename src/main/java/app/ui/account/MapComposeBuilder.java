package app.ui.account;

import kotlin.jvm.functions.Function0;

import saveable.StateSaver;

/**
 * Producer for a map state. Whatever init returns is discarded, and the state it received is what
 * gets returned.
 */
public final class MapComposeBuilder implements Function0 {
    public final DispatchFunction1 init;

    public MapComposeBuilder(DispatchFunction1 dispatchFunction1) {
        this.init = dispatchFunction1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StateSaver saver = com.google.maps.android.compose.h.h;
        // Creates a fresh state and hands it to the initializer before returning it.
        com.google.maps.android.compose.h state = com.google.maps.android.compose.a_2.a();
        this.init.invoke(state);
        return state;
    }
}

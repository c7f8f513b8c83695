/*
 * Factory for a map camera state. It builds a CameraPositionState at latitude and longitude 0,
 * with zoom, tilt and bearing all 0, lets init adjust it, and returns it.
 */
package app.ui.account;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.saveable.Saver;

public final class MapComposeBuilder implements Function0 {
    public final DispatchFunction1 init;

    public MapComposeBuilder(DispatchFunction1 dispatchFunction1) {
        this.init = dispatchFunction1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Saver saver = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
        // Creates a fresh state and hands it to the initializer before returning it.
        com.google.maps.android.compose.CameraPositionState state = com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f));
        // init runs before the return, so whatever it changes is already in place when the caller
        // first gets the state.
        this.init.invoke(state);
        return state;
    }
}

package app.sharing;

import kotlin.jvm.functions.Function0;

public final class MapInitializer implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the Saver first makes CameraPositionState initialize before the state is built.
        androidx.compose.runtime.saveable.Saver result = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
        return com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f));
    }
}

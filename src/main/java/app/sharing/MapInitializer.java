package app.sharing;

import kotlin.jvm.functions.Function0;

public final class MapInitializer implements Function0 {
    @Override
    public final Object invoke() {
        // Reading this static field first makes class h initialize before a_2.a() runs.
        i0.h result = com.google.maps.android.compose.h.h;
        return com.google.maps.android.compose.a_2.a();
    }
}

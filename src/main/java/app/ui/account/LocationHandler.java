/*
 * Turns a Location callback into a camera update on a map. A non-null location causes a block to
 * be handed to f5.x_2.i with the captured scope and the main dispatcher. That block runs
 * CameraMoveCoroutine (variant 0) or MoveCameraToLocation (any other variant) with the captured
 * camera state and the location. A null location does nothing.
 */
package app.ui.account;

import android.location.Location;

import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LocationHandler implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final CoroutineScope scope;
    public final CameraPositionState cameraState;

    /**
     * The camera state and scope are fixed for the lifetime of the handler, and only the location
     * changes from call to call.
     */
    public LocationHandler(CoroutineScope coroutineScope, CameraPositionState hVar, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.cameraState = hVar;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = K4.y_2.a;
        CoroutineScope coroutineScope = this.scope;
        CameraPositionState cameraState = this.cameraState;
        int i = this.variant;
        Location location = (Location) obj;
        switch (i) {
            case 0:
                // A null location is ignored. The unit value is still returned, so the caller sees
                // no difference.
                if (location != null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The block captures the location passed to this call, so each call starts its
                    // own camera update for its own position.
                    f5.x_2.i(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), (launchScope, continuation) -> new CameraMoveCoroutine(cameraState, location).run((kotlin.coroutines.Continuation) continuation), 2);
                }
                return unit;
            default:
                if (location != null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                    // Identical to variant 0 except for which class performs the move.
                    f5.x_2.i(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), (launchScope, continuation) -> new MoveCameraToLocation(cameraState, location).run((kotlin.coroutines.Continuation) continuation), 2);
                }
                return unit;
        }
    }
}

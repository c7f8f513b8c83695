/*
 * Fills a Compose state list with the linked devices loaded from storage, leaving out the device
 * whose id matches this phone's registration. invoke builds a fresh copy with the same captured
 * view model, preferences and list, then runs its body once. The body reads the stored devices
 * JSON through the main activity of the view model, parses it, and appends every device that does
 * not match.
 */
package app.ui.account;

import android.util.Log;

import app.auth2.MatchViewModel;
import app.common.MatchStorageUtils;
import app.card.LinkedDevice;
import app.whistle.model.DeviceRegistration;
import app.prefs.AppPreferences;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceLoadCoroutine extends Q4.g_2 implements Function2<Object, Object, Object> {
    public final MatchViewModel $loadingState;
    public final androidx.compose.runtime.snapshots.SnapshotStateList $devices;
    public final AppPreferences $stateHolder;

    public DeviceLoadCoroutine(MatchViewModel matchViewModel, AppPreferences appPreferences, androidx.compose.runtime.snapshots.SnapshotStateList itemList, Continuation continuation) {
        super(2, continuation);
        this.$loadingState = matchViewModel;
        this.$stateHolder = appPreferences;
        this.$devices = itemList;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        // Each start gets its own instance that shares the same three captured references, so
        // every copy appends to the same list.
        return new DeviceLoadCoroutine(this.$loadingState, this.$stateHolder, this.$devices, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceLoadCoroutine) g((CoroutineScope) obj, (Continuation) obj2)).j(K4.y_2.a);
    }

    @Override
    public final Object j(Object obj) {
        // The incoming result object goes to K4.a_2.e before any work is done.
        K4.a_2.e(obj);
        // Keep every linked device except the one registered on this phone.
        for (LinkedDevice linkedDevice : (ArrayList<LinkedDevice>) MatchStorageUtils.INSTANCE.parseDevicesJson(MatchStorageUtils.INSTANCE.loadDevicesJson(this.$loadingState.getMainActivity()))) {
            AppPreferences appPreferences = this.$stateHolder;
            int i = ((DeviceRegistration) appPreferences.deviceRegistration.getValue()).getDeviceId();
            Log.d("AccountDevicesScreen", "Device loaded: " + linkedDevice + " " + i);
            // The registration is read again for each device, so the comparison always uses its
            // current id.
            if (linkedDevice.getDeviceId() != ((DeviceRegistration) appPreferences.deviceRegistration.getValue()).getDeviceId()) {
                this.$devices.add(linkedDevice);
            }
        }
        return K4.y_2.a;
    }
}

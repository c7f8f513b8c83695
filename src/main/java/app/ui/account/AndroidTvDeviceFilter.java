/*
 * Coroutine body that fills a snapshot list with Android TV devices other than this one. It loads
 * the stored devices JSON through the view model's main activity and parses it with
 * MatchStorageUtils. It then appends each device whose OS is exactly "Android TV" and whose id
 * differs from the id in the stored device registration. The list is not cleared first, so a
 * second run appends the same matches again.
 */
package app.ui.account;

import android.util.Log;

import java.util.ArrayList;

import app.common.MatchStorageUtils;
import app.card.LinkedDevice;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.whistle.model.DeviceRegistration;
import app.prefs.AppPreferences;
import app.auth2.MatchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AndroidTvDeviceFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MatchViewModel viewModel;
    public final AppPreferences screenState;
    public final SnapshotStateList results;

    public AndroidTvDeviceFilter(MatchViewModel viewModel, AppPreferences screenState, SnapshotStateList results, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.screenState = screenState;
        this.results = results;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AppPreferences screenState = this.screenState;
        SnapshotStateList results = this.results;
        // The incoming value is ignored; each call builds a fresh coroutine over the same view
        // model, preferences and list.
        return new AndroidTvDeviceFilter(viewModel, screenState, results, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AndroidTvDeviceFilter coroutine = (AndroidTvDeviceFilter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and returns Unit whatever invokeSuspend yields. The body has no
        // suspension point, so the list is filled before this returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Collect the other Android TV devices, skipping this device itself
        for (LinkedDevice device : (ArrayList<LinkedDevice>) MatchStorageUtils.INSTANCE.parseDevicesJson(MatchStorageUtils.INSTANCE.loadDevicesJson(viewModel.getMainActivity()))) {
            AppPreferences screenState = this.screenState;
            // This id only feeds the log line; the comparison below reads the registration again.
            int deviceId = ((DeviceRegistration) screenState.deviceRegistration.getValue()).getDeviceId();
            Log.d("AccountTVScreen", "Device loaded: " + device + " " + deviceId);
            // Exact, case-sensitive match, so a device reporting "android tv" is skipped.
            if (device.getOs().equals("Android TV")) {
                int currentDeviceId = ((DeviceRegistration) screenState.deviceRegistration.getValue()).getDeviceId();
                // Drops the device whose id matches the registered one. For example, with
                // registered id 7, a stored device with id 7 is dropped and one with id 9 is kept.
                if (device.getDeviceId() != currentDeviceId) {
                    results.add(device);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

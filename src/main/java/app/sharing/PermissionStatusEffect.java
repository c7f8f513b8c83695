/*
 * Suspend block that reconciles the stored notification and location permission statuses with what
 * ContextCompat.checkSelfPermission reports, then sets a label text for each. Statuses are ints in
 * the settings. A status of 0 skips the system check; 1 maps to the denied string, 2 to the
 * allowed string and any other value to the pending string. Every status change is saved through
 * saveUserPrefs. invoke makes a fresh copy via g and runs its body j at once.
 */
package app.sharing;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.K_2;

import app.auth2.AuthViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.lanlano.whistle.R;

import Q4.g_2;
import K4.y_2;
import K4.a_2;

public final class PermissionStatusEffect extends g_2 implements Function2<Object, Object, Object> {
    public final AuthViewModel appState;
    public final Context context;
    public final MutableState locationGrantedState;
    public final MutableState locationText;
    public final MutableState notificationText;

    public PermissionStatusEffect(AuthViewModel authViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.appState = authViewModel;
        this.context = context;
        // The first state parameter goes to notificationText and the next two to
        // locationGrantedState and locationText, so callers must pass them in that order.
        this.notificationText = mutableState;
        this.locationGrantedState = mutableState2;
        this.locationText = mutableState3;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new PermissionStatusEffect(this.appState, this.context, this.notificationText, this.locationGrantedState, this.locationText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionStatusEffect permissionStatusEffect = (PermissionStatusEffect) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        permissionStatusEffect.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the whole
        // notification branch is skipped and notificationText keeps its old value.
        int i = Build.VERSION.SDK_INT;
        final Context context = this.context;
        final AuthViewModel authViewModel = this.appState;
        // Bring the stored permission statuses in line with what the system reports
        if (i >= 33) {
            Log.d("SettingsScreen", "notificationPermissionStatus: " + authViewModel.getAppDataRepository().getAppData().getSettings().getNotificationPermissionStatus());
            if (authViewModel.getAppDataRepository().getAppData().getSettings().getNotificationPermissionStatus() > 0) {
                // The result is compared with -1 (denied) and 0 (granted). The granted path only
                // raises a status below 2. Example: stored 1 and check 0 gives status 2, saved;
                // stored 2 causes no save.
                int notificationCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS");
                if (notificationCheck != -1) {
                    if (notificationCheck == 0) {
                        Log.d("SettingsScreen", "Granted");
                        if (authViewModel.getAppDataRepository().getAppData().getSettings().getNotificationPermissionStatus() < 2) {
                            authViewModel.getAppDataRepository().getAppData().getSettings().setNotificationPermissionStatus(2);
                            authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().getSettings());
                        }
                    }
                } else {
                    Log.d("SettingsScreen", "Denied");
                    // A denial writes status 1 and saves only when the status is not already 1, so
                    // repeated runs with the permission still denied write nothing.
                    if (authViewModel.getAppDataRepository().getAppData().getSettings().getNotificationPermissionStatus() != 1) {
                        authViewModel.getAppDataRepository().getAppData().getSettings().setNotificationPermissionStatus(1);
                        authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().getSettings());
                    }
                }
            }
            int i2 = authViewModel.getAppDataRepository().getAppData().getSettings().getNotificationPermissionStatus();
            // Computed after the updates above, so the label reflects the reconciled status, and
            // status 0 shows the pending string.
            this.notificationText.setValue(i2 != 1 ? i2 != 2 ? K_2.i(R.string.wear_settings_notifications_permission_pending, context, "getString(...)") : K_2.i(R.string.wear_settings_notifications_permission_allowed, context, "getString(...)") : K_2.i(R.string.wear_settings_notifications_permission_denied, context, "getString(...)"));
        }
        Log.d("SettingsScreen", "locationPermissionStatus: " + authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus());
        if (authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus() > 0) {
            // The same check for fine location, but it runs on every API level.
            int locationCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            if (locationCheck != -1) {
                if (locationCheck == 0) {
                    Log.d("SettingsScreen", "Granted");
                    if (authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus() < 2) {
                        authViewModel.getAppDataRepository().getAppData().getSettings().setLocationPermissionStatus(2);
                        authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().getSettings());
                    }
                }
            } else {
                Log.d("SettingsScreen", "Denied");
                // The first denial only marks the status as 1. A denial seen while the status is
                // already 1 also turns createHeatmap off and clears locationGrantedState.
                if (authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus() != 1) {
                    authViewModel.getAppDataRepository().getAppData().getSettings().setLocationPermissionStatus(1);
                } else if (authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus() == 1) {
                    authViewModel.getAppDataRepository().getAppData().getSettings().setCreateHeatmap(false);
                    this.locationGrantedState.setValue(Boolean.FALSE);
                }
                // A save happens on every denial. Example: stored 2 and check -1 gives status 1,
                // saved. The next run, with status 1 and still denied, turns the heatmap off, sets
                // the state to false and saves again.
                authViewModel.saveUserPrefs(authViewModel.getAppDataRepository().getAppData().getSettings());
            }
        }
        int i3 = authViewModel.getAppDataRepository().getAppData().getSettings().getLocationPermissionStatus();
        // Mapped exactly like the notification label, with the same three string resources.
        this.locationText.setValue(i3 != 1 ? i3 != 2 ? K_2.i(R.string.wear_settings_notifications_permission_pending, context, "getString(...)") : K_2.i(R.string.wear_settings_notifications_permission_allowed, context, "getString(...)") : K_2.i(R.string.wear_settings_notifications_permission_denied, context, "getString(...)"));
        return y_2.a;
    }
}

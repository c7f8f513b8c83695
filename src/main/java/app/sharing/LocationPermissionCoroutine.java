/*
 * Suspend lambda that brings the stored location preferences in line with the location permissions
 * the app holds right now. invokeSuspend runs in one pass with no suspension point. It checks fine
 * location and then coarse location, changes the userPrefs object reached through the
 * AuthViewModel's repository settings in place, and persists it with saveUserPrefs.
 */
package app.sharing;

import android.content.Context;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;
import app.auth2.AuthViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final ActivityResultLauncher permissionRequest;

    public final AuthViewModel viewModel;

    public LocationPermissionCoroutine(Context context, ActivityResultLauncher permissionRequest, AuthViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.context = context;
        this.permissionRequest = permissionRequest;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LocationPermissionCoroutine(this.context, this.permissionRequest, this.viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LocationPermissionCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        boolean granted = false;
        // The first granted location permission raises the stored level to 2; with none granted, location is turned off.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // A result of 0 means granted. Because granted turns true on the first hit, only one
            // permission can update preferences: with both granted, the fine check does the update
            // and the coarse check is skipped.
            if (ContextCompat.checkSelfPermission(this.context, permission) == 0 && !granted) {
                // A level of 2 or higher stays as it is and nothing is saved, so 3 stays 3. A
                // level of 0 or 1 becomes 2, followed by one save.
                if (this.viewModel.getAppDataRepository().getSettings().userPrefs.locationPermissionLevel < 2) {
                    this.viewModel.getAppDataRepository().getSettings().userPrefs.locationPermissionLevel = 2;
                    this.viewModel.saveUserPrefs(this.viewModel.getAppDataRepository().getSettings().userPrefs);
                }
                granted = true;
            }
        }
        // This branch sets the level to 1 whatever it was before, so a stored 2 drops to 1, and
        // then saves once.
        if (!granted) {
            this.viewModel.getAppDataRepository().getSettings().userPrefs.locationEnabled = false;
            this.viewModel.getAppDataRepository().getSettings().userPrefs.locationPermissionLevel = 1;
            this.viewModel.saveUserPrefs(this.viewModel.getAppDataRepository().getSettings().userPrefs);
        }
        return Unit.INSTANCE;
    }
}

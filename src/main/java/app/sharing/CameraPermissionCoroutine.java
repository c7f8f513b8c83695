/*
 * Coroutine body that logs the camera screen launch and, if the app does not yet hold the CAMERA
 * permission, asks for it through the stored launcher. create copies the captured context and
 * launcher into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs its body once with Unit. invokeSuspend does its work without suspending, so the whole check
 * and request happen synchronously inside the caller's coroutine.
 */
package app.sharing;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public CameraPermissionCoroutine(Context context, androidx.activity.result.ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraPermissionCoroutine(this.context, this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CameraPermissionCoroutine coroutine;
        // The scope argument is only cast, not stored; the new instance keeps the same context and
        // launcher.
        coroutine = (CameraPermissionCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, so a failed start never reaches the
        // permission check.
        ResultKt.throwOnFailure(result);
        Log.d("CameraScreen", "Launch CameraScreen");
        Context resources = this.context;
        // Request the camera permission only when it is not granted yet
        if (androidx.core.content.ContextCompat.checkSelfPermission(resources, "android.permission.CAMERA") != 0) {
            androidx.activity.result.ActivityResultLauncher permissionLauncher = this.launcher;
            permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}

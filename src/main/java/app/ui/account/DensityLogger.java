/*
 * Coroutine that writes the screen density and font scale it was created with to the debug log
 * under the AccountScreen tag, then ends.
 */
package app.ui.account;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DensityLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float density;
    public final float fontScale;

    public DensityLogger(float density, float fontScale, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance copies the two captured numbers; the value passed in is not used.
        return new DensityLogger(density, fontScale, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DensityLogger coroutine = (DensityLogger) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the log line is written before invoke returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.d("AccountScreen", "Density: " + density + " Fontscale " + fontScale);
        return Unit.INSTANCE;
    }
}

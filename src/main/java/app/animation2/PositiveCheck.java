/*
 * Suspend lambda that tells whether a float is strictly positive, without suspending. create
 * stores the argument's float value in a fresh instance, and invoke builds one and runs it at
 * once.
 */
package app.animation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PositiveCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public float floatInput;

    public PositiveCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object floatArg, Continuation continuation) {
        PositiveCheck updater = new PositiveCheck(2, continuation);
        updater.floatInput = ((Number) floatArg).floatValue();
        return updater;
    }

    @Override
    public final Object invoke(Object floatArg, Object continuation) {
        return ((PositiveCheck) create(Float.valueOf(((Number) floatArg).floatValue()), (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The comparison is strict: 0.0f, -0.0f, negatives and NaN all give false, while 0.001f
        // gives true.
        return Boolean.valueOf(floatInput > 0.0f);
    }
}

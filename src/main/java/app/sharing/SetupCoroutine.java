/*
 * Suspend lambda with an empty body: invokeSuspend only rethrows a failed result and otherwise
 * returns Unit at once. It captures nothing, so create always builds a fresh instance with arity
 * 2, whatever arity the first instance was given. invoke creates that instance and then runs it.
 */
package app.sharing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetupCoroutine(int $arity, Continuation $completion) {
        super($arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SetupCoroutine(2, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetupCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Suspend block whose body does nothing beyond passing its input to a_2.e and returning y_2.a, so
 * running it changes no state. invoke builds a fresh copy through g and runs it at once. g always
 * passes 2 as the parameter count, whatever count this instance was built with.
 */
package app.sharing;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Q4.g_2;
import K4.y_2;
import K4.a_2;

public final class NoOpSuspendLambda extends g_2 implements Function2<Object, Object, Object> {
    public NoOpSuspendLambda(int parameterCount, Continuation completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        noOpSuspendLambda.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        return y_2.a;
    }
}

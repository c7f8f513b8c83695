// R8's short name for kotlin.coroutines.jvm.internal.SuspendLambda (its create as g, its invokeSuspend as j), handing on to it.
package Q4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda {
    public g_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** SuspendLambda.create(value, completion) */
    public abstract Continuation<Object> g(Object value, Continuation<Object> completion);

    /** SuspendLambda.invokeSuspend(result) */
    public abstract Object j(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) g(value, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return j(result);
    }
}

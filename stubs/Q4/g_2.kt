// R8's short name for kotlin.coroutines.jvm.internal.SuspendLambda (its create as g, its invokeSuspend as j), handing on to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package Q4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class g_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /** SuspendLambda.create(value, completion) */
    abstract fun g(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    /** SuspendLambda.invokeSuspend(result) */
    abstract fun j(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        g(value, completion as Continuation<Any?>) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = j(result.value)
}

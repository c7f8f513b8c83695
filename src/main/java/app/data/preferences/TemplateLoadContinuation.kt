// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.preferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that runs insertUserTemplate once with its stored arguments. It passes back the
 * call's return value, or its suspension marker, unchanged.
 */
internal class TemplateLoadContinuation(
    val name: TemplateRepository,
    val history: Int,
    val athleteId: String,
    val players: Int,
    val avatar: String,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    // 0 before the API call, 1 once resumed with its result
    var label = 0

    override operator fun invoke(continuation: Continuation<Any?>): Any? =
        TemplateLoadContinuation(this.name, this.history, this.athleteId, this.players, this.avatar, continuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                result.getOrThrow()
                // Set before the call so a resume after suspension returns the result instead of
                // repeating the call.
                this.label = 1
                suspend { this.name.templateApiHelper.insertUserTemplate(
                    this.history, this.athleteId, this.players, this.avatar) }.startCoroutineUninterceptedOrReturn(this
                )
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}

// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.preferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that runs one API call chosen by type: 0 is pushAllUserTemplates, 1 is
 * updateUserTemplate and any other value is pushAllUserHistory. Types 0 and 1 need a
 * TemplateRepository as title and other types need a MatchRepository. A wrong repository makes the
 * cast throw ClassCastException.
 */
internal class ApiCallContinuation2(
    val title: BaseRepository,
    val squadId: Int,
    val players: String,
    val club: String,
    completion: Continuation<Any?>?,
    val type: Int
) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    // 0 before the API call, 1 once resumed with its result
    var label = 0

    /**
     * Fixes type to 0 and takes players before squadId, the reverse of the primary constructor's
     * order; the type 0 branch of invoke relies on this overload.
     */
    constructor(
        title: TemplateRepository,
        players: String,
        squadId: Int,
        club: String,
        completion: Continuation<Any?>?
    ) : this(title, squadId, players, club, completion, 0)

    /**
     * Builds a fresh copy bound to the caller's continuation so each call starts with label 0,
     * then runs its first step at once with a Unit result. A type other than 0 or 1 is stored as 2
     * in the copy. The value returned is the API call's result or the suspension marker.
     */
    override operator fun invoke(continuation: Continuation<Any?>): Any? =
        when (this.type) {
            0 -> ApiCallContinuation2(
                this.title as TemplateRepository,
                this.players,
                this.squadId,
                this.club,
                continuation
            ).invokeSuspend(Result.success(Unit))
            1 -> ApiCallContinuation2(
                this.title as TemplateRepository,
                this.squadId,
                this.players,
                this.club,
                continuation,
                1
            ).invokeSuspend(Result.success(Unit))
            else -> ApiCallContinuation2(
                this.title as MatchRepository,
                this.squadId,
                this.players,
                this.club,
                continuation,
                2
            ).invokeSuspend(Result.success(Unit))
        }

    /**
     * Two-step state machine per type: at label 0 it starts the API call with this object as its
     * completion, so if the call suspends, its later result comes back here with label 1.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.type) {
            0 -> {
                when (this.label) {
                    0 -> {
                        // Rethrows a failure handed in at start, before any API call is made.
                        result.getOrThrow()
                        // Set before the call starts, so a resume after suspension takes the label
                        // 1 branch instead of calling the API again.
                        this.label = 1
                        suspend { (this.title as TemplateRepository).templateApiHelper.pushAllUserTemplates(
                            this.squadId,
                            this.players,
                            this.club
                        ) }.startCoroutineUninterceptedOrReturn(this)
                    }

                    // Resumed with the API call's outcome: returns its value or rethrows its
                    // exception.
                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // Same steps as type 0, with updateUserTemplate and the same three
                        // arguments.
                        suspend { (this.title as TemplateRepository).templateApiHelper.updateUserTemplate(
                            this.squadId,
                            this.players,
                            this.club
                        ) }.startCoroutineUninterceptedOrReturn(this)
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // Every type other than 0 and 1 ends here; a lambda built with type 5 is
                        // copied with type 2 and calls pushAllUserHistory.
                        suspend { (this.title as MatchRepository).matchApiHelper.pushAllUserHistory(
                            this.squadId,
                            this.players,
                            this.club
                        ) }.startCoroutineUninterceptedOrReturn(this)
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

}

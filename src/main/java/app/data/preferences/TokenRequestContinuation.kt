// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.preferences

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that requests an access token through tokenApi, choosing the request by the grant
 * type held in clubAlias and logging that grant type first.
 */
internal class TokenRequestContinuation(
    val clubName: TokenService,
    val clubAlias: String,
    val description: String?,
    val country: String,
    val city: String,
    val sportID: String,
    val address: String?,
    val newPassword: String?,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    // 0 before the API call, otherwise the grant branch that suspended
    var label = 0

    /**
     * Fresh copy per call so label starts at 0.
     */
    override operator fun invoke(continuation: Continuation<Any?>): Any? =
        TokenRequestContinuation(
            this.clubName,
            this.clubAlias,
            this.description,
            this.country,
            this.city,
            this.sportID,
            this.address,
            this.newPassword,
            continuation
        ).invokeSuspend(Result.success(Unit))

    /**
     * At label 0 it picks one of three requests; later labels only unwrap the resumed result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                result.getOrThrow()
                val tokenApi = this.clubName.tokenApi
                Log.d("TokenRepository", "Request Access Token ${this.clubAlias}")
                // Grant "password" sends description and address along with country, city and
                // sportID; both nullable fields must be set or the !! throws NullPointerException
                // before any request is made.
                if (this.clubAlias == "password") {
                    val description = this.description!!
                    val address = this.address!!
                    this.label = 1
                    return suspend { tokenApi.requestAccessTokenResource(
                        this.clubAlias,
                        description,
                        this.country,
                        this.city,
                        this.sportID,
                        address,
                    ) }.startCoroutineUninterceptedOrReturn(this)
                }
                // Grant "client_credentials" sends only the grant type.
                if (this.clubAlias == "client_credentials") {
                    this.label = 2
                    return suspend { tokenApi.requestAccessTokenClient(
                        this.clubAlias,
                    ) }.startCoroutineUninterceptedOrReturn(this)
                }
                // Any other grant value falls through to the refresh request, which needs
                // newPassword to be non-null.
                val newPassword = this.newPassword!!
                // Each branch stores its own label, 1 to 3, so a resume lands on the matching
                // case; all three cases only return the value or rethrow the failure.
                this.label = 3
                return suspend { tokenApi.requestAccessTokenRefresh(
                    this.clubAlias,
                    newPassword,
                ) }.startCoroutineUninterceptedOrReturn(this)
            }

            1 -> {
                result.getOrThrow()
            }

            2 -> {
                result.getOrThrow()
            }

            3 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}

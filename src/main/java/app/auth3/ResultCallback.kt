/*
 * Resumes one coroutine continuation from any of three callback APIs: Play services Task
 * completion, Credential Manager results and Retrofit calls. kind only affects the Retrofit path.
 * With kind 2, a successful body is unwrapped and failures are raised, while any other kind
 * resumes with the raw Response. Success resumes with the value, failure resumes with the
 * exception, and a cancelled Task cancels the continuation.
 */
package app.auth3

import androidx.credentials.CredentialManagerCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.credentials.GetCredentialResponse as CredentialResult
import androidx.credentials.exceptions.GetCredentialException as CodedException
import kotlin.Result as Results
import kotlinx.coroutines.CancellableContinuation as CoroutineJob
import kotlin.coroutines.resume
import kotlin.KotlinNullPointerException as NullResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ResultCallback (
    val continuation: CoroutineJob<Any?>,
    val kind: Int
) : OnCompleteListener<Any>,
    CredentialManagerCallback<CredentialResult, CodedException>, Callback<Any> {

    override fun onComplete(task: Task<Any>) {
        val exception = task.exception
        // The exception is checked first, so a failed task never reaches the cancellation or
        // result branches.
        if (exception != null) {
            continuation.resumeWith(Results.failure(exception))
        } else {
            if (task.isCanceled) {
                continuation.cancel(null)
            }
            else {
                continuation.resume(task.result)
            }
        }
    }

    override fun onResult(result: CredentialResult) {
        // Resuming is skipped once the continuation has been cancelled or completed. onError uses
        // the same guard.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // A 2xx response with a body resumes with that body. A 2xx response with a null body
            // fails with KotlinNullPointerException naming the declaring class and method, and a
            // non-2xx response fails with HttpException.
            2 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The !! throws if the request carries no Invocation tag.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        val exception = NullResponseException(
                            "Response from " +
                                    method.declaringClass.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWith(Results.failure(exception))
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    continuation.resumeWith(Results.failure(HttpException(response)))
                }
            }

            else -> continuation.resume(response)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            // Both kinds resume with the same failure.
            2 -> continuation.resumeWith(Results.failure(t))
            else -> continuation.resumeWith(Results.failure(t))
        }
    }

    override fun onError(e: CodedException) {
        if (continuation.isActive) {
            continuation.resumeWith(Results.failure(e))
        }
    }
}

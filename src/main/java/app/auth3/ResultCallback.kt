package app.auth3

import androidx.credentials.CredentialManagerCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.l_2
import coroutines.CoroutineJob
import credential.CredentialResult
import app.errors.CodedException
import app.ui.util.ComposeUtils
import results.NullResponseException
import results.Results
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

    /**
     * An exception takes priority; otherwise flag d decides between cancelling and resuming with
     * the result.
     */
    override fun h(task: Task<Any>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resume(Results.failure(exception))
        } else {
            if ((task as l_2).d) {
                continuation.cancel(null)
            }
            else {
                continuation.resume(task.result)
            }
        }
    }

    override fun onResult(result: CredentialResult) {
        // A result arriving after the continuation is no longer active is dropped.
        if (continuation.isActive()) {
            continuation.resume(result)
        }
    }

    override fun d(call: Call<Any>, response: Response<Any>) {
        // Kind 2 unwraps the body; every other kind resumes with the raw Response.
        when (kind) {
            2 -> {
                if (response.a.successful) {
                    val body = response.b
                    // A successful response with a null body becomes a failure naming the
                    // declaring class and method.
                    if (body == null) {
                        val invocation = call.o()
                        val invocationClass = Invocation::class
                        val method = ComposeUtils.toJavaClass(invocationClass)
                            .cast((invocation.f_3 as Map<*, *>)[invocationClass])!!
                        val exception = NullResponseException(
                            "Response from " +
                                    method.a.name +
                                    '.' +
                                    method.c.name +
                                    " was null but response body type was declared as non-null"
                        )
                        continuation.resume(Results.failure(exception))
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // An unsuccessful status becomes an HttpException failure rather than a
                    // resumed body.
                    continuation.resume(Results.failure(HttpException(response)))
                }
            }

            else -> continuation.resume(response)
        }
    }

    override fun e(call: Call<Any>, t: Throwable) {
        when (kind) {
            // Both branches resume with the failure, so kind makes no difference here.
            2 -> continuation.resume(Results.failure(t))
            else -> continuation.resume(Results.failure(t))
        }
    }

    override fun a(e: CodedException) {
        if (continuation.isActive()) {
            continuation.resume(Results.failure(e))
        }
    }
}

/*
 * Works both as an OkHttp callback that resumes a suspended continuation with the response or the
 * error, and as a one-argument function whose action kind selects. Kinds 0 and 1 show the view
 * model's dialog and put the String argument into the text state. Any other kind cancels the Call
 * held in target.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultCallback(
    private val kind: Int,
    private val target: Any,
    private val state: Any,
) : (Any?) -> Unit, Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A failure from a call that was cancelled is dropped, and the continuation is not resumed
        // with it.
        if (!call.isCanceled()) (state as CancellableContinuation<Response>).resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        (state as CancellableContinuation<Response>).resume(response)
    }

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val err = it as String
                (target as MatchViewModel).setShowDialog(true)
                (state as MutableState<String>).value = err
            }
            1 -> {
                val err = it as String
                (target as MatchViewModel).setShowDialog(true)
                (state as MutableState<String>).value = err
            }
            else -> {
                // Any Throwable thrown by cancel is caught and ignored here.
                val th = it as Throwable?
                try {
                    (target as Call).cancel()
                } catch (_: Throwable) { }
            }
        }
    }
}

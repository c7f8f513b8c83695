package app.data.preferences

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs each API call off the main thread and turns its outcome into an ApiResult: the body as
 * ApiSuccess, an HTTP error status as Failure with its code and error body, anything else
 * (no connection, timeout, unreadable reply) as a network Failure.
 */
open class BaseRepository {

    suspend fun <T> safeApiCall(response: suspend () -> T): ApiResult {
        return withContext(Dispatchers.IO) {
            try {
                // A call that is itself a repository call (the stop and unlink jobs wrap
                // stopShareMatch and unlinkDevice again) keeps its own result.
                when (val result = response.invoke()) {
                    is ApiResult -> result
                    else -> ApiSuccess(result)
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    // A cancelled job stays cancelled rather than turning into a failed call.
                    is CancellationException -> throw throwable
                    is HttpException -> Failure(false, throwable.code(), throwable.response()?.errorBody())
                    else -> Failure(true, null, null)
                }
            }
        }
    }
}

/*
 * Error result of an API call, holding a network-error flag, an optional HTTP code and the raw
 * error body.
 */
package app.data.preferences

import okhttp3.ResponseBody

data class Failure(
    val isNetworkError: Boolean,
    val errorCode: Int?,
    val errorBody: ResponseBody?,
) : ApiResult()

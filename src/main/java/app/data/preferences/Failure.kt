package app.data.preferences

import app.errors.ErrorDetail

/**
 * errorCode and errorBody may be null, so check them before use.
 */
data class Failure(
    val isNetworkError: Boolean,
    val errorCode: Int?,
    val errorBody: ErrorDetail?,
) : ApiResult()

package app.data.preferences

/**
 * The body the Retrofit call returned (StatusResponse, PasskeyResponse, UserResponse or
 * TokenResponse); callers cast data to the type their call gives.
 */
data class ApiSuccess(val data: Any?) : ApiResult()

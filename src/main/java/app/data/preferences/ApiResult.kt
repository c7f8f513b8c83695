package app.data.preferences

/**
 * What a repository call hands back: ApiSuccess with the server's answer, Failure with the HTTP
 * code or a network error, or LoadingState while the call runs.
 */
sealed class ApiResult {
    companion object {
        // Some callers name the loading state through ApiResult.
        val LoadingState get() = app.data.preferences.LoadingState
    }
}

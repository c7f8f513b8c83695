package app.data.preferences

/**
 * Posted to a result LiveData before the call starts. Callers write it as LoadingState,
 * LoadingState() and LoadingState.Loading; all are this one object.
 */
object LoadingState : ApiResult() {
    operator fun invoke() = this
    val Loading get() = this
}

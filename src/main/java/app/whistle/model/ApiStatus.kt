package app.whistle.model

/**
 * The status a WhistleApiResults carries: the request is running, it succeeded, or it failed
 * (then its network flag, error code and error body say how).
 */
object ApiStatus {
    const val LOADING = 0
    const val SUCCESS = 1
    const val ERROR = 2
}

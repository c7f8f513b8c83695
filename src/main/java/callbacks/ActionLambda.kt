package callbacks

/**
 * A no-argument callback wrapped for a sheet's buttons (kind 29, the one the teams sheet content
 * builds): invoking it calls the wrapped callback.
 */
class ActionLambda(private val callback: Any, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as () -> Any?).invoke()
    }
}

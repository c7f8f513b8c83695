package app.sharing

/**
 * A no-argument callback of the teams sheet wrapped for it (kind 0, ModalSheetContent's delete
 * callback): invoking it calls the wrapped callback.
 */
class SheetCallbackLambda(private val callback: Any, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as () -> Any?).invoke()
    }
}

package app.sharing

/**
 * A two-argument callback of the teams sheet wrapped for it (kind 3 the edit, kind 4 the save
 * callback of ModalSheetContent): invoking it calls the wrapped callback with the same arguments.
 */
class SheetActionLambda(private val callback: Any, val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        (callback as (Any?, Any?) -> Any?).invoke(first, second)
    }
}

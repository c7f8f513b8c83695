package app.ui.account

/**
 * Lambda that reads the list item at the given index and yields null.
 */
class IndexAccessor(val variant: Int, val items: List<Any?>) : (Int) -> Any? {
    // every variant behaves the same
    override fun invoke(index: Int): Any? {
        // items[index] still throws for an out-of-range index, though its value is discarded.
        items[index]
        return null
    }
}

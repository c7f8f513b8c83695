package app.items

/** A list row the user can tick: ClickActionHandler's mode 3 marks its entry selected. */
class SelectableItem(@JvmField val entry: Entry) {
    /** The row's data; selected is what the tick sets. */
    class Entry(@JvmField var selected: Boolean = false)
}

/*
 * Orders items by sortKey, casting both to the type that key expects: 0 to 2 compare Match titles
 * ignoring case, 3 Match startMillis, 4 Match titles with case, 5 and 6 Card timeRemaining values,
 * and any other key NamedItem amounts. Items of another type throw ClassCastException, and a null
 * title throws NullPointerException.
 */
package app.card

class SortComparator(val sortKey: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (sortKey) {
            0 ->
                return String.CASE_INSENSITIVE_ORDER.compare((o1 as Match).title!!, (o2 as Match).title!!)

            1 ->
                return String.CASE_INSENSITIVE_ORDER.compare((o1 as Match).title!!, (o2 as Match).title!!)

            2 ->
                return String.CASE_INSENSITIVE_ORDER.compare((o1 as Match).title!!, (o2 as Match).title!!)

            // Match has no startOffset; its start time is startMillis.
            3 ->
                return compareValues((o1 as Match).startMillis, (o2 as Match).startMillis)

            // compareValues uses String.compareTo, so uppercase sorts first: "Zeta" comes before
            // "alpha".
            4 ->
                return compareValues((o1 as Match).title!!, (o2 as Match).title!!)

            5 ->
                return compareValues((o1 as Card).timeRemaining.value, (o2 as Card).timeRemaining.value)

            6 ->
                return compareValues((o1 as Card).timeRemaining.value, (o2 as Card).timeRemaining.value)

            else ->
                return compareValues((o1 as NamedItem).amount, (o2 as NamedItem).amount)
        }
    }
}

package app.sharing

/**
 * The remembered wrapper of a share callback (FullHeightItem, MatchListItem2): it hands the five
 * values on to the callback unchanged; id only tells the call sites apart.
 */
class SwitchedLambda(val id: Int, val callback: Function5<*, *, *, *, *, Unit>) :
    Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        (callback as Function5<Any?, Any?, Any?, Any?, Any?, Unit>).invoke(p1, p2, p3, p4, p5)
    }
}

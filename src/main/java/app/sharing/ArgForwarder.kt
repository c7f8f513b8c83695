/*
 * Casts the second argument before handing both arguments to delegate. Kind 3 casts it to String,
 * and kinds 0, 1, 2 and any other value cast it to Boolean. A value of the other type throws
 * ClassCastException before delegate is called.
 */
package app.sharing

class ArgForwarder(
    val delegate: (String, Any) -> Unit,
    val kind: Int
) : (String, Any) -> Unit {
    override fun invoke(p1: String, p2: Any) {
        when (kind) {
            0 -> {
                val flag = p2 as Boolean
                delegate(p1, flag)
            }
            1 -> {
                val flag = p2 as Boolean
                delegate(p1, flag)
            }
            2 -> {
                val flag = p2 as Boolean
                delegate(p1, flag)
            }
            3 -> {
                val teamAway = p2 as String
                delegate(p1, teamAway)
            }
            else -> {
                val flag = p2 as Boolean
                delegate(p1, flag)
            }
        }
    }
}

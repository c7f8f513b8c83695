/*
 * Casts each incoming value to the type picked by kind and hands it to the delegate, letting
 * callers pass an untyped value.
 */
package app.navigation

import app.card.SessionState

class CallbackAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Unit
) : (Any?) -> Unit {
    // kind selects the argument type that is passed on to the delegate
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { val p = arg as Int; delegate(p) }
            1 -> { val p = arg as String; delegate(p) }
            2 -> { val p = arg as String; delegate(p) }
            3 -> { val p = arg as String; delegate(p) }
            // Kinds 4 and 5 pass on the state's level, not the state; a null or mismatched arg
            // makes any cast here throw.
            4 -> { val p = arg as SessionState; delegate(p.level) }
            5 -> { val p = arg as SessionState; delegate(p.level) }
            6 -> { val p = arg as String; delegate(p) }
            7 -> { val p = arg as String; delegate(p) }
            else -> { val p = arg as String; delegate(p) }
        }
    }
}

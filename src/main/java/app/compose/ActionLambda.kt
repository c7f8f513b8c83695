/*
 * Wraps one of several no-argument actions, chosen by kind, and invoke runs it with the captured
 * target and flag, then returns y_2.a. The secondary constructors only produce kinds 0 and 2; kind
 * 1 and the fallback branch are reached only through the primary constructor.
 */
package app.compose

import K4.y_2
import kotlin.jvm.internal.Lambda
import q0.k_2

class ActionLambda(
    val kind: Int,
    val target: Any?,
    val flag: Boolean,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * function is cast to Lambda, so a Function0 that is not a Lambda throws ClassCastException
     * here.
     */
    constructor(flag: Boolean, function: Function0<*>) : this(0, function as Lambda<*>, flag)

    constructor(flag: Boolean, action: k_2) : this(2, action, flag)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 act only when flag is true; kind 1 always calls target, passing
                // the negated flag, so flag true gives false.
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Unit)()
                }
                return y_2.a
            }

            1 -> {
                val localCopy = !flag
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit)(localCopy)
                return y_2.a
            }

            2 -> {
                if (flag) {
                    (target as k_2).requestFocus()
                }
                return y_2.a
            }

            else -> {
                // Reached by any kind other than 0 to 2: enables or disables a back callback
                // (setting isEnabled also runs its enabled-changed callback).
                val callback: androidx.activity.OnBackPressedCallback = target as androidx.activity.OnBackPressedCallback
                callback.isEnabled = flag
                return y_2.a
            }
        }
    }
}

/*
 * Sets the Boolean MutableState held in holder.element to true when invoked; index is read, but 0
 * and every other value lead to the same assignment.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class EnableFlagAction(private val holder: Ref.ObjectRef<*>, private val index: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            0 -> { (holder.element as MutableState<Boolean>).value = true }
            else -> { (holder.element as MutableState<Boolean>).value = true }
        }
    }
}

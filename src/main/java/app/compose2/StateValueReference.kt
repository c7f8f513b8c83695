/*
 * Property reference over a State receiver: variants 0 to 3 read the receiver's value, and any
 * other variant returns the simple class name of the receiver.
 */
package app.compose2

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(
    flags: Int,
    val variant: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (variant) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            3 -> (receiver as State<*>).value
            else -> receiver.javaClass.simpleName
        }
    }
}

// R8's short names for members of androidx.compose.runtime.MutableIntState and MutableLongState, handing on to them.
package androidx.compose.runtime.shortnames

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

/** MutableIntState.intValue */
fun MutableIntState.b(): Int = intValue

/** MutableIntState.intValue = value */
fun MutableIntState.l(value: Int) {
    intValue = value
}

/** MutableLongState.longValue */
fun MutableLongState.a(): Long = longValue

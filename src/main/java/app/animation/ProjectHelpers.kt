@file:JvmName("AnimationUtils")
@file:JvmMultifileClass

package app.animation

import androidx.compose.runtime.MutableState

// The helpers the screens and the client builder call (trimmedLength, setAndReadState,
// castFailure), moved from AnimationUtils.kt apart from its library-internal pieces.

/** Length of the string after trimming. */
fun trimmedLength(text: String): Int = text.trim().length

/** Creates a ClassCastException after checking the object is not null. */
fun castFailure(obj: Any): ClassCastException {
    obj.javaClass
    return ClassCastException()
}

/** Set state and return new value. */
fun setAndReadState(mutableState: MutableState<Boolean>, value: Boolean): Any? {
    // The value returned is read back through the state after the write, not taken from the
    // argument.
    mutableState.value = value
    return mutableState.value
}

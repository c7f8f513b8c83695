// R8's short names for members of androidx.lifecycle.SavedStateHandle (R8's T), handing on to them.
package androidx.lifecycle

/** SavedStateHandle.get(key) */
fun <V> SavedStateHandle.b(key: String): V? = get<V>(key)

/** SavedStateHandle.remove(key) */
fun SavedStateHandle.c(key: String): Any? = remove<Any?>(key)

/** SavedStateHandle.set(key, value): R8's member takes the value first */
fun SavedStateHandle.d(value: Any?, key: String) = set(key, value)

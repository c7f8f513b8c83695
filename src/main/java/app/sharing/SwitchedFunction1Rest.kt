package app.sharing

import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.MapView
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * SwitchedFunction1's variants 10, 17, 22 and 23, moved out of SwitchedFunction1.kt: nothing builds them, and they
 * are library code R8 merged with the app's lambdas: maps-compose's MapView disposal (its tag type is internal),
 * CoroutineDispatcher.Key's safe cast (it as? CoroutineDispatcher), kotlinx-serialization's JsonElement descriptor
 * (its defer helper is internal) and its JsonObject key quoting (printQuoted, internal).
 */
class SwitchedFunction1Rest(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {

        return when (variant) {
            10 -> {
                val mapView = p as MapView
                val tagData = mapView.tag as com.google.maps.android.compose.T
                mapView.context.unregisterComponentCallbacks(tagData.a)
                val observer = tagData.b
                // The observer is moved to DESTROYED only if it has passed INITIALIZED. The
                // component callbacks are unregistered first, and the tag is cleared last.
                if (observer.W > Lifecycle.State.INITIALIZED) {
                    observer.b(Lifecycle.State.DESTROYED)
                }
                mapView.tag = null
                Unit
            }
            17 -> {
                // This is a safe cast, so any other type gives null instead of throwing.
                p as? kotlinx.coroutines.CoroutineDispatcher
            }
            22 -> {
                // Elements are added in this order, and the order sets each element's index in the
                // descriptor.
                val builder = p as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", u5.n_2(com.google.maps.android.compose.i_2(5)))
                builder.element("JsonNull", u5.n_2(com.google.maps.android.compose.i_2(6)))
                builder.element("JsonLiteral", u5.n_2(com.google.maps.android.compose.i_2(7)))
                builder.element("JsonObject", u5.n_2(com.google.maps.android.compose.i_2(8)))
                builder.element("JsonArray", u5.n_2(com.google.maps.android.compose.i_2(9)))
                Unit
            }
            23 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                val builder = StringBuilder()
                v5.p.a(key, builder)
                // The key is written by v5.p.a, followed by ':' and the value's toString. A value
                // of 1 ends the string with ":1".
                builder.append(':').append(value).toString()
            }
            else -> Unit
        }
    }
}

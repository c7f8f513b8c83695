package app.sharing

import androidx.lifecycle.Lifecycle
import app.data.preferences.Failure
import app.data.preferences.ApiResult
import app.data.preferences.ApiSuccess
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import nl.lanlano.whistle.MainMobileActivity
import java.util.UUID

/**
 * The variant chooses the behaviour. Many variants ignore p and return Unit. Others cast p, so the
 * caller must pass the type that branch expects or a ClassCastException is thrown.
 */
class SwitchedFunction1(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {

        return when (variant) {
            0 -> {
                UUID.randomUUID()
            }
            1 -> {
                UUID.randomUUID()
            }
            2 -> {
                Unit
            }
            3 -> {
                val frustumScale = p as Float
                // Scales the input by 0.45, so 2.0f gives 0.9f.
                val motionBlurStrength = frustumScale * 0.45f
                motionBlurStrength
            }
            4 -> {
                Unit
            }
            5 -> {
                Unit
            }
            6 -> {
                // Uniform value in [65536, Int.MAX_VALUE]
                (65536..Int.MAX_VALUE).random()
            }
            7 -> {
                // Returns true only for a null argument.
                p == null
            }
            8 -> {
                val entity = p as CameraPosition
                com.google.maps.android.compose.h(entity)
            }
            9 -> {
                Unit
            }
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
            11 -> {
                false
            }
            12 -> {
                Unit
            }
            13 -> {
                Unit
            }
            14 -> {
                Unit
            }
            15 -> {
                val player = p as LatLng
                com.google.maps.android.compose.MarkerState(player)
            }
            16 -> {
                Unit
            }
            17 -> {
                // This is a safe cast, so any other type gives null instead of throwing.
                p as? f5.p
            }
            18 -> {
                Unit
            }
            19 -> {
                p
            }
            20 -> {
                val task = p as ApiResult?
                val result = MainMobileActivity.INITIAL_STATE
                when (task) {
                    is ApiSuccess -> {}
                    is Failure -> {}
                    else -> {}
                }
                Unit
            }
            21 -> {
                Unit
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
            24 -> {
                val json = p as JsonBuilder
                // Variant 24 and the fallback set both ignoreUnknownKeys and encodeDefaults, while
                // variants 25 and 26 set only ignoreUnknownKeys.
                json.ignoreUnknownKeys = true
                json.encodeDefaults = true
                Unit
            }
            25 -> {
                val json = p as JsonBuilder
                json.ignoreUnknownKeys = true
                Unit
            }
            26 -> {
                val json = p as JsonBuilder
                json.ignoreUnknownKeys = true
                Unit
            }
            else -> {
                val json = p as JsonBuilder
                json.ignoreUnknownKeys = true
                json.encodeDefaults = true
                Unit
            }
        }
    }
}

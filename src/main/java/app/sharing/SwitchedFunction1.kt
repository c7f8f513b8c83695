/*
 * Packs many small one-argument functions into one class, with the body picked by the variant
 * given at construction. Some branches make a value without using p: random UUIDs, a random int,
 * or false. Others use p: they scale a Float, test for null, build map objects from a
 * CameraPosition or LatLng, or return p itself. The rest either configure a kotlinx.serialization
 * JsonBuilder in place or return Unit. Any variant without its own branch, such as 10 or 23,
 * reaches the last branch, which casts p to JsonBuilder.
 */
package app.sharing

import app.data.preferences.Failure
import app.data.preferences.ApiResult
import app.data.preferences.ApiSuccess
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.json.JsonBuilder
import nl.lanlano.whistle.MainMobileActivity
import java.util.UUID

/**
 * The variant chooses the behaviour. Many variants ignore p and return Unit. Others cast p, so the
 * caller must pass the type that branch expects or a ClassCastException is thrown.
 * Variants 10, 17, 22 and 23 (library internals, which nothing builds) moved to SwitchedFunction1Rest.kt.
 */
class SwitchedFunction1(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {

        return when (variant) {
            // Variants 0 and 1 both ignore p and return a fresh random UUID on every call.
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
                // Returns 0.45 times the input, so 2.0f gives 0.9f; p must be a boxed Float, not a
                // Double or Int.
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
                // Returns true only for null input, false otherwise.
                p == null
            }
            8 -> {
                val entity = p as CameraPosition
                com.google.maps.android.compose.h(entity)
            }
            9 -> {
                Unit
            }
            11 -> {
                // Returns false for any input, unlike the Unit-returning branches around it.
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
                // p must be a LatLng; each call returns a new MarkerState at that position, so a
                // caller needing one instance must remember it.
                com.google.maps.android.compose.MarkerState(player)
            }
            16 -> {
                Unit
            }
            18 -> {
                Unit
            }
            19 -> {
                // Returns p unchanged, including null.
                p
            }
            20 -> {
                // The cast is to a nullable type, so null is accepted; any non-ApiResult value
                // throws.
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
                // Returns Unit for any input; MatchListItem2 uses this variant for two of its
                // dialog handlers.
                Unit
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
                // Reached by every variant without its own branch, so an unexpected variant throws
                // ClassCastException unless p is a JsonBuilder.
                val json = p as JsonBuilder
                json.ignoreUnknownKeys = true
                json.encodeDefaults = true
                Unit
            }
        }
    }
}

package app.match.ui

import android.os.RemoteException
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.data.DataEntry
import app.data.DataOptions
import app.detail.DetailViews
import app.main.MainState
import app.sharing.QrCodeImage
import app.widgets.StateWidgets
import com.google.android.gms.maps.model.TileProvider

/**
 * Two-argument lambda shared by several call sites: [kind] selects the body, which
 * works on the captured [payload] and [extra]. Most kinds re-run a composable with the
 * given [Composer]; kind 2 forwards to a listener and kind 5 replaces a map tile overlay.
 */
class SwitchLambda(
    kind: Int,
    payload: Any?,
    extra: Any?,
) : (Any?, Any?) -> Any {

    /**
     * Any kind other than 0 to 5 falls through to the detail content branch.
     */
    val kind = kind
    val payload = payload
    val extra = extra

    /** The first argument is not used. */
    constructor(ignored: Int, kind: Int, payload: Any?, extra: Any?) :
            this(kind = kind, payload = payload, extra = extra)

    /** Kind 1: [state] and its [lambda]; the first argument is not used. */
    constructor(ignored: Int, state: MutableState<*>, lambda: Function1<*, *>) :
            this(kind = 1, payload = lambda, extra = state)

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Composable kinds need a Composer as the first argument and always return Unit.
                val composer = first as Composer
                MatchInputs.InputDialog(
                    payload as Function1<*, *>, extra as Function0<*>, composer, Z.e.R(55)
                )
                return Unit
            }

            1 -> {
                val composer = first as Composer
                // The secondary constructor stores the state as extra and the lambda as payload,
                // so they are passed here in the reverse order.
                MatchInputs.InputField(
                    extra as MutableState<*>, payload as Function1<*, *>, composer, Z.e.R(7)
                )
                return Unit
            }

            // Forwards both arguments and the current state value to the listener.
            2 -> {
                // These casts throw ClassCastException if a call site passes other argument types
                // for this kind.
                val useLocalLocation = first as String
                val checked = second as Boolean
                // The state is read when the lambda is called, so the listener gets its current
                // value rather than the one at construction.
                val value = (extra as MutableState<*>).value
                @Suppress("UNCHECKED_CAST")
                val listener = payload as (String, Boolean, Any?) -> Any?
                listener(useLocalLocation, checked, value)
                return Unit
            }

            3 -> {
                val composer = first as Composer
                val uri = payload as String
                val text = extra as String
                QrCodeImage.Content(uri, text, composer, Z.e.R(1))
                return Unit
            }

            4 -> {
                val composer = first as Composer
                StateWidgets.StateContent(
                    payload as kotlin.jvm.internal.l_2, extra as MainState, composer, Z.e.R(9)
                )
                return Unit
            }

            // Removes the node's current tile overlay and adds a new one for the captured provider.
            5 -> {
                val node = first as com.google.maps.android.compose.i0_2
                val tileProvider = extra as TileProvider
                val overlay = node.a
                try {
                    // The old overlay is removed before the new one is added; if adding fails, the
                    // node still refers to the removed overlay.
                    overlay.a.f()
                } catch (e: RemoteException) {
                    throw E3.p(e)
                }
                val applier = payload as com.google.maps.android.compose.u_2?
                if (applier != null) {
                    val map = applier.d
                    if (map != null) {
                        val options = v3.j_2()
                        options.W = tileProvider
                        options.V = v3.k_2(tileProvider)
                        options.Z = true
                        options.a0 = 0.0f
                        options.X = true
                        options.Y = 0.0f
                        val added = map.a(options)
                        if (added != null) {
                            node.a = added
                            return Unit
                        }
                    }
                }
                // Reached when there is no applier, the applier has no map, or the map returns no
                // overlay.
                throw IllegalStateException("Error adding tile overlay")
            }

            else -> {
                val composer = first as Composer
                DetailViews.DetailContent(
                    payload as DataEntry, extra as DataOptions, composer, Z.e.R(1)
                )
                return Unit
            }
        }
    }
}

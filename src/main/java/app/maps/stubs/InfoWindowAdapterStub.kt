/*
 * Answers info-window requests for a marker over binder. Codes 1 and 2 each read a marker
 * delegate, wrap it in a MarkerHandle and look up a holder through owner.b. When the holder's h
 * (code 1) or i (code 2) is set, it builds a ComposeView in the context of owner.a, sets its
 * content through a_2 and k_2, and passes container, view and holder.a to L_2.a. The view, or
 * null, is wrapped with ObjectWrapper and written after the no-exception marker.
 */
package app.maps.stubs

import android.os.Parcel
import androidx.compose.ui.platform.ComposeView
import app.maps.binder.RemoteStub
import app.maps.model.MarkerHandle
import app.maps.parcel.BinderWrapper
import app.maps.parcel.ParcelUtils
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.zzi
import com.google.maps.android.compose.L_2
import com.google.maps.android.compose.e0_2
import com.google.maps.android.compose.k_2
import com.google.maps.android.compose.l_2
import h0.a_2

class InfoWindowAdapterStub(val owner: l_2) : RemoteStub("com.google.android.gms.maps.internal.IInfoWindowAdapter", 9), zzi {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        val container = owner.a
        val lookup = owner.b

        when(code) {
            1 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)

                // The lookup result is cast to a nullable e0_2, so a missing holder yields null
                // instead of throwing.
                val holder = lookup(handle) as e0_2?
                var view: ComposeView? = null
                val infoWindow = holder?.h
                // Both the holder and its h must be non-null; otherwise view stays null and the
                // reply carries a wrapped null.
                if (holder != null && infoWindow != null) {
                    view = ComposeView(container.context)
                    view.setContent(
                        a_2(
                            -742372995,
                            k_2(
                                1,
                                infoWindow,
                                handle
                            ),
                            true
                        )
                    )

                    L_2.a(container, view, holder.a)
                }

                // The exception status is written before the wrapped view, the order in which
                // binder replies carry status and result.
                val wrapper = ObjectWrapper.wrap(view)
                reply.writeNoException()
                ParcelUtils.writeObjectWrapper(reply, wrapper)
                return true
            }

            // Mirrors code 1 but reads the holder's i, passes 0 instead of 1 to k_2 and uses a
            // different key for a_2.
            2 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)

                val holder = lookup(handle) as e0_2?
                var view: ComposeView? = null
                val infoContent = holder?.i
                // Without a holder or an i, no view is built and the reply wraps null.
                if (holder != null && infoContent != null) {
                    view = ComposeView(container.context)
                    view.setContent(
                        a_2(
                            1508359207,
                            k_2(
                                0,
                                infoContent,
                                handle
                            ),
                            true
                        )
                    )

                    L_2.a(container, view, holder.a)
                }

                val wrapper = ObjectWrapper.wrap(view)
                reply.writeNoException()
                ParcelUtils.writeObjectWrapper(reply, wrapper)
                return true
            }

            else -> return false
        }
    }
}

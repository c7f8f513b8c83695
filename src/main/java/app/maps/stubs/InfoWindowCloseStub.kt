/*
 * Delivers an info-window close to marker nodes. For code 1, it reads the marker delegate as a
 * MarkerHandle and walks owner.a.g in order. It calls the f callback of each e0_2 node whose b
 * equals the handle, stopping at the first that returns true, then replies with no exception.
 */
package app.maps.stubs

import android.os.Parcel
import app.maps.binder.RemoteStub
import app.maps.model.MarkerHandle
import app.maps.parcel.BinderWrapper
import app.maps.parcel.ParcelUtils
import com.google.android.gms.maps.internal.zzaf
import com.google.maps.android.compose.MapNode
import com.google.maps.android.compose.e0_2
import com.google.maps.android.compose.t_2

class InfoWindowCloseStub(val owner: t_2) : RemoteStub("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 9), zzaf {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        // Codes other than 1 return false and leave data and reply untouched.
        if (code != 1) {
            return false
        }

        val delegate = BinderWrapper.asInterface(data.readStrongBinder())
        ParcelUtils.enforceInterface(data)
        val handle = MarkerHandle(delegate)

        val nodes = owner.a.g as List<MapNode>
        for (node: MapNode in nodes) {
            if (node !is e0_2) {
                continue
            }

            if (node.b != handle) {
                continue
            }

            // Nodes whose f is null are passed over, and the walk continues.
            val event = node.f ?: continue
            // Returning true stops the walk, so no later matching node sees this close.
            if (event(handle)) {
                break
            }
        }

        reply.writeNoException()
        return true
    }
}

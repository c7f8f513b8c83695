/*
 * Binder listener for ground overlay clicks. Only code 1 is handled. It reads a binder and uses
 * the local IGroundOverlayDelegate if one exists, or else wraps it in a GroundOverlayProxy. It
 * then checks the interface token and the overlay, walks owner.a.g without acting, and writes a
 * no-exception reply.
 */
package app.maps.stubs

import android.os.Parcel
import app.common.ListenerChecks
import app.maps.binder.RemoteStub
import app.maps.parcel.GroundOverlayProxy
import app.maps.parcel.ParcelUtils
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.internal.zzz
import com.google.maps.android.compose.t_2

class GroundOverlayClickStub(val owner: t_2) : RemoteStub("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 9), zzz {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        // Other codes return false, so the transaction counts as not handled here.
        if (code != 1) {
            return false
        }

        val listener = data.readStrongBinder()

        // A null binder yields a null overlay, which still goes through ListenerChecks.check.
        val overlay = if (listener == null) null
            else listener.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate") as? zzx
                ?: GroundOverlayProxy(listener, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 6)

        ParcelUtils.enforceInterface(data)
        ListenerChecks.check(overlay)
        // No node reacts to ground overlay clicks.
        for (node in owner.a.g) {
        }

        reply.writeNoException()
        return true
    }
}

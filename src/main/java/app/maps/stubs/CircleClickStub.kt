/*
 * Binder listener for circle clicks. onTransact handles only code 1. It reads a binder and uses
 * the local ICircleDelegate when queryLocalInterface returns one, or else wraps the binder in a
 * CircleProxy. It then checks the interface token and the circle, walks owner.a.g without acting,
 * and replies with no exception.
 */
package app.maps.stubs

import android.os.Parcel
import app.common.ListenerChecks
import app.maps.binder.RemoteStub
import app.maps.parcel.CircleProxy
import app.maps.parcel.ParcelUtils
import com.google.android.gms.internal.maps.zzn
import com.google.android.gms.maps.internal.zzx
import com.google.maps.android.compose.t_2

class CircleClickStub(val owner: t_2): RemoteStub("com.google.android.gms.maps.internal.IOnCircleClickListener", 9), zzx {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        // Any other code returns false, leaving the transaction unhandled.
        if (code != 1) {
            return false
        }

        val listener = data.readStrongBinder()

        // A null binder gives a null circle, which is then passed to ListenerChecks.check.
        val circle = if (listener == null) null
            else listener.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate") as? zzn
                ?: CircleProxy(listener, "com.google.android.gms.maps.model.internal.ICircleDelegate", 6)

        ParcelUtils.enforceInterface(data)
        ListenerChecks.check(circle)
        // No node reacts to circle clicks.
        for (node in owner.a.g) {
        }

        reply.writeNoException()
        return true
    }
}

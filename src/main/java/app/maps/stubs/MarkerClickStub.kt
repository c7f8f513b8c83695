/*
 * Handles marker clicks over binder. Code 1 reads the marker delegate, wraps it in a MarkerHandle
 * and calls the d listener of each e0_2 node whose b equals the handle, in list order. It stops at
 * the first listener that returns true. The reply holds the no-exception marker followed by an
 * int: 1 if a listener consumed the click, else 0.
 */
package app.maps.stubs

import android.os.Parcel
import app.maps.binder.RemoteStub
import app.maps.model.MarkerHandle
import app.maps.parcel.BinderWrapper
import app.maps.parcel.ParcelUtils
import com.google.android.gms.maps.internal.zzav
import com.google.maps.android.compose.e0_2
import com.google.maps.android.compose.t_2

class MarkerClickStub(
    val owner: t_2
) : RemoteStub("com.google.android.gms.maps.internal.IOnMarkerClickListener", 9), zzav {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        return when (code) {
            1 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)
                var result = false
                for (node in owner.a.g) {
                    if (node !is e0_2) continue
                    if (node.b == handle) {
                        val listener = node.d
                        // A null listener or a false result leaves result at false and moves on to
                        // the next node.
                        if (listener?.invoke(handle) == true) {
                            result = true
                            break
                        }
                    }
                }
                reply.writeNoException()
                // For example, with no matching node or no listener returning true, the int
                // written is 0.
                reply.writeInt(if (result) 1 else 0)
                true
            }

            else -> false
        }
    }
}

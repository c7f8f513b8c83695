/*
 * Turns marker drag callbacks into state updates on matching nodes. Codes 1, 2 and 3 each read the
 * marker delegate and walk the nodes of owner.a, cast to u_2. For every e0_2 node whose b equals
 * the handle, they fetch the position through handle.delegate.k(), set node.c.b.value to true,
 * pass the position to node.c.b and store a DragState. Code 1 stores START, code 2 stores DRAG,
 * and code 3 resets node.c.b.value to false before storing END.
 */
package app.maps.stubs

import android.os.Parcel
import android.os.RemoteException
import app.maps.binder.RemoteCallException
import app.maps.binder.RemoteStub
import app.maps.model.MarkerHandle
import app.maps.parcel.BinderWrapper
import app.maps.parcel.ParcelUtils
import com.google.android.gms.maps.internal.zzax
import com.google.maps.android.compose.DragState
import com.google.maps.android.compose.MapNode
import com.google.maps.android.compose.e0_2
import com.google.maps.android.compose.g_2
import com.google.maps.android.compose.u_2

class MarkerDragStub(val owner: g_2) : RemoteStub("com.google.android.gms.maps.internal.IOnMarkerDragListener", 9), zzax {

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel
    ): Boolean {
        when (code) {
            1 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)
                // The cast throws ClassCastException if owner.a is not a u_2.
                val nodes = (owner.a as u_2).g as List<MapNode>
                for (node in nodes) {
                    if (node !is e0_2) {
                        continue
                    }

                    // Unlike the click stubs, there is no break, so every node matching the handle
                    // is updated.
                    if (node.b == handle) {
                        val latLng = try {
                            // A RemoteException from the delegate is rethrown as
                            // RemoteCallException, which ends the transaction before a reply is
                            // written.
                            handle.delegate.k()
                        } catch (e: RemoteException) {
                            throw RemoteCallException(e)
                        }

                        // The flag is set to true before the position is passed and the state is
                        // stored, for each matching node.
                        node.c.b.value = true
                        node.c.b(latLng)
                        node.c.c.value = DragState.START
                    }
                }

                reply.writeNoException()
                return true
            }

            2 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)
                val nodes = (owner.a as u_2).g as List<MapNode>
                for (node in nodes) {
                    if (node !is e0_2) {
                        continue
                    }

                    if (node.b == handle) {
                        val latLng = try {
                            handle.delegate.k()
                        } catch (e: RemoteException) {
                            throw RemoteCallException(e)
                        }

                        node.c.b.value = true
                        node.c.b(latLng)
                        // Each drag update stores DRAG again, after the new position has been
                        // passed on.
                        node.c.c.value = DragState.DRAG
                    }
                }

                reply.writeNoException()
                return true
            }

            3 -> {
                val delegate = BinderWrapper.asInterface(data.readStrongBinder())
                ParcelUtils.enforceInterface(data)
                val handle = MarkerHandle(delegate)
                val nodes = (owner.a as u_2).g as List<MapNode>
                for (node in nodes) {
                    if (node !is e0_2) {
                        continue
                    }

                    if (node.b == handle) {
                        val latLng = try {
                            handle.delegate.k()
                        } catch (e: RemoteException) {
                            throw RemoteCallException(e)
                        }

                        node.c.b.value = true
                        node.c.b(latLng)
                        // Only the end step sets the flag back to false, after the final position
                        // is passed and before END is stored.
                        node.c.b.value = false
                        node.c.c.value = DragState.END
                    }
                }

                reply.writeNoException()
                return true
            }

            else -> return false
        }
    }
}

/*
 * Sends one call through a wrapped IBinder. r1 writes the interface token, a string, a Bundle and
 * a callback binder into a pooled Parcel, then transacts code 2 with no reply parcel.
 */
package app.inappreview;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.review.ReviewCallback;

import com.google.android.play.core.review.internal.zzf;

public final class InAppReviewServiceProxy implements zzf, IInterface {
    public final IBinder remote;

    public InAppReviewServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void r1(String str, Bundle bundle, ReviewCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        parcel.writeString(str);
        int parcelFlag = ParcelHelper.FLAG;
        // The 1 written first marks the Bundle as present, which the receiver reads before
        // unparcelling it. A null bundle makes the next line throw NullPointerException before
        // transact runs.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so r1 does not wait for the service to handle the
            // call, and there is no reply parcel to read.
            this.remote.transact(2, parcel, null, 1);
        } finally {
            // Recycling in finally returns the Parcel to the pool even when transact throws
            // RemoteException.
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}

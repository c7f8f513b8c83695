/*
 * Wraps a raw list of filters as a parcelable value. Equality and hashing follow the list contents
 * through Objects, toString labels the list dataItemFilters, and writeToParcel writes it as field
 * 1 of a safe-parcel object.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.Objects;

public final class DataItemFilters extends U2.a_2 {
    public static final Parcelable.Creator<DataItemFilters> CREATOR = new ParcelDispatchCreator(2);
    /**
     * Holds the caller's list by reference, not a copy, so later changes to that list show up in
     * equals, hashCode and the parcel.
     */
    public final ArrayList dataItemFilters;

    public DataItemFilters(ArrayList arrayList) {
        this.dataItemFilters = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataItemFilters)) {
            return false;
        }
        DataItemFilters dataItemFilters = (DataItemFilters) obj;
        return Objects.equals(this.dataItemFilters, dataItemFilters.dataItemFilters);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.dataItemFilters);
    }

    @Override
    public final String toString() {
        b4.f_2 f2 = new b4.f_2(getClass().getSimpleName(), 6);
        f2.n(this.dataItemFilters, "dataItemFilters");
        return f2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list writes no field at all.
        SafeParcelWriter.writeTypedList(parcel, 1, this.dataItemFilters, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

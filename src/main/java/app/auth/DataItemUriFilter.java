/*
 * Pairs a Uri with an integer filter type as a parcelable value. Two instances are equal only when
 * both the Uri, compared by Objects.equals, and the type match, and the hash combines both.
 * writeToParcel puts the Uri in field 1 and the type in field 2 inside one safe-parcel header.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Objects;

public final class DataItemUriFilter extends U2.a_2 {
    public static final Parcelable.Creator<DataItemUriFilter> CREATOR = new ParcelDispatchCreator(4);
    public final int filterType;
    public final Uri uri;

    public DataItemUriFilter(Uri uri, int i) {
        this.uri = uri;
        this.filterType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataItemUriFilter)) {
            return false;
        }
        Uri uri = this.uri;
        DataItemUriFilter dataItemUriFilter = (DataItemUriFilter) obj;
        Uri uri2 = dataItemUriFilter.uri;
        return Objects.equals(uri, uri2) && this.filterType == dataItemUriFilter.filterType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.uri, Integer.valueOf(this.filterType));
    }

    @Override
    public final String toString() {
        b4.f_2 f2 = new b4.f_2(getClass().getSimpleName(), 6);
        f2.n(this.uri, "uri");
        // append a value holder for the filter type to the end of the chain
        String filterTypeText = String.valueOf(this.filterType);
        b4.f_2 holder = new com.google.android.gms.internal.wearable.a_2(5);
        ((b4.f_2) f2.Y).Y = holder;
        f2.Y = holder;
        holder.X = filterTypeText;
        holder.W = "filterType";
        return f2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's flags i are passed on for the Uri, and a null uri writes no field.
        SafeParcelWriter.writeParcelable(parcel, 1, this.uri, i, false);
        SafeParcelWriter.writeInt(parcel, 2, this.filterType);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

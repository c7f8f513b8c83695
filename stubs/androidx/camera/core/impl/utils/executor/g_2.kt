// R8's short name for a merged class: com.google.android.gms.common.internal.safeparcel.SafeParcelReader and the Icons.Filled.Warning getter, handing on to them.
package androidx.camera.core.impl.utils.executor

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

object g_2 {
    /** SafeParcelReader.validateObjectHeader: the end position of the object. */
    @JvmStatic
    fun a0(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /** SafeParcelReader.ensureAtEnd. */
    @JvmStatic
    fun A(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    /** SafeParcelReader.skipUnknownField. */
    @JvmStatic
    fun X(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    /** SafeParcelReader.readSize. */
    @JvmStatic
    fun U(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    /** SafeParcelReader.readBoolean. */
    @JvmStatic
    fun M(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)

    /** SafeParcelReader.readByte. */
    @JvmStatic
    fun N(parcel: Parcel, header: Int): Byte = SafeParcelReader.readByte(parcel, header)

    /** SafeParcelReader.readFloat. */
    @JvmStatic
    fun O(parcel: Parcel, header: Int): Float = SafeParcelReader.readFloat(parcel, header)

    /** SafeParcelReader.readFloatObject. */
    @JvmStatic
    fun P(parcel: Parcel, header: Int): Float? = SafeParcelReader.readFloatObject(parcel, header)

    /** SafeParcelReader.readIBinder. */
    @JvmStatic
    fun Q(parcel: Parcel, header: Int): IBinder? = SafeParcelReader.readIBinder(parcel, header)

    /** SafeParcelReader.readInt. */
    @JvmStatic
    fun R(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)

    /** SafeParcelReader.readIntegerObject. */
    @JvmStatic
    fun S(parcel: Parcel, header: Int): Int? = SafeParcelReader.readIntegerObject(parcel, header)

    /** SafeParcelReader.readLong. */
    @JvmStatic
    fun T(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)

    /** SafeParcelReader.createBundle. */
    @JvmStatic
    fun n(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    /** SafeParcelReader.createByteArray. */
    @JvmStatic
    fun o(parcel: Parcel, header: Int): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

    /** SafeParcelReader.createParcelable. */
    @JvmStatic
    fun <T : Parcelable> q(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    /** SafeParcelReader.createString. */
    @JvmStatic
    fun r(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    /** SafeParcelReader.createStringList. */
    @JvmStatic
    fun s(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    /** SafeParcelReader.createTypedArray. */
    @JvmStatic
    fun <T> t(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, header, creator)

    /** SafeParcelReader.createTypedList. */
    @JvmStatic
    fun <T> u(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /** Icons.Filled.Warning. */
    @JvmStatic
    fun G(): ImageVector = Icons.Filled.Warning
}

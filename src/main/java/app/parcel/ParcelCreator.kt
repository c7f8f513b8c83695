/*
 * Rebuilds parcelable objects from a Parcel for a set of classes chosen by a numeric id that is
 * fixed at construction, and writes one of them back out. createFromParcel and newArray both
 * switch on the same type value, so one instance always produces one class and arrays of that
 * class. Ids 0 to 28 each have a case, and any other id falls to the DataItemAssetParcelable case.
 * Most cases share one pattern: take a bound from g_2.a0, read one header int per field, dispatch
 * on its low 16 bits into locals that start at defaults, call g_2.A with the bound, then pass the
 * locals to a constructor. writeRequest in the companion emits a ServiceRequest with the field ids
 * that case 11 reads back.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.database.CursorWindow
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.utils.executor.g_2
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.location.j_2
import com.google.android.gms.internal.location.m_2
import com.google.android.gms.internal.location.u_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.wearable.internal.DataItemAssetParcelable
import com.google.android.gms.wearable.internal.l0_2
import com.google.android.gms.wearable.internal.n_2
import com.google.android.gms.wearable.internal.o_2
import app.match.listener.AccountRequest
import app.match.listener.ConnectionConfig
import app.match.listener.ConnectionInfo
import app.match.listener.FeatureList
import app.match.listener.ListenerBinder
import app.match.listener.ParamsInfo
import app.match.listener.ResponseBundle
import app.match.listener.ServiceRequest
import app.match.listener.SessionParams
import state.ParcelState
import status.ErrorInfo
import status.TimedValue
import writer.ParcelWriter
import java.util.ArrayList

/**
 * One creator class serves every id. The caller must pass the id whose case matches the bytes in
 * the parcel, because each case reads the stream in its own layout and nothing compares the id
 * with the data.
 */
class ParcelCreator : Parcelable.Creator<Any> {

    /**
     * Stores the id once. type is a val, so an instance never changes cases after construction.
     */
    constructor(id: Int) {
        type = id
    }

    @JvmField
    val type: Int

    /**
     * Dispatches on type and returns a new object. Each case reads forward from the parcel's
     * current position, so the caller must place the parcel at the start of that object's data.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            // ParcelState reads its own layout through its constructor.
            2 -> return ParcelState(parcel)
            12 -> {
                // Two ints come first: the value passed as ActivityResult's first argument, then a
                // presence flag for the intent.
                val i = parcel.readInt()
                // A flag of 0 means no intent follows. Any other value makes Intent.CREATOR read
                // one from the next bytes.
                val intent = if (parcel.readInt() == 0) null
                else Intent.CREATOR.createFromParcel(parcel)
                return ActivityResult(i, intent)
            }
            13 -> {
                // The !! throws NullPointerException when the sender reads as null, while the
                // intent on the next line may stay null.
                val sender: IntentSender = parcel.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader)!!
                val maybeIntent: Intent? = parcel.readParcelable(Intent::class.java.classLoader)
                // The two ints are read in stream order and passed in that same order, so swapping
                // these lines would swap IntentSenderRequest's last two arguments.
                val _Int  = parcel.readInt()
                val mask  = parcel.readInt()
                return IntentSenderRequest(sender, maybeIntent, _Int, mask)
            }
            // ParcelImpl reads its own data from the parcel.
            14 -> return ParcelImpl(parcel)
            15 -> {
                // The value from g_2.a0 is compared with dataPosition below, so reading goes on
                // only while the position is under this bound.
                val _Start = g_2.a0(parcel)
                var _Int   = 0
                var binder1: IBinder?            = null
                var binder2: IBinder?            = null
                var pendingIntent: PendingIntent?  = null
                var text: String?      = null
                // Fields that never appear in the stream keep the initial values set above.
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    // Only the low 16 bits select the field, so a header of 0x00080004 masks to 4
                    // and fills pendingIntent. Ids with no branch (here 5 and anything above 6) go
                    // to g_2.X together with the whole header.
                    when (header and 0xFFFF) {
                        1 -> _Int = g_2.R(parcel, header)
                        2 -> binder1 = g_2.Q(parcel, header)
                        3 -> binder2 = g_2.Q(parcel, header)
                        4 -> pendingIntent =
                            g_2.q(parcel, header, PendingIntent.CREATOR)
                        6 -> text = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                // g_2.A gets the same bound once the loop has ended, before the object is
                // constructed.
                g_2.A(parcel, _Start)
                // The arguments follow field ids 1, 2, 3, 4 and 6. A stream without field 1 gives
                // 0 and one without the others gives null.
                return com.google.android.gms.internal.location.k_2(_Int,
                        binder1, binder2,
                        pendingIntent, text)
            }
            16 -> {
                val _Start    = g_2.a0(parcel)
                var locationRequest: LocationRequest?   = null
                var clients: ArrayList<ConnectionInfo>? = null
                var useModem  = false
                var checkAuth = false
                var forceCoarse   = false
                var forceLocation = false
                // timeout stays Long.MAX_VALUE when field 14 is absent, and every boolean stays
                // false when its field is absent.
                var timeout   = Long.MAX_VALUE
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    // Ids 2, 3, 4, 6, 7 and 10 have no branch here and go to g_2.X.
                    when (header and 0xFFFF) {
                        1 -> {
                            locationRequest = g_2.q(parcel, header,
                                    LocationRequest.CREATOR)
                        }
                        5 -> clients = g_2.u(parcel, header,
                                ConnectionInfo.CREATOR)
                        8 -> checkAuth = g_2.M(parcel, header)
                        9 -> useModem = g_2.M(parcel, header)
                        11 -> forceCoarse = g_2.M(parcel, header)
                        12 -> forceLocation = g_2.M(parcel, header)
                        // Field 13 is read and discarded
                        13 -> g_2.r(parcel, header)
                        14 -> timeout = g_2.T(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // The constructor takes checkAuth (field 8) before useModem (field 9), following
                // field id order rather than the order in which the locals are declared.
                return com.google.android.gms.internal.location.l_2(
                        locationRequest, clients, checkAuth,
                        useModem, forceCoarse, forceLocation,
                        timeout)
            }
            17 -> {
                val _Start         = g_2.a0(parcel)
                // _Int starts at 1 here, unlike the 0 used by the other cases, so a stream without
                // field 1 yields 1.
                var _Int           = 1
                var currentLocationRequest: com.google.android.gms.internal.location.l_2? = null
                var locationCallback: IBinder?     = null
                var locationCallback2: IBinder?    = null
                var intent: PendingIntent?      = null
                var fusedRequest: IBinder?    = null
                var tag: String?     = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> _Int = g_2.R(parcel, header)
                        // Field 2 uses the creator of the location l_2 class that case 16 builds,
                        // so that request is nested inside this one.
                        2 -> currentLocationRequest = g_2.q(parcel, header,
                                com.google.android.gms.internal.location.l_2.CREATOR)
                        3 -> locationCallback = g_2.Q(parcel, header)
                        4 -> intent =
                            g_2.q(parcel, header,
                                PendingIntent.CREATOR)
                        5 -> locationCallback2 = g_2.Q(parcel, header)
                        6 -> fusedRequest = g_2.Q(parcel, header)
                        // Id 7 has no branch and goes to g_2.X with the other unknown ids.
                        8 -> tag = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // The argument order differs from the id order: the field-5 binder comes right
                // after the field-3 binder and before the field-4 PendingIntent.
                return m_2(_Int,
                        currentLocationRequest, locationCallback,
                        locationCallback2, intent,
                        fusedRequest, tag)
            }
            18 -> {
                val _Start  = g_2.a0(parcel)
                var _Int    = 0
                var periodAmbience1: String?  = null
                var periodAmbience2: String?  = null
                var contour: String?  = null
                var timedValueArray: ArrayList<TimedValue>? = null
                var periodAmbience: j_2? = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    // Branches are matched by value, not position, so ids 8 and 7 may arrive in
                    // either order. Ids 2 and 5 have no branch.
                    when (header and 0xFFFF) {
                        1 -> _Int = g_2.R(parcel, header)
                        3 -> periodAmbience1 = g_2.r(parcel, header)
                        4 -> periodAmbience2 = g_2.r(parcel, header)
                        6 -> contour = g_2.r(parcel, header)
                        8 -> timedValueArray = g_2.u(parcel, header,
                                TimedValue.CREATOR)
                        // Field 7 holds a j_2, the same class this case returns, so one j_2 can
                        // carry another inside it.
                        7 -> periodAmbience = g_2.q(parcel, header,
                                j_2.CREATOR)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // The nested field-7 object is the last constructor argument, after the field-8
                // list.
                return j_2(
                        _Int, periodAmbience1,
                        periodAmbience2, contour,
                        timedValueArray, periodAmbience)
            }
            19 -> {
                val _Start = g_2.a0(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Only field 1 is kept. A stream without it gives u_2 a null status.
                        1 -> status = g_2.q(parcel, header,
                                Status.CREATOR)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                return u_2(status)
            }
            21 -> {
                val _Start       = g_2.a0(parcel)
                var _Int         = 0
                // This j_2 is the wearable class, not the location j_2 imported at the top. The
                // fully qualified name selects it.
                var appContract: com.google.android.gms.wearable.internal.j_2? = null
                var eventType    = 0
                var capabilityVersion  = 0
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> appContract = g_2.q(parcel, header,
                                com.google.android.gms.wearable.internal.j_2.CREATOR)
                        // _Int comes from field 3 but is the second constructor argument, after
                        // the field-2 appContract.
                        3 -> _Int = g_2.R(parcel, header)
                        4 -> eventType = g_2.R(parcel, header)
                        5 -> capabilityVersion = g_2.R(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                return com.google.android.gms.wearable.internal.i_2(
                        appContract, _Int,
                        eventType, capabilityVersion)
            }
            9 -> {
                val _Start           = g_2.a0(parcel)
                var extras: Bundle?  = null
                var extraParam: ParamsInfo? = null
                var eventType        = 0
                var timedValueArray2: Array<TimedValue>? = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // extras comes from field 1. Its branch sits first, but because matching
                        // is by id, the stream order does not matter.
                        1 -> extras = g_2.n(parcel, header)
                        2 -> timedValueArray2 = g_2.t(parcel, header,
                                TimedValue.CREATOR)
                        3 -> eventType = g_2.R(parcel, header)
                        4 -> extraParam = g_2.q(parcel, header,
                                ParamsInfo.CREATOR)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // ResponseBundle is created empty and filled by property assignments after the
                // loop. A field absent from the stream therefore sets its property to null, or to
                // 0 for flags, rather than leaving the property untouched.
                val responseBundle = ResponseBundle()
                responseBundle.extras  = extras
                responseBundle.features  = timedValueArray2
                responseBundle.flags  = eventType
                responseBundle.params  = extraParam
                return responseBundle
            }
            24 -> {
                val _Start = g_2.a0(parcel)
                var b      = false
                var string: String?  = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // The string from field 1 and the boolean from field 2 become the two
                        // constructor arguments, in that order.
                        1 -> string = g_2.r(parcel, header)
                        2 -> b = g_2.M(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // This g_2 is the wearable class, distinct from the g_2 whose calls do the
                // reading. The package name tells them apart.
                return com.google.android.gms.wearable.internal.g_2(string, b)
            }
            28 -> {
                val _Start          = g_2.a0(parcel)
                var _Int            = 0
                var boolean1        = false
                var boolean2        = false
                var boolean3        = false
                var boolean4        = false
                // Field 6 holds a list of the wearable g_2 objects that case 24 builds.
                var timedValueArray = null as ArrayList<com.google.android.gms.wearable.internal.g_2>?
                var string:   String?         = null
                var _Long:     Long?            = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> _Int = g_2.R(parcel, header)
                        2 -> boolean1 = g_2.M(parcel, header)
                        3 -> boolean2 = g_2.M(parcel, header)
                        4 -> boolean3 = g_2.M(parcel, header)
                        5 -> boolean4 = g_2.M(parcel, header)
                        6 -> timedValueArray = g_2.u(parcel, header,
                                com.google.android.gms.wearable.internal.g_2.CREATOR)
                        7 -> string = g_2.r(parcel, header)
                        8 -> {
                            // An empty field stands for a null value
                            val size = g_2.U(parcel, header)
                            if (size == 0) {
                                _Long = null
                            } else {
                                // For a nonzero size, g_2.c0 receives the size and 8, which is the
                                // byte width of the long that readLong then consumes.
                                g_2.c0(parcel, size, 8)
                                _Long = parcel.readLong()
                            }
                        }
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // _Long is null both when field 8 is absent and when it is present with size 0, so
                // the constructor cannot tell those two apart.
                return o_2(
                        _Int, boolean1, boolean2, boolean3,
                        boolean4, timedValueArray, string, _Long)
            }
            25 -> {
                // Only field 2 is read. Field 1 and every other id go to g_2.X, so the int is 0
                // when field 2 is absent.
                val b = g_2.a0(parcel)
                var _Int = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        2 -> _Int = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return com.google.android.gms.wearable.internal.l_2(_Int)
            }
            10 -> {
                val _Start = g_2.a0(parcel)
                var params: SessionParams? = null
                var flag1  = false
                var evict  = false
                var int1   = 0
                var intArray1: IntArray?     = null
                var intArray2: IntArray?     = null
                while (parcel.dataPosition() < _Start) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> params = g_2.q(parcel, header,
                                SessionParams.CREATOR)
                        2 -> flag1 = g_2.M(parcel, header)
                        3 -> evict = g_2.M(parcel, header)
                        4 -> {
                            // The size comes from the header, and the start position is saved
                            // before the array is read.
                            val size = g_2.U(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                intArray1 = null
                            } else {
                                intArray1 = parcel.createIntArray()
                                // Jumping to the saved position plus size puts the cursor just
                                // past the field whatever createIntArray consumed. For example, a
                                // 12-byte field starting at 100 leaves the cursor at 112.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        5 -> int1 = g_2.R(parcel, header)
                        6 -> {
                            val size = g_2.U(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            // A size of 0 gives null, not an empty array, the same as field 4.
                            if (size == 0) {
                                intArray2 = null
                            } else {
                                intArray2 = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, _Start)
                // The arguments run by field id 1 to 6, so int1 from field 5 sits between the two
                // arrays.
                return ParamsInfo(
                        params, flag1, evict, intArray1, int1, intArray2)
            }
            22 -> {
                val b = g_2.a0(parcel)
                // Fields 2, 3 and 4 fill the three strings in constructor order. Id 1 has no
                // branch.
                var string1: String? = null
                var string2: String? = null
                var string:  String? = null
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        2 -> string1 = g_2.r(parcel, h)
                        3 -> string2 = g_2.r(parcel, h)
                        4 -> string  = g_2.r(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return com.google.android.gms.wearable.internal.j_2(
                        string1, string2, string)
            }
            3 -> {
                val b = g_2.a0(parcel)
                var string: String? = null
                var _Int = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> _Int = g_2.R(parcel, h)
                        2 -> string = g_2.r(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // The string from field 2 is passed before the int from field 1.
                return ConnectionInfo(
                        string, _Int)
            }
            5 -> {
                val b = g_2.a0(parcel)
                var int1  = 0
                var int2  = 0
                var int3  = 0
                var long1 = 0L
                var long2 = 0L
                var str1: String? = null
                var str2: String? = null
                var int4  = 0
                // int5 defaults to -1 when field 9 is absent. It is the only nonzero default in
                // this case.
                var int5  = -1
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> int1 = g_2.R(parcel, h)
                        2 -> int2 = g_2.R(parcel, h)
                        3 -> int3 = g_2.R(parcel, h)
                        // Fields 4 and 5 go through g_2.T, the same call case 16 uses for its Long
                        // timeout.
                        4 -> long1 = g_2.T(parcel, h)
                        5 -> long2 = g_2.T(parcel, h)
                        6 -> str1 = g_2.r(parcel, h)
                        7 -> str2 = g_2.r(parcel, h)
                        8 -> int4 = g_2.R(parcel, h)
                        9 -> int5 = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return ConnectionConfig(
                        int1, int2, int3,
                        long1, long2, str1, str2, int4,
                        int5)
            }
            20 -> {
                val b = g_2.a0(parcel)
                var string2: String?  = null
                var itemList = null as ArrayList<l0_2>?
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        // Id 1 has no branch and goes to g_2.X. The string is field 2 and the l0_2
                        // list is field 3.
                        2 -> string2 = g_2.r(parcel, h)
                        3 -> itemList = g_2.u(parcel, h, l0_2.CREATOR)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return com.google.android.gms.wearable.internal.f_2(
                        string2, itemList)
            }
            8 -> {
                val b = g_2.a0(parcel)
                var flags2  = 0
                var flag1 = false
                var flag2 = false
                var int1  = 0
                var int2  = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> flags2 = g_2.R(parcel, h)
                        2 -> flag1 = g_2.M(parcel, h)
                        3 -> flag2 = g_2.M(parcel, h)
                        4 -> int1 = g_2.R(parcel, h)
                        5 -> int2 = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // The arguments follow field ids 1 to 5 in order. An absent field gives 0 or
                // false.
                return SessionParams(
                        flags2, flag1, flag2, int1, int2)
            }
            23 -> {
                val b = g_2.a0(parcel)
                var eventType2 = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        // Only field 2 is read. If it is absent, k_2 gets 0.
                        2 -> eventType2 = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return com.google.android.gms.wearable.internal.k_2(eventType2)
            }
            27 -> {
                val b = g_2.a0(parcel)
                var string: String? = null
                var int = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> int = g_2.R(parcel, h)
                        2 -> string = g_2.r(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // n_2 takes the field-2 string first and the field-1 int second.
                return n_2(
                        string, int)
            }
            0 -> {
                val b = g_2.a0(parcel)
                var str:  String? = null
                var int = 0
                var intent: PendingIntent?  = null
                var errorInfo: ErrorInfo? = null
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> int = g_2.R(parcel, h)
                        2 -> str = g_2.r(parcel, h)
                        3 -> intent = g_2.q(parcel, h, PendingIntent.CREATOR)
                        4 -> errorInfo = g_2.q(parcel, h, ErrorInfo.CREATOR)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // Status is built from fields 1 to 4 in id order. A PendingIntent or ErrorInfo
                // absent from the stream stays null.
                return Status(int, str, intent, errorInfo)
            }
            6 -> {
                val b = g_2.a0(parcel)
                var flags  = 0
                var account: Account? = null
                var flags2  = 0
                var account2: GoogleSignInAccount? = null
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> flags  = g_2.R(parcel, h)
                        2 -> account = g_2.q(parcel, h, Account.CREATOR)
                        3 -> flags2  = g_2.R(parcel, h)
                        4 -> account2 = g_2.q(parcel, h, GoogleSignInAccount.CREATOR)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // The arguments follow ids 1 to 4. Both account fields stay null when absent.
                return AccountRequest(
                        flags,
                        account, flags2,
                        account2)
            }
            26 -> {
                val b = g_2.a0(parcel)
                var eventType3 = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        // Only field 2 is read. If it is absent, the m_2 gets 0.
                        2 -> eventType3 = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return com.google.android.gms.wearable.internal.m_2(eventType3)
            }
            7 -> {
                val b  = g_2.a0(parcel)
                var flags  = 0
                var binder: IBinder? = null
                var errorInfo: ErrorInfo? = null
                var flag1 = false
                var flag2 = false
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> flags = g_2.R(parcel, h)
                        2 -> binder = g_2.Q(parcel, h)
                        3 -> errorInfo = g_2.q(parcel, h, ErrorInfo.CREATOR)
                        4 -> flag1 = g_2.M(parcel, h)
                        5 -> flag2 = g_2.M(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // The field-2 IBinder is passed through as read. The two booleans come from ids 4
                // and 5, after the field-3 ErrorInfo.
                return ListenerBinder(
                        flags,
                        binder, errorInfo,
                        flag1, flag2)
            }
            1 -> {
                val b = g_2.a0(parcel)
                var bundle: Bundle?               = null
                var cursorWindows = null as Array<CursorWindow>?
                var columns = null as Array<String>?
                var flags  = 0
                var eventType4 = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> {
                            // Column names use the same size-then-jump handling as the int arrays
                            // in case 10: size 0 yields null, and otherwise the cursor moves to
                            // the saved position plus size after createStringArray.
                            val size = g_2.U(parcel, h)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                columns = null
                            } else {
                                columns = parcel.createStringArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        2 -> cursorWindows = g_2.t(parcel, h, CursorWindow.CREATOR)
                        3 -> flags  = g_2.R(parcel, h)
                        4 -> bundle    = g_2.n(parcel, h)
                        // Field 1000 lies outside the 1 to 4 range but is matched like any other
                        // id. Its int becomes the first DataHolder argument.
                        1000 -> eventType4 = g_2.R(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // After construction, three members of the holder are set here from what the
                // constructor received, not read from the stream: X, b0 and c0.
                val dataHolder = DataHolder(
                        eventType4, columns, cursorWindows, flags,
                        bundle)
                // Map each column name to its index
                dataHolder.X = Bundle()
                var i = 0
                // Each pass re-reads dataHolder.W and stops once i reaches its size. An empty W
                // leaves the Bundle empty. For W = ["a", "b"] the Bundle ends as a→0 and b→1, and
                // a repeated name keeps its later index because putInt overwrites the earlier one.
                while (true) {
                    val _Array = dataHolder.W
                    if (i >= _Array.size) {
                        break
                    }
                    dataHolder.X.putInt(_Array[i], i)
                    i++
                }
                // Row offset of each window and the total row count
                val _Array2 = dataHolder.Y
                // b0 gets one slot per element of Y.
                dataHolder.b0 = IntArray(_Array2.size)
                var int = 0
                i = 0
                while (i < _Array2.size) {
                    // b0[i] records the running total before element i adds its rows.
                    dataHolder.b0[i] = int
                    val end = _Array2[i]
                    // Each element adds numRows minus its overlap with the running total. For
                    // elements at startPosition 0 with 10 rows and startPosition 10 with 5 rows,
                    // b0 becomes [0, 10] and the total 15. If the second started at 8 instead, it
                    // would add 5 - (10 - 8) = 3, for a total of 13.
                    int += end.numRows -
                            (int - end.startPosition)
                    i++
                }
                // c0 is the final running total, which is 0 when Y is empty.
                dataHolder.c0 = int
                return dataHolder
            }
            4 -> {
                val b = g_2.a0(parcel)
                var int = 0
                var serviceRequest: ArrayList<ConnectionConfig>? = null
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        1 -> int = g_2.R(parcel, h)
                        2 -> serviceRequest = g_2.u(parcel, h, ConnectionConfig.CREATOR)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // FeatureList takes the int from field 1 and the ConnectionConfig list from field
                // 2, which is null when absent.
                return FeatureList(int, serviceRequest)
            }
            11 -> {
                val b = g_2.a0(parcel)
                // The defaults cover fields the stream omits. Scopes and features fall back to the
                // ServiceRequest constants, and extras falls back to an empty Bundle instead of
                // null.
                var scopeList = ServiceRequest.DEFAULT_SCOPES
                var bundle = Bundle()
                var str: String? = null
                var luid: IBinder? = null
                var account: Account?     = null
                var str2: String? = null
                var apiFeatureList   = ServiceRequest.DEFAULT_FEATURES
                // apiFeatureList2 copies the reference before the loop. It therefore stays
                // DEFAULT_FEATURES when field 11 is absent, even if field 10 has replaced
                // apiFeatureList.
                var apiFeatureList2  = apiFeatureList
                var int   = 0
                var flag1 = false
                var int2  = 0
                var int3  = 0
                var flag2 = false
                var int4  = 0
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    // Id 9 has no branch, which matches writeRequest: it never writes field 9.
                    when (h and 0xFFFF) {
                        1 -> int = g_2.R(parcel, h)
                        2 -> int2 = g_2.R(parcel, h)
                        3 -> int3 = g_2.R(parcel, h)
                        4 -> str = g_2.r(parcel, h)
                        5 -> luid = g_2.Q(parcel, h)
                        6 -> scopeList = g_2.t(parcel, h, Scope.CREATOR)
                        7 -> bundle = g_2.n(parcel, h)
                        8 -> account = g_2.q(parcel, h, Account.CREATOR)
                        10 -> apiFeatureList = g_2.t(parcel, h, TimedValue.CREATOR)
                        11 -> apiFeatureList2 = g_2.t(parcel, h, TimedValue.CREATOR)
                        12 -> flag1 = g_2.M(parcel, h)
                        13 -> int4 = g_2.R(parcel, h)
                        14 -> flag2 = g_2.M(parcel, h)
                        15 -> str2 = g_2.r(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                // The arguments run in field id order: 1 to 8, then 10 and 11, then 12, 13 and 14
                // as flag1, int4 and flag2, and 15 last.
                return ServiceRequest(
                        int, int2, int3,
                        str, luid, scopeList, bundle,
                        account, apiFeatureList, apiFeatureList2,
                        flag1, int4, flag2, str2)
            }
            else -> {
                // Any id outside 0 to 28 lands here and reads fields 2 and 3 as the two strings
                // for DataItemAssetParcelable.
                val b  = g_2.a0(parcel)
                var string: String? = null
                var string2: String?   = null
                while (parcel.dataPosition() < b) {
                    val h = parcel.readInt()
                    when (h and 0xFFFF) {
                        2 -> string = g_2.r(parcel, h)
                        3 -> string2 = g_2.r(parcel, h)
                        else -> g_2.X(parcel, h)
                    }
                }
                g_2.A(parcel, b)
                return DataItemAssetParcelable(
                        string, string2)
            }
        }
    }

    /**
     * The unchecked casts let each typed array be returned as Array<Any?>. The runtime element
     * type is still the class named, so storing an object of another class in the array throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each id maps to the class that its createFromParcel case returns. Ids outside 0 to 28
        // get DataItemAssetParcelable, matching the else branch there.
        when (type) {
            2 -> return arrayOfNulls<ParcelState>(size) as Array<Any?>
            12 -> return arrayOfNulls<ActivityResult>(size) as Array<Any?>
            13 -> return arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
            14 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            15 -> return arrayOfNulls<com.google.android.gms.internal.location.k_2>(size) as Array<Any?>
            16 -> return arrayOfNulls<com.google.android.gms.internal.location.l_2>(size) as Array<Any?>
            // m_2, j_2 and u_2 are the location classes imported at the top, as in cases 17 to 19.
            17 -> return arrayOfNulls<m_2>(size) as Array<Any?>
            18 -> return arrayOfNulls<j_2>(size) as Array<Any?>
            19 -> return arrayOfNulls<u_2>(size) as Array<Any?>
            21 -> return arrayOfNulls<com.google.android.gms.wearable.internal.i_2>(size) as Array<Any?>
            9 -> return arrayOfNulls<ResponseBundle>(size) as Array<Any?>
            24 -> return arrayOfNulls<com.google.android.gms.wearable.internal.g_2>(size) as Array<Any?>
            28 -> return arrayOfNulls<o_2>(size) as Array<Any?>
            25 -> return arrayOfNulls<com.google.android.gms.wearable.internal.l_2>(size) as Array<Any?>
            10 -> return arrayOfNulls<ParamsInfo>(size) as Array<Any?>
            22 -> return arrayOfNulls<com.google.android.gms.wearable.internal.j_2>(size) as Array<Any?>
            3 -> return arrayOfNulls<ConnectionInfo>(size) as Array<Any?>
            5 -> return arrayOfNulls<ConnectionConfig>(size) as Array<Any?>
            20 -> return arrayOfNulls<com.google.android.gms.wearable.internal.f_2>(size) as Array<Any?>
            8 -> return arrayOfNulls<SessionParams>(size) as Array<Any?>
            23 -> return arrayOfNulls<com.google.android.gms.wearable.internal.k_2>(size) as Array<Any?>
            27 -> return arrayOfNulls<n_2>(size) as Array<Any?>
            0 -> return arrayOfNulls<Status>(size) as Array<Any?>
            6 -> return arrayOfNulls<AccountRequest>(size) as Array<Any?>
            26 -> return arrayOfNulls<com.google.android.gms.wearable.internal.m_2>(size) as Array<Any?>
            7 -> return arrayOfNulls<ListenerBinder>(size) as Array<Any?>
            1 -> return arrayOfNulls<DataHolder>(size) as Array<Any?>
            4 -> return arrayOfNulls<FeatureList>(size) as Array<Any?>
            11 -> return arrayOfNulls<ServiceRequest>(size) as Array<Any?>
            else -> return arrayOfNulls<DataItemAssetParcelable>(size) as Array<Any?>
        }
    }


    companion object {
        @JvmStatic
        fun writeRequest(serviceRequest:ServiceRequest, dest:Parcel, flags:Int) {
            // beginObject returns the value that finishObject takes at the end, and every field
            // write must fall between those two calls.
            val start = ParcelWriter.beginObject(dest, 20293)
            // Each int field writes a header with its id and 4, the byte width of an int, followed
            // by the int itself. The string, binder, array, bundle and parcelable helpers receive
            // only the id.
            ParcelWriter.writeHeader(dest, 1, 4)
            // Case 11 reads version back into its first constructor argument.
            dest.writeInt(serviceRequest.version)
            ParcelWriter.writeHeader(dest, 2, 4)
            dest.writeInt(serviceRequest.serviceId)
            ParcelWriter.writeHeader(dest, 3, 4)
            dest.writeInt(serviceRequest.clientVersion)
            ParcelWriter.writeString(dest, 4, serviceRequest.callingPackage)
            // accountAccessor goes out as field 5, which case 11 reads into luid.
            ParcelWriter.writeBinder(dest, 5, serviceRequest.accountAccessor)
            ParcelWriter.writeTypedArray(dest, 6, serviceRequest.scopes, flags)
            ParcelWriter.writeBundle(dest, 7, serviceRequest.extras)
            ParcelWriter.writeParcelable(dest, 8, serviceRequest.account, flags)
            // defaultFeatures and apiFeatures go out as ids 10 and 11, which case 11 reads into
            // apiFeatureList and apiFeatureList2.
            ParcelWriter.writeTypedArray(dest, 10, serviceRequest.defaultFeatures, flags)
            ParcelWriter.writeTypedArray(dest, 11, serviceRequest.apiFeatures,flags)
            ParcelWriter.writeHeader(dest, 12, 4)
            // Booleans are written as the int 1 or 0 under a 4-byte header.
            dest.writeInt(if (serviceRequest.telemetryEnabled) 1 else 0)
            ParcelWriter.writeHeader(dest, 13, 4)
            dest.writeInt(serviceRequest.attributionFlags)
            // connectionless uses the same 1-or-0 encoding as field 12. Computing it before its
            // header leaves the bytes unchanged, since only the writes touch dest.
            val connectionlessValue = if (serviceRequest.connectionless) 1 else 0
            ParcelWriter.writeHeader(dest, 14, 4)
            dest.writeInt(connectionlessValue)
            ParcelWriter.writeString(dest, 15, serviceRequest.attributionTag)
            // finishObject is called last, with the start value from the first line, to end the
            // object that was opened there.
            ParcelWriter.finishObject(dest, start)
        }
    }
}

/*
 * Rebuilds Parcelable objects from a Parcel for 26 target types. The integer `kind`, fixed at
 * construction, selects both which branch `createFromParcel` takes and which element type
 * `newArray` allocates. Most branches use the same loop: `g_2.a0` yields an end position, each
 * field header's low 16 bits pick a local to fill, other ids go to `g_2.X`, and `g_2.A` is called
 * with the end position before the object is built. Branches 7 and 8 instead read raw values in a
 * fixed order with no headers. Fields missing from the parcel keep each branch's starting values.
 */
package app.maps.parcel

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.os.WorkSource
import android.view.View
import app.auth.ActivityResultHolder
import app.auth.NamedList
import app.auth.ResultRecord
import app.common.ErrorInfo
import app.data.StringMapRecord
import app.location.ActivityRequest
import app.location.SampleRate
import app.maps.internal.TileProviderProxy
import app.maps.model.BitmapDescriptorWrapper
import app.maps.model.ConfigRecord
import app.maps.model.InfoWindowData
import app.maps.model.MarkerOptions
import app.maps.model.TileOverlayData
import app.maps.model.TileOverlayOptions
import app.maps.model.TileSource
import app.match.listener.ListenerBinder
import app.state.ParcelableState
import app.util.ParcelBooleans
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.b_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.location.j_2
import com.google.android.gms.internal.maps.zzaz
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import androidx.camera.core.impl.utils.executor.g_2
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * One instance serves one type. The same `kind` must be used for `createFromParcel` and
 * `newArray`, or arrays will not match the objects produced.
 */
class ParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {

    /**
     * The result is built only after the parcel's fields are consumed, so every constructor gets
     * its final values at once. If an id appears twice, the later read overwrites the earlier one,
     * because each case simply reassigns its local.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Kinds 0 to 24 each have their own branch. Any other value, including negatives and
        // values above 24, falls to the final branch and yields a ResultRecord. `newArray` follows
        // the same split.
        when (kind) {
            0 -> {
                // `endPos` bounds the field loop below. Reading stops once `dataPosition()`
                // reaches it, so reads are not meant to run past it.
                val endPos = g_2.a0(parcel)
                // Three strings start as "" and the other three as null, so an absent field passes
                // a different kind of default depending on which one it is.
                var rpId: String? = ""
                var callingPackage: String? = ""
                var type: String? = ""
                var requestData: Bundle? = null
                var candidateData: Bundle? = null
                var clientDataHash: String? = null
                // If the parcel is already at or past `endPos`, the loop body never runs and every
                // local keeps its starting value.
                while (parcel.dataPosition() < endPos) {
                    // Each field starts with an int header. The same header is passed to the
                    // reader for that field, so that reader gets whatever the upper bits carry.
                    val header = parcel.readInt()
                    // Only the low 16 bits choose the case. For example, header 0x00100003 masks
                    // to 3, so it is handled as field 3. Ids not listed, including 0, go to
                    // `g_2.X`.
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> rpId = g_2.r(parcel, header)
                        '\u0002' -> requestData = g_2.n(parcel, header)
                        '\u0003' -> candidateData = g_2.n(parcel, header)
                        '\u0004' -> clientDataHash = g_2.r(parcel, header)
                        '\u0005' -> type = g_2.r(parcel, header)
                        '\u0006' -> callingPackage = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                // This runs only after the loop ends, so it sees the parcel at or beyond `endPos`.
                g_2.A(parcel, endPos)
                // Arguments are positional and follow the constructor's order, not the field-id
                // order. Field 5 (`type`) goes fifth and field 6 (`callingPackage`) goes last.
                return PickSelectionHandler(
                    rpId,
                    requestData,
                    candidateData,
                    clientDataHash,
                    type,
                    callingPackage
                )
            }
            // Builds a GetCredentialRequest whose list elements are decoded with
            // PickSelectionHandler's own CREATOR.
            1 -> {
                val endPos = g_2.a0(parcel)
                var callingPackage: String? = null
                var requestData: Bundle? = null
                // Stays null when field 1 is absent, and the constructor then receives null rather
                // than an empty list.
                var selections: ArrayList<PickSelectionHandler>? = null
                var resultReceiver: ResultReceiver? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> selections = g_2.u(parcel, header, PickSelectionHandler.CREATOR)
                        '\u0002' -> requestData = g_2.n(parcel, header)
                        '\u0003' -> callingPackage = g_2.r(parcel, header)
                        '\u0004' -> resultReceiver = g_2.q(parcel, header, ResultReceiver.CREATOR) as ResultReceiver?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // The constructor order here is selections, bundle, package, receiver, which
                // differs from the read order of ids 1, 2, 3, 4.
                return GetCredentialRequest(selections, requestData, callingPackage, resultReceiver)
            }
            // Kind 2 has one field: a nested BundleRecord decoded with its CREATOR and wrapped in
            // a ContainerRecord.
            2 -> {
                val endPos = g_2.a0(parcel)
                var record: BundleRecord? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> record = g_2.q(parcel, header, BundleRecord.CREATOR) as BundleRecord?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return ContainerRecord(record)
            }
            // Kinds 3 and 4 read the same single PendingIntent field, but kind 3 wraps it in a
            // PendingIntentRecord and kind 4 in a ComposableLambdas.
            3 -> {
                val endPos = g_2.a0(parcel)
                var pi: PendingIntent? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> pi = g_2.q(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return PendingIntentRecord(pi)
            }
            4 -> {
                val endPos = g_2.a0(parcel)
                var pi: PendingIntent? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> pi = g_2.q(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return ComposableLambdas(pi)
            }
            // No ids are handled here, so every field in the range goes to `g_2.X`. The result is
            // always a new IdleRecord, whatever the parcel holds.
            5 -> {
                val endPos = g_2.a0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return IdleRecord()
            }
            // Same shape as kind 5, but it returns a new NullRecord.
            6 -> {
                val endPos = g_2.a0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return NullRecord()
            }
            // Uses no header framing. It reads an id string, a count, then that many key/value
            // string pairs in strict order, so it must match the writer's sequence exactly.
            7 -> {
                // `!!` throws NullPointerException when the parcel holds a null string. The same
                // applies to every key and value below.
                val id = parcel.readString()!!
                // A count of 0 yields an empty map. A negative count makes the `LinkedHashMap`
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val map = LinkedHashMap<String, String>(size)
                repeat(size) {
                    // The key is read before the value on each pass. A repeated key replaces the
                    // earlier value while keeping its first insertion position, so the map can end
                    // up smaller than `size`.
                    map[parcel.readString()!!] = parcel.readString()!!
                }
                return StringMapRecord(id, map)
            }
            8 -> {
                // The constructor reads from the parcel first. The int below is read from wherever
                // that leaves the position, so these two steps cannot be swapped.
                val state = ParcelableState(parcel)
                state.value = parcel.readInt()
                return state
            }
            // Unhandled ids include 4. A missing field 1 leaves `interval` at Long.MAX_VALUE and a
            // missing field 3 leaves `triggerUpdate` false.
            9 -> {
                val endPos = g_2.a0(parcel)
                var interval = Long.MAX_VALUE
                var expiration = 0
                var triggerUpdate = false
                var workSource: j_2? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> interval = g_2.T(parcel, header)
                        '\u0002' -> expiration = g_2.R(parcel, header)
                        '\u0003' -> triggerUpdate = g_2.M(parcel, header)
                        '\u0005' -> workSource = g_2.q(parcel, header, j_2.CREATOR) as j_2?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return ActivityRequest(interval, expiration, triggerUpdate, workSource)
            }
            // All six ids are handled. Field 6's value is read but not assigned, so it has no
            // effect on the result.
            10 -> {
                val endPos = g_2.a0(parcel)
                // These are the values used when fields 4, 1 and 2 are absent. The constructor
                // takes `maxAge` first, even though it arrives as field 4.
                var maxAge = 1000
                var minSatellites = 1
                var version = 1
                var timestamp = 0L
                var samples: Array<SampleRate>? = null
                // Field 5 replaces the null `samples` with an array decoded by SampleRate.CREATOR.
                // That array can itself be null, given the nullable cast.
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> minSatellites = g_2.R(parcel, header)
                        '\u0002' -> version = g_2.R(parcel, header)
                        '\u0003' -> timestamp = g_2.T(parcel, header)
                        '\u0004' -> maxAge = g_2.R(parcel, header)
                        '\u0005' -> samples = g_2.t(parcel, header, SampleRate.CREATOR) as Array<SampleRate>?
                        '\u0006' -> g_2.M(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return LocationAvailability(maxAge, minSatellites, version, timestamp, samples)
            }
            // Fifteen fields are read, and ids 4 and 14 are not among them. Each local's starting
            // value is what the LocationRequest receives when its field is absent.
            11 -> {
                val endPos = g_2.a0(parcel)
                var interval = 3600000L
                var fastestInterval = 600000L
                var priority = 102
                var expiration = Long.MAX_VALUE
                var smallestDisplacement = Long.MAX_VALUE
                var numUpdates = Int.MAX_VALUE
                var minUpdateInterval = 0L
                var maxWaitTime = -1L
                var numUpdatesAtomic = 0
                var maxUpdateAge = 0
                var waitForAccurateLocation = false
                // Starts as a new, non-null WorkSource. Field 16 replaces it with the cast result,
                // and the nullable cast lets that result be null.
                var workSource: WorkSource? = WorkSource()
                var distanceFilter = 0f
                var bypass = false
                var identity: j_2? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> priority = g_2.R(parcel, header)
                        '\u0002' -> interval = g_2.T(parcel, header)
                        '\u0003' -> fastestInterval = g_2.T(parcel, header)
                        '\u0005' -> expiration = g_2.T(parcel, header)
                        '\u0006' -> numUpdates = g_2.R(parcel, header)
                        '\u0007' -> distanceFilter = g_2.O(parcel, header)
                        '\b' -> minUpdateInterval = g_2.T(parcel, header)
                        '\t' -> waitForAccurateLocation = g_2.M(parcel, header)
                        '\n' -> smallestDisplacement = g_2.T(parcel, header)
                        '\u000b' -> maxWaitTime = g_2.T(parcel, header)
                        '\u000c' -> numUpdatesAtomic = g_2.R(parcel, header)
                        '\r' -> maxUpdateAge = g_2.R(parcel, header)
                        '\u000f' -> bypass = g_2.M(parcel, header)
                        '\u0010' -> workSource = g_2.q(parcel, header, WorkSource.CREATOR) as WorkSource?
                        '\u0011' -> identity = g_2.q(parcel, header, j_2.CREATOR) as j_2?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // Arguments are passed by position in the constructor's order, which is not the
                // field-id order. For instance, `minUpdateInterval` (id 8) goes fourth. Reordering
                // this list would change meaning without any compile error for same-typed
                // neighbours.
                return LocationRequest(
                    priority, interval, fastestInterval, minUpdateInterval,
                    expiration, smallestDisplacement, numUpdates, distanceFilter,
                    waitForAccurateLocation, maxWaitTime, numUpdatesAtomic, maxUpdateAge,
                    bypass, workSource, identity
                )
            }
            // Decodes a list of `Location` objects with Location.CREATOR and wraps it in a
            // LocationResult.
            12 -> {
                val endPos = g_2.a0(parcel)
                // Without field 1, the list passed on is LocationResult.W.
                var locations = LocationResult.W
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> locations = g_2.u(parcel, header, Location.CREATOR)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return LocationResult(locations)
            }
            // Reads four numeric fields into a SampleRate. The constructor order matches ids 1 to
            // 4.
            13 -> {
                val endPos = g_2.a0(parcel)
                var version = 1
                var minSatellites = 1
                var maxAge = -1L
                var timeout = -1L
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> version = g_2.R(parcel, header)
                        '\u0002' -> minSatellites = g_2.R(parcel, header)
                        '\u0003' -> maxAge = g_2.T(parcel, header)
                        '\u0004' -> timeout = g_2.T(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return SampleRate(version, minSatellites, maxAge, timeout)
            }
            // Unhandled ids are 0, 1, 13, 22 and anything above 23. Each byte flag starts at -1,
            // and both zoom limits and the map id start as null.
            14 -> {
                val endPos = g_2.a0(parcel)
                var zOrder = 0
                // Every byte flag, whether read or left at -1, is later passed through
                // ParcelBooleans.fromByte. An absent flag therefore reaches the options as
                // whatever that method returns for -1.
                var b1: Byte = -1
                var b2: Byte = -1
                var cameraPosition: CameraPosition? = null
                var b3: Byte = -1
                var b4: Byte = -1
                var b5: Byte = -1
                var b6: Byte = -1
                var b7: Byte = -1
                var b8: Byte = -1
                var b9: Byte = -1
                var b10: Byte = -1
                var b11: Byte = -1
                var b12: Byte = -1
                var minZoom: Float? = null
                var maxZoom: Float? = null
                var latLngBounds: LatLngBounds? = null
                // Field 20 is read through `g_2.S` into a nullable Int, so a missing field leaves
                // `mapId` null rather than 0.
                var mapId: Int? = null
                var mapColorScheme: String? = null
                var renderingType = 0
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> b1 = g_2.N(parcel, header)
                        '\u0003' -> b2 = g_2.N(parcel, header)
                        '\u0004' -> zOrder = g_2.R(parcel, header)
                        '\u0005' -> cameraPosition = g_2.q(parcel, header, CameraPosition.CREATOR) as CameraPosition?
                        '\u0006' -> b3 = g_2.N(parcel, header)
                        '\u0007' -> b4 = g_2.N(parcel, header)
                        '\b' -> b5 = g_2.N(parcel, header)
                        '\t' -> b6 = g_2.N(parcel, header)
                        '\n' -> b7 = g_2.N(parcel, header)
                        '\u000b' -> b8 = g_2.N(parcel, header)
                        '\u000c' -> b9 = g_2.N(parcel, header)
                        '\u000e' -> b10 = g_2.N(parcel, header)
                        '\u000f' -> b11 = g_2.N(parcel, header)
                        '\u0010' -> minZoom = g_2.P(parcel, header)
                        '\u0011' -> maxZoom = g_2.P(parcel, header)
                        '\u0012' -> latLngBounds = g_2.q(parcel, header, LatLngBounds.CREATOR) as LatLngBounds?
                        '\u0013' -> b12 = g_2.N(parcel, header)
                        '\u0014' -> mapId = g_2.S(parcel, header)
                        '\u0015' -> mapColorScheme = g_2.r(parcel, header)
                        '\u0017' -> renderingType = g_2.R(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // Within `apply`, properties assigned twice end with their second value. For
                // example, `X` is first set to -1 and then to `zOrder`, so the returned options
                // hold the decoded or default locals.
                return GoogleMapOptions(0).apply {
                    this.X = -1
                    this.i0 = null
                    this.j0 = null
                    this.k0 = null
                    this.m0 = null
                    this.n0 = null
                    this.V = ParcelBooleans.fromByte(b1)
                    this.W = ParcelBooleans.fromByte(b2)
                    this.X = zOrder
                    this.Y = cameraPosition
                    this.Z = ParcelBooleans.fromByte(b3)
                    this.a0 = ParcelBooleans.fromByte(b4)
                    this.b0 = ParcelBooleans.fromByte(b5)
                    this.c0 = ParcelBooleans.fromByte(b6)
                    this.d0 = ParcelBooleans.fromByte(b7)
                    this.e0 = ParcelBooleans.fromByte(b8)
                    this.f0 = ParcelBooleans.fromByte(b9)
                    this.g0 = ParcelBooleans.fromByte(b10)
                    this.h0 = ParcelBooleans.fromByte(b11)
                    this.i0 = minZoom
                    this.j0 = maxZoom
                    this.k0 = latLngBounds
                    this.l0 = ParcelBooleans.fromByte(b12)
                    this.m0 = mapId
                    this.n0 = mapColorScheme
                    this.o0 = renderingType
                }
            }
            // Reads a LatLng and three floats. The floats are passed to the CameraPosition
            // constructor in the order of ids 3, 4, 5.
            15 -> {
                val endPos = g_2.a0(parcel)
                var lat = 0f
                var zoom = 0f
                var tilt = 0f
                var position: LatLng? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> position = g_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        '\u0003' -> {
                            lat = g_2.O(parcel, header)
                        }
                        '\u0004' -> zoom = g_2.O(parcel, header)
                        '\u0005' -> tilt = g_2.O(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return CameraPosition(position, lat, zoom, tilt)
            }
            // The byte array from field 4 stays null when absent, and both dimensions stay 0.
            16 -> {
                val endPos = g_2.a0(parcel)
                var width = 0
                var height = 0
                var data: ByteArray? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> width = g_2.R(parcel, header)
                        '\u0003' -> height = g_2.R(parcel, header)
                        '\u0004' -> data = g_2.o(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return TileOverlayData(data, width, height)
            }
            // `fadeIn` starts true, while every other local starts at false, 0 or null. The binder
            // from field 2 becomes the tile provider below.
            17 -> {
                val endPos = g_2.a0(parcel)
                var tileProviderId: IBinder? = null
                var zOrder = 0f
                var reserved = false
                var fadeIn = true
                var transparency = 0f
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> tileProviderId = g_2.Q(parcel, header)
                        '\u0003' -> reserved = g_2.M(parcel, header)
                        '\u0004' -> zOrder = g_2.O(parcel, header)
                        '\u0005' -> fadeIn = g_2.M(parcel, header)
                        '\u0006' -> transparency = g_2.O(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // Starts from a fresh options object. Assignments further down overwrite these
                // properties with the decoded locals.
                val tileOverlayOptions = TileOverlayOptions(0)
                tileOverlayOptions.visible = true
                tileOverlayOptions.fadeIn = true
                tileOverlayOptions.transparency = 0.0f
                val tileSourceState = TileSource.state
                // Reuse a local delegate when the binder lives in this process, otherwise wrap it in a proxy
                val provider: zzaz? = if (tileProviderId == null) {
                    null
                } else {
                    // Per Android's Binder API, this returns an interface object only when the
                    // binder is local and registered under this descriptor. Otherwise it returns
                    // null.
                    val localInterface: IInterface? = tileProviderId.queryLocalInterface(
                        "com.google.android.gms.maps.model.internal.ITileProviderDelegate"
                    )
                    // A local object is used only if it is a `zzaz`. Any other local interface, or
                    // null, falls through to a proxy around the raw binder.
                    if (localInterface is zzaz) {
                        localInterface
                    } else {
                        // The descriptor passed here must match the one queried above, so that
                        // both paths refer to the same interface.
                        TileProviderProxy(
                            tileProviderId,
                            "com.google.android.gms.maps.model.internal.ITileProviderDelegate",
                            6
                        )
                    }
                }
                // Stays null when field 2 was absent or carried no binder.
                tileOverlayOptions.tileProvider = provider
                tileOverlayOptions.visible = reserved
                tileOverlayOptions.zIndex = zOrder
                tileOverlayOptions.fadeIn = fadeIn
                tileOverlayOptions.transparency = transparency
                return tileOverlayOptions
            }
            // Field 2 fills the local named `northeast` and field 3 fills `southwest`. They are
            // passed to LatLngBounds in that order.
            18 -> {
                val endPos = g_2.a0(parcel)
                var southwest: LatLng? = null
                var northeast: LatLng? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> northeast = g_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        '\u0003' -> southwest = g_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return LatLngBounds(northeast, southwest)
            }
            // Both coordinates are read directly with `readDouble`. Each read consumes 8 bytes,
            // and `g_2.d0` is called with that 8 and the header just before it.
            19 -> {
                val endPos = g_2.a0(parcel)
                // When a coordinate's field is absent, it stays 0.0.
                var lat = 0.0
                var lng = 0.0
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> {
                            g_2.d0(parcel, header, 8)
                            lat = parcel.readDouble()
                        }
                        '\u0003' -> {
                            g_2.d0(parcel, header, 8)
                            lng = parcel.readDouble()
                        }
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return LatLng(lat, lng)
            }
            // Kind 20 reads one string, id 2, and passes null to ConfigRecord when that id is
            // absent.
            20 -> {
                val endPos = g_2.a0(parcel)
                var message: String? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> message = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return ConfigRecord(message)
            }
            // Ids 0, 1, 16 and anything above 21 go to `g_2.X`. The anchor and offset locals start
            // at 1.0, 0.5, 0.0 and 0.0, and every other local starts at zero, false or null.
            21 -> {
                val endPos = g_2.a0(parcel)
                var anchorX = 1.0f
                var anchorY = 0.5f
                var infoWindowOffsetX = 0.0f
                var infoWindowOffsetY = 0.0f
                var position: LatLng? = null
                var title: String? = null
                var snippet: String? = null
                var iconBinder: IBinder? = null
                var alpha = 0.0f
                var zIndex = 0.0f
                var draggable = false
                var visible = false
                var flat = false
                var rotation = 0.0f
                var contentViewBinder: IBinder? = null
                var scale = 0.0f
                var clusterItemData: String? = null
                var id = 0
                var collisionBehavior = 0
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> position = g_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        '\u0003' -> title = g_2.r(parcel, header)
                        '\u0004' -> snippet = g_2.r(parcel, header)
                        '\u0005' -> iconBinder = g_2.Q(parcel, header)
                        '\u0006' -> alpha = g_2.O(parcel, header)
                        '\u0007' -> zIndex = g_2.O(parcel, header)
                        '\b' -> draggable = g_2.M(parcel, header)
                        '\t' -> visible = g_2.M(parcel, header)
                        '\n' -> flat = g_2.M(parcel, header)
                        '\u000b' -> rotation = g_2.O(parcel, header)
                        '\u000c' -> anchorY = g_2.O(parcel, header)
                        '\r' -> infoWindowOffsetX = g_2.O(parcel, header)
                        '\u000e' -> anchorX = g_2.O(parcel, header)
                        '\u000f' -> infoWindowOffsetY = g_2.O(parcel, header)
                        '\u0011' -> id = g_2.R(parcel, header)
                        '\u0012' -> contentViewBinder = g_2.Q(parcel, header)
                        '\u0013' -> collisionBehavior = g_2.R(parcel, header)
                        '\u0014' -> clusterItemData = g_2.r(parcel, header)
                        '\u0015' -> scale = g_2.O(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // Each decoded local is copied onto this object below. Where a property is
                // assigned twice, the later line decides its value.
                val markerOptions = MarkerOptions()
                markerOptions.anchorU = 0.5f
                markerOptions.anchorV = 1.0f
                markerOptions.visible = true
                markerOptions.flat = false
                markerOptions.rotation = 0.0f
                markerOptions.infoWindowAnchorU = 0.5f
                markerOptions.infoWindowAnchorV = 0.0f
                markerOptions.alpha = 1.0f
                markerOptions.markerType = 0
                markerOptions.position = position
                markerOptions.title = title
                markerOptions.snippet = snippet
                // The icon is wrapped only when field 5 supplied a binder. Otherwise it stays
                // null.
                markerOptions.icon = if (iconBinder == null) null else BitmapDescriptorWrapper(b_2.n2(iconBinder))
                markerOptions.anchorU = alpha
                markerOptions.anchorV = zIndex
                markerOptions.draggable = draggable
                markerOptions.visible = visible
                markerOptions.flat = flat
                markerOptions.rotation = rotation
                markerOptions.infoWindowAnchorU = anchorY
                markerOptions.infoWindowAnchorV = infoWindowOffsetX
                markerOptions.alpha = anchorX
                markerOptions.zIndex = infoWindowOffsetY
                markerOptions.collisionBehavior = collisionBehavior
                markerOptions.markerType = id
                // `contentViewBinder` is passed even when null, so the branch below must handle a
                // null wrapper.
                val wrapper: IObjectWrapper? = b_2.n2(contentViewBinder)
                // The cast is `as View?`, so a non-null object that is not a View throws
                // ClassCastException here.
                markerOptions.iconView = if (wrapper == null) null else b_2.o2(wrapper) as View?
                markerOptions.clusterItemData = clusterItemData
                markerOptions.scale = scale
                return markerOptions
            }
            // Reads a position, title and snippet, ids 2 to 4. The constructor takes them in that
            // same order, with the position first.
            22 -> {
                val endPos = g_2.a0(parcel)
                var title: String? = null
                var snippet: String? = null
                var position: LatLng? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0002' -> position = g_2.q(parcel, header, LatLng.CREATOR) as LatLng?
                        '\u0003' -> title = g_2.r(parcel, header)
                        '\u0004' -> snippet = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return InfoWindowData(position, title, snippet)
            }
            // Both codes default to 0 and the Intent to null when their fields are absent.
            23 -> {
                val endPos = g_2.a0(parcel)
                var requestCode = 0
                var resultCode = 0
                var data: Intent? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> requestCode = g_2.R(parcel, header)
                        '\u0002' -> resultCode = g_2.R(parcel, header)
                        '\u0003' -> data = g_2.q(parcel, header, Intent.CREATOR) as Intent?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return ActivityResultHolder(requestCode, resultCode, data)
            }
            // Field 1 is a string list and field 2 the name. The name is passed first to
            // NamedList.
            24 -> {
                val endPos = g_2.a0(parcel)
                var name: String? = null
                var entries: ArrayList<String>? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> entries = g_2.s(parcel, header)
                        '\u0002' -> name = g_2.r(parcel, header)
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                return NamedList(name, entries)
            }
            else -> {
                // Reached for any `kind` outside 0 to 24. It decodes a status int, an ErrorInfo
                // and a ListenerBinder, each with its own default when absent.
                val endPos = g_2.a0(parcel)
                var status = 0
                var errorInfo: ErrorInfo? = null
                var resultData: ListenerBinder? = null
                while (parcel.dataPosition() < endPos) {
                    val header = parcel.readInt()
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> status = g_2.R(parcel, header)
                        '\u0002' -> errorInfo = g_2.q(parcel, header, ErrorInfo.CREATOR) as ErrorInfo?
                        '\u0003' -> resultData = g_2.q(parcel, header, ListenerBinder.CREATOR) as ListenerBinder?
                        else -> g_2.X(parcel, header)
                    }
                }
                g_2.A(parcel, endPos)
                // The status stays 0 when field 1 is missing, so a parcel without it yields status
                // 0.
                return ResultRecord(status, errorInfo, resultData)
            }
        }
    }

    /**
     * Each `arrayOfNulls` gives an array of `size` nulls typed to the class that
     * `createFromParcel` builds for the same `kind`. A negative `size` throws, as `arrayOfNulls`
     * does.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        // The order of these branches must track the `when` in `createFromParcel`. Adding a kind
        // there without adding it here would give arrays of ResultRecord for the new type.
        0 -> arrayOfNulls<PickSelectionHandler>(size)
        1 -> arrayOfNulls<GetCredentialRequest>(size)
        2 -> arrayOfNulls<ContainerRecord>(size)
        3 -> arrayOfNulls<PendingIntentRecord>(size)
        4 -> arrayOfNulls<ComposableLambdas>(size)
        5 -> arrayOfNulls<IdleRecord>(size)
        6 -> arrayOfNulls<NullRecord>(size)
        7 -> arrayOfNulls<StringMapRecord>(size)
        8 -> arrayOfNulls<ParcelableState>(size)
        9 -> arrayOfNulls<ActivityRequest>(size)
        10 -> arrayOfNulls<LocationAvailability>(size)
        11 -> arrayOfNulls<LocationRequest>(size)
        12 -> arrayOfNulls<LocationResult>(size)
        13 -> arrayOfNulls<SampleRate>(size)
        14 -> arrayOfNulls<GoogleMapOptions>(size)
        15 -> arrayOfNulls<CameraPosition>(size)
        16 -> arrayOfNulls<TileOverlayData>(size)
        17 -> arrayOfNulls<TileOverlayOptions>(size)
        18 -> arrayOfNulls<LatLngBounds>(size)
        19 -> arrayOfNulls<LatLng>(size)
        20 -> arrayOfNulls<ConfigRecord>(size)
        21 -> arrayOfNulls<MarkerOptions>(size)
        22 -> arrayOfNulls<InfoWindowData>(size)
        23 -> arrayOfNulls<ActivityResultHolder>(size)
        24 -> arrayOfNulls<NamedList>(size)
        else -> arrayOfNulls<ResultRecord>(size)
    }
}

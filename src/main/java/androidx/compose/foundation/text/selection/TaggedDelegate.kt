/*
 * Holds one integer tag and one untyped object, ob, and implements many unrelated callback,
 * converter, animation and drawing interfaces over that pair. Each constructor fixes ob's runtime
 * type, and most methods cast ob to the one type they need, so a caller may only use methods that
 * match how the instance was built; a mismatch throws ClassCastException. Only m0, onFailure and
 * onSuccess branch on tag. Related groups are the fling math over a FlingEstimator, scope
 * bookkeeping over a HashedMap, canvas transforms over a DrawTarget, and JSON conversion through a
 * TypeAdapter.
 */
package androidx.compose.foundation.text.selection

import accessibility.NodeInfo
import accessibility.NodeProvider
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.B_2
import androidx.fragment.app.D_2
import androidx.fragment.app.r_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import arc.ArcSegment
import arc.SpringFloatSpec
import coil.target.Target
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BaseImplementation
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.fido.k0_2
import com.google.android.gms.internal.fido.l0_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wearable.internal.A0_2
import com.google.android.gms.wearable.internal.F0_2
import com.google.android.gms.wearable.internal.V_2
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider
import com.google.firebase.crashlytics.ndk.f_2
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.stream.JsonReader
import crashreport.ExitInfo
import crashreport.ExitInfoRecord
import drawing.DrawTarget
import drawpath.PathShape
import fidoapi.FidoCallback
import fidoparams.RequestOptions
import fling.DecelerationRate
import fling.FlingEstimator
import fling.FrictionDefaults
import fling.SplineCurve
import focusing.FocusHandle
import geometry.OffsetBits
import geometry.SizeBits
import gmsapi.StatusException
import gmsbase.BaseClient
import gmsbase.Checks
import httpbody.BomReader
import httpbody.ContentType
import httpbody.HttpBody
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import locationapi.ParcelWriter
import locationapi.RequestCallback
import locationapi.RequestClient
import locationapi.RequestService
import locationapi.UpdateCallback
import locationapi.UpdateClient
import locationapi.UpdateService
import locationrequest.QueryRequest
import locationrequest.UpdateRequest
import locationui.LocationReceiver
import modelprovider.ModelProviderCore
import okio.BufferedSource
import packing.SizePacker
import retrofit2.Converter
import scatter.HashedMap
import scatter.HashedSet
import scatter.HashedSetView
import textfield.HandleMode
import textunit.PackedTextUnit
import textunit.TextUnitKind
import textvalue.FieldValue
import viewmodelextras.EmptyModelExtras
import viewmodelextras.ModelExtras
import viewtasks.ViewTask

class TaggedDelegate : MouseSelectionObserver, ActivityResultCallback<Any?>, ListenerHolder.Notifier<Any>,
    BaseImplementation.ResultHolder<Result>, NativeSessionFileProvider, ObjectConstructor<Any>, RemoteCall<Any?, Any?>, Target, ReadableConfig, FutureCallback<Any?>, DifferentialMotionFlingTarget, Converter<Any?, Any?>, DrawTransform, FloatDecayAnimationSpec, Animations {
    /**
     * After construction, only m0, onFailure and onSuccess read this, each to pick a branch.
     */
    @JvmField
    var tag:Int
    /**
     * Its type is set by the constructor. Methods that use !! throw NullPointerException when it
     * is null; plain casts let null through only where the target type is nullable.
     */
    @JvmField
    var ob:Any? = null
    /**
     * Requires ob to be a Parcel. The value is appended at the parcel's current position;
     * writeTextUnit calls this and then writeFloat2, in that order.
     */
    fun writeByte2(z:Byte){
        val dest = ob!! as Parcel
        dest.writeByte(z)
    }
    fun writeFloat2(z:Float){
        val dest = ob!! as Parcel
        dest.writeFloat(z)
    }
    /**
     * Stores both values without checks, so the caller must pair the tag with an ob that the
     * reached methods can cast.
     */
    constructor(tag: Int, ob: Any?){
        this.tag = tag
        this.ob = ob
    }

    /**
     * The middle argument is discarded, so this behaves exactly like the two-argument form.
     */
    constructor(tag: Int, unused: Any?, ob: Any?) {
        this.tag = tag
        this.ob = ob
    }

    /**
     * Fixes tag at 22 and passes the wrapper to Checks.checkNotNull before storing it.
     */
    constructor(wrapper: IObjectWrapper) {
        tag = 22
        Checks.checkNotNull(wrapper)
        ob = wrapper
    }

    /**
     * Only tags 6, 8, 19 and 24 get a fresh empty container. Any other tag leaves ob null, so no
     * method that casts ob may run until ob is assigned. Tag 6 backs addScope, both removeScope
     * overloads and toMap. Tag 19 hands this instance itself to the NodeProvider.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> ob = HashedMap()
            8 -> ob = HashMap<Any?, Any?>()
            19 -> ob = NodeProvider(this)
            24 -> ob = ConcurrentHashMap<Any, Any>(16)
            else -> {}
        }
    }

    /**
     * Tag 25: G, o0, P and i0 all read this estimator, which is built from the default scroll
     * friction and the given density.
     */
    constructor(density: Density) {
        tag = 25
        ob = FlingEstimator(FrictionDefaults.scrollFriction, density)
    }

    /**
     * Builds one array of arcs for each gap between consecutive times. For n times, modes needs at
     * least n - 1 entries and values needs n entries. An empty times array makes count -1, and
     * arrayOfNulls then throws.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        tag = 26
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        // lastMode remembers the last explicit 1 or 2 so that code 3 can flip it. It starts at 1,
        // so a leading code 3 yields mode 2.
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            // Codes map to segment modes as follows: 0 becomes 3; 1 and 2 pass through and reset
            // the alternation; 4 and 5 pass through; an unlisted code keeps the previous mode. For
            // example, modes [3, 3, 1, 3] give 2, 1, 1, 2.
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Alternates between modes 1 and 2 from the previous segment.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[i]
            // Half the value count, rounded up: 4 values give 2 arcs and 6 give 3.
            val arcCount = points.size / 2 + points.size % 2
            val arcs = arrayOfNulls<ArcSegment>(arcCount)
            for (j in 0 until arcCount) {
                val k = j * 2
                // Each arc spans times[i] to times[i + 1]. It starts at the j-th (x, y) pair of
                // values[i] and ends at the same pair of values[i + 1], so the next row must be at
                // least as long as this one.
                arcs[j] = ArcSegment(
                    mode,
                    times[i],
                    times[i + 1],
                    values[i][k],
                    values[i][k + 1],
                    values[i + 1][k],
                    values[i + 1][k + 1]
                )
            }
            segments[i] = arcs
        }
        ob = segments
    }

    /**
     * Tag 27: a spring from initialValue to targetValue with a fixed third argument of 0.01f. get
     * returns it for every index.
     */
    constructor(initialValue: Float, targetValue: Float) {
        tag = 27
        ob = SpringFloatSpec(initialValue, targetValue, 0.01f)
    }

    /**
     * No-op. Together with the three methods below, this node provider side contributes nothing:
     * extra commands report false, and both node lookups return null.
     */
    fun onAttachedSession(
        virtualViewId: Int,
        info: NodeInfo?,
        extraDataKey: String?,
        arguments: Bundle?
    ) {
    }

    fun onExtraCommand(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        return false
    }

    fun getFallbackNode(): NodeInfo? {
        return null
    }

    fun getDefaultNode(virtualViewId: Int): NodeInfo?{
        return null
    }

    /**
     * Requires ob to be a Parcel. A type equal to 0 writes only code 0. The two types checked
     * below map to codes 1 and 2 and are followed by the float value.
     */
    fun writeTextUnit(value: Long) {
        // A type code byte, followed by the value when the type is set.
        val type = PackedTextUnit.type(value)
        var code = 0
        if (!TextUnitKind.isSame(type, 0L)) {
            if (TextUnitKind.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitKind.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        if (!TextUnitKind.isSame(PackedTextUnit.type(value), 0L)) {
            writeFloat2(PackedTextUnit.value(value))
        }
    }

    /**
     * ob must be the com.google.android.gms.tasks.d holder, and result must be a Status, otherwise
     * the casts throw. Code 0 passes true to b. Code 4002 passes false to b. Every other code
     * wraps the status in a StatusException and passes it to a. So only codes 0 and 4002 avoid the
     * error path.
     */
    override fun setResult(result: Result) {
        val status = result as Status
        val statusCode = status.V
        val c = ob!! as com.google.android.gms.tasks.d<Boolean?>
        if (statusCode == 0) {
            c.b(true)
        }else {
            if(statusCode == 4002){
                c.b(false)
            }else{
                c.a(StatusException(status))
            }
        }
    }

    /**
     * Both c0 and v are empty, so those calls have no effect here.
     */
    override fun c0() {
    }

    override fun v() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun m0(client: Any?, completion: Any?) {
        when (tag) {
            12 -> {
                val fidoClient: BaseClient = client as k0_2
                val source = completion as com.google.android.gms.tasks.d<Any?>
                val callback = FidoCallback(source)
                val service = fidoClient.getService() as l0_2
                // Both parcels are taken from the pool and recycled in the finally block, even if
                // transact or readException throws.
                val data = Parcel.obtain()
                // The order is the interface token, the callback, the int 1 and then the options.
                // The receiving side reads them back in that same order.
                data.writeInterfaceToken(service.c)
                data.writeStrongBinder(callback)
                val options = ob as RequestOptions
                data.writeInt(1)
                options.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    service.b.transact(1, data, reply, 0)
                    // readException rethrows any exception that the remote side wrote into the
                    // reply, after the call returns.
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }
            14 -> {
                val requestClient: BaseClient = client as RequestClient
                val source = completion as com.google.android.gms.tasks.d<Any?>
                val callback = RequestCallback(source)
                val service = requestClient.getService() as RequestService
                val request = ob as QueryRequest
                // This branch has the same shape as the else branch and differs only in the
                // request type and in passing 2 instead of 3 to i.
                val data = service.h()
                data.writeStrongBinder(callback)
                ParcelWriter.writeTyped(data, request)
                service.i(data, 2)
            }
            else -> {
                // Reached by every tag other than 12 and 14, so ob must then hold an
                // UpdateRequest.
                val updateClient: BaseClient = client as UpdateClient
                val source = completion as com.google.android.gms.tasks.d<Any?>
                val callback = UpdateCallback(source)
                val service = updateClient.getService() as UpdateService
                val request = ob as UpdateRequest
                val data = service.h()
                data.writeStrongBinder(callback)
                ParcelWriter.writeTyped(data, request)
                service.i(data, 3)
            }
        }
    }

    /**
     * Tag 5: createViewModel delegates to this ModelProviderCore, which is built over the given
     * store.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory?,
        defaultCreationExtras: ModelExtras
    ) {
        tag = 5
        ob = ModelProviderCore(store, factory, defaultCreationExtras)
    }

    /**
     * Uses the owner's store. An owner that implements HasDefaultViewModelProviderFactory supplies
     * the result of g() as the default extras; any other owner gets EmptyModelExtras.INSTANCE.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?): this(owner.viewModelStore, factory, if (owner is HasDefaultViewModelProviderFactory) owner.g() else EmptyModelExtras.INSTANCE)

    /**
     * Pairs results with pending entries first-in first-out: it removes the first entry of fm.D,
     * finds the fragment through the entry's V, then passes the entry's W and the result's V and W
     * to u. The entry is used up even when the queue is empty or the fragment is unknown; both
     * cases only log a warning. A null result throws at the !! only after a fragment is found.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult: androidx.activity.result.a_2? = result as androidx.activity.result.a_2?
        val fm: D_2 = ob as D_2
        val requestIndex = fm.D.pollFirst() as B_2?
        if (requestIndex == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who: String = requestIndex.V
        val fragment = fm.c.i(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.u(requestIndex.W, activityResult!!.V, activityResult.W)
    }

    /**
     * Returns the duration in nanoseconds. The spline deceleration divided by (rate - 1) is
     * exponentiated to give milliseconds, truncated to a Long and then multiplied by 1,000,000.
     * The truncation happens first, so any fraction of a millisecond is dropped.
     */
    override fun G(initialVelocity: Float): Long {
        val w = ob as FlingEstimator
        return (Math.exp(w.splineDeceleration(initialVelocity) / (DecelerationRate.value - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * playTime arrives in nanoseconds and is cut to whole milliseconds, then divided by the fling
     * duration to get progress. For example, 250,000,000 ns over a 500 ms fling gives 0.5. A
     * duration of zero or less jumps to progress 1.0. The signed total distance is scaled by the
     * curve's distance coefficient and offset by initialValue.
     */
    override fun o0(initialValue: Float, initialVelocity: Float, playTime: Long): Float {
        val playTimeMillis = playTime / 1000000L
        val info = (ob as FlingEstimator).flingInfo(initialVelocity)
        val duration = info.duration
        val time = if (duration > 0L) {
            playTimeMillis.toFloat() / duration
        } else {
            1.0f
        }
        return Math.signum(info.initialVelocity) * info.distance * SplineCurve.pointAt(time).distanceCoefficient + initialValue
    }

    /**
     * Final resting value. The unsigned distance is the deceleration exponentiated with rate /
     * (rate - 1), times friction times the physical coefficient. The sign of initialVelocity sets
     * the direction, so a velocity of zero returns initialValue unchanged.
     */
    override fun P(initialValue: Float, initialVelocity: Float): Float {
        val w = ob as FlingEstimator
        val deceleration = w.splineDeceleration(initialVelocity)
        val rate = DecelerationRate.value
        val coefficient = (w.friction * w.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Progress is derived as in o0. The curve's velocity coefficient is multiplied by distance per
     * millisecond of duration, and then by 1000 to give a velocity per second.
     */
    override fun i0(initialVelocity: Float, playTime: Long): Float {
        val playTimeMillis = playTime / 1000000L
        val info = (ob as FlingEstimator).flingInfo(initialVelocity)
        val duration = info.duration
        val point = SplineCurve.pointAt(
            if (duration > 0L) {
                playTimeMillis.toFloat() / duration
            } else {
                1.0f
            }
        )
        return Math.signum(info.initialVelocity) * point.velocityCoefficient * info.distance / duration * 1000.0f
    }

    override fun d(): Float {
        return 0.0f
    }

    /**
     * Only tag 17 reacts: it closes the ImageProxy in ob, so the image is released even when the
     * future fails. Other tags ignore failures.
     */
    override fun onFailure(t: Throwable) {
        if(tag == 17){
            (ob as ImageProxy).close()
        }

    }

    /**
     * The mirror of onFailure. Tag 17 does nothing on success. Every other tag requires ob to be a
     * non-null processor and runs it.
     */
    override fun onSuccess(result: Any?) {
        if(tag == 17){
            return
        }
        val processor: androidx.camera.core.processing.h? = ob as androidx.camera.core.processing.h?
        processor!!.run()
    }

    fun dispatchToHost() {
        (ob as r_2).b0.M()
    }

    fun abortScroll() {
        (ob as NestedScrollView).b0.abortAnimation()
    }

    /**
     * Each file getter below returns one field of the f_2 in ob as is, with no null or existence
     * check.
     */
    override fun l0(): File {
        return (ob as f_2).b
    }

    override fun a0(): File {
        return (ob as f_2).c
    }

    /**
     * Unlike L, this does not check a for null before reading its file.
     */
    override fun Y(): File {
        return (ob as f_2).a.file as File
    }

    override fun I(): File {
        return (ob as f_2).e
    }

    override fun o(): File {
        return (ob as f_2).f
    }

    /**
     * Returns null when a is absent; otherwise returns its exitInfo cast to ExitInfoRecord.
     */
    override fun L(): ExitInfo? {
        val a = (ob as f_2).a
        return if (a != null) a.exitInfo as ExitInfoRecord else null
    }
    override fun l(): File {
        return (ob as f_2).d
    }

    /**
     * Holds the lock of the map in ob for the whole pass. It resolves the binder to an in-process
     * V_2 found under the interface name, or else wraps the binder in a new V_2, and then sends
     * every stored F0_2 entry again. A RemoteException on one entry is logged, and the loop moves
     * on to the next. With a null binder, the !! throws on the first entry, but an empty map
     * returns without reaching it.
     */
    fun onBinderConnected(binder: IBinder?) {
        synchronized(ob!! as HashMap<*, *>) {
            val service: V_2?
            if (binder == null) {
                service = null
            } else {
                val local = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableService")
                service = if (local is V_2) local else V_2(binder)
            }
            // A single listener instance is shared by every entry sent in this pass.
            val listener = A0_2()
            for (entry in (ob as HashMap<*, *>).entries) {
                val hashMapEntry = entry.value as F0_2
                try {
                    val request = com.google.android.gms.wearable.internal.L_2(hashMapEntry)
                    val p = service!!.j2()
                    p.writeStrongBinder(listener)
                    p.writeInt(1)
                    request.writeToParcel(p, 0)
                    service.i2(p, 16)
                    // The debug message is built only when logging for this tag is enabled at
                    // level 3.
                    if(Log.isLoggable("WearableClient", 3)) {
                        Log.d(
                            "WearableClient",
                            "onPostInitHandler: added: " + entry.key + "/" + hashMapEntry
                        )
                    }
                } catch (e: RemoteException) {
                    Log.w(
                        "WearableClient",
                        "onPostInitHandler: Didn't add: " + entry.key + "/" + hashMapEntry
                    )
                }
            }
        }
    }

    /**
     * ob must already hold a Config; a null ob throws at the !!.
     */
    override fun getConfig(): Config {
        return ob!! as Config
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type: Type = ob!! as Type
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: $type")
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $type")
        } else {
            // The key type argument is erased; the map checks keys against elementType.
            return EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
        }
    }

    /**
     * Decodes one JSON value from the body with the TypeAdapter in ob. The reader is built once,
     * with the charset from the content type or UTF-8 when none is given, and stored back on the
     * body so that later calls reuse it.
     */
    override fun convert(value: Any?): Any? {
        val body: HttpBody? = value as HttpBody?
        var reader = body!!.reader
        if (reader == null) {
            val source: BufferedSource = body.source()
            val charset: Charset = body.contentType()?.let { mediaType ->
                ContentType.charsetOrNull(mediaType)
            } ?: Charsets.UTF_8
            reader = BomReader(source, charset)
            body.reader = reader
        }
        val jsonReader = JsonReader(reader)
        jsonReader.W = false
        // After reading, the document must be at its end, or JsonIOException is thrown. The body
        // is closed in every case, including when read or that check throws.
        return try {
            val result: Any? = (ob as TypeAdapter<*>?)!!.read(jsonReader)
            if (jsonReader.O() != 10) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    /**
     * Forwards only the newest location, which is the last one in the result, converted to a
     * LatLng. An empty result forwards nothing.
     */
    override fun notifyListener(listener: Any) {
        val receiver = listener as LocationReceiver
        val loc = ob as LocationResult
        val location = loc.locations.lastOrNull() as Location?
        if (location != null) {
            val pt = LatLng(location.latitude, location.longitude)
            receiver.consumer.onLocation(pt)
        }
    }

    /**
     * index is ignored, so every position gets the same spring.
     */
    override fun get(index:Int): FloatAnimationSpec {
        return ob as SpringFloatSpec
    }

    /**
     * The key is a fixed prefix plus the class's qualified name, so the same class in the same
     * store always maps to one key. For a class a.b.Foo, the key ends in ":a.b.Foo". Local and
     * anonymous classes have no qualified name and are rejected.
     */
    fun createViewModel(t_jclass: KClass<*>): ViewModel {
        val canonicalName = t_jclass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName)
        return (ob as ModelProviderCore).getViewModel(key, t_jclass)
    }

    /**
     * Returns false and changes nothing when l.h() is false, when the text is empty, or when there
     * is no layout result. Otherwise it updates the selection to position with isStartOfSelection
     * false.
     */
    override fun X(position: Long, adjustment: SelectionAdjustment): Boolean {
        val l = ob as L_2?
        if (!l!!.h() || l.j().annotatedText.text.length == 0) {
            return false
        }
        val mTextLayoutNodeWrapper = l.d_2 ?: return false
        if (mTextLayoutNodeWrapper.layoutResult() == null) {
            return false
        }
        updateSelection(l.j(), position, false, adjustment)
        return true
    }

    /**
     * Uses the same three guards as X. On success it first requests focus through l.j when that is
     * present, then sets l.m and l.r and calls l.f(true). Only after that does it update the
     * selection from l.m with isStartOfSelection true, and updateSelection reads that state
     * because it passes l itself to L_2.a.
     */
    override fun n0(position: Long, adjustment: SelectionAdjustment): Boolean {
        val l = ob as L_2?
        if (!l!!.h() || l.j().annotatedText.text.length == 0) {
            return false
        }
        val mTextLayoutNodeWrapper = l.d_2 ?: return false
        if (mTextLayoutNodeWrapper.layoutResult() == null) {
            return false
        }
        val anchorPos: FocusHandle? = l.j
        anchorPos?.requestFocus()
        l.m = position
        l.r = -1
        l.f(true)
        updateSelection(l.j(), l.m, true, adjustment)
        return true
    }

    /**
     * Computes the selection through L_2.a and then sets l's handle mode: Cursor when I_2.b
     * returns true for that result, and Selection otherwise.
     */
    fun updateSelection(
        value: FieldValue,
        position: Long,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustment
    ) {
        val l = ob as L_2?
        l!!.n(
            if (androidx.compose.ui.text.I_2.b(
                    L_2.a(
                        l,
                        value,
                        position,
                        isStartOfSelection,
                        false,
                        adjustment,
                        false
                    )
                )
            ) HandleMode.Cursor else HandleMode.Selection
        )
    }

    private fun ignoreError(e: Throwable) {
    }
    /**
     * A null view does nothing. Otherwise the keyboard is hidden for the view's window token, with
     * flags 0.
     */
    fun hideSoftKeyboard() {
        val view = ob as View?
        if (view != null) {
            val controller = view.context
            val service = controller.getSystemService(
                Context.INPUT_METHOD_SERVICE
            )
            val imm = service as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Picks a target view in order. First, the view itself if it is in edit mode or is a text
     * editor, and focus is also requested on it. Next, whichever view currently holds focus under
     * its root. Last, the root's android.R.id.content. A ViewTask is posted to the target only if
     * the target has window focus.
     */
    fun requestViewFocus() {
        val view = ob as View?
        if (view != null) {
            var viewToFocus: View? = null
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                viewToFocus = view
                view.requestFocus()
            } else {
                viewToFocus = view.rootView.findFocus()
            }
            if (viewToFocus == null) {
                val decorView = view.rootView
                viewToFocus = decorView.findViewById(android.R.id.content)
            }
            if (viewToFocus != null && viewToFocus.hasWindowFocus()) viewToFocus.post(ViewTask(24,viewToFocus))
        }
    }

    /**
     * Calls k with the pivot's coordinates, then b, then k with those coordinates negated. The
     * order matters, because b sits between the two opposite offsets.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val g = ob as DrawTarget
        val canvas: Canvas = g.canvas()
        canvas.k(OffsetBits.x(pivot), OffsetBits.y(pivot))
        canvas.b(scaleX, scaleY)
        canvas.k(-OffsetBits.x(pivot),-OffsetBits.y(pivot))
    }

    fun rotateAroundPivot(degrees: Float, pivot: Long) {
        val g = ob as DrawTarget
        val canvas: Canvas = g.canvas()
        canvas.k(OffsetBits.x(pivot), OffsetBits.y(pivot))
        canvas.d(degrees)
        canvas.k(-OffsetBits.x(pivot),-OffsetBits.y(pivot))
    }

    fun translateCanvas(left: Float, top: Float) {
        val g = ob as DrawTarget
        val canvas: Canvas = g.canvas()
        canvas.k(left, top)
    }

    /**
     * Shrinks the target's size by the insets. For example, a 100x80 target with left 10, top 5,
     * right 20 and bottom 15 becomes 70x60. The check is written as !(x >= 0), so NaN sizes are
     * rejected as well as negative ones. A bad size throws before setSize or k runs.
     */
    fun drawInsetBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val g = ob as DrawTarget
        val canvas = g.canvas()
        val w = SizeBits.width(g.size()) - (right + left)
        val h = SizeBits.height(g.size()) - (bottom + top)
        val size = SizePacker.pack(w, h)
        if (!(SizeBits.width(size) >= 0.0f) || !(SizeBits.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        g.setSize(size)
        canvas.k(left, top)
    }

    fun drawPath(path: PathShape) {
        val g = ob as DrawTarget
        val canvas = g.canvas()
        canvas.r(path)
    }

    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        val g = ob as DrawTarget
        val canvas = g.canvas()
        canvas.j(left, top, right, bottom, op)
    }

    /**
     * Stores one instance directly and switches to a HashedSet once a second distinct instance
     * arrives. Adding an instance that is already stored alone, compared by identity, leaves the
     * entry as it was.
     */
    fun addScope(scope: Any?, instance: Any?){
        val y = ob as HashedMap
        val index = y.findInsertIndex(scope)
        // A negative index is treated as a new key whose slot is the bitwise inverse of the index:
        // -4 gives slot 3.
        val insert = index < 0
        val work = if(insert) null else y.values[index]
        var value = instance
        if(work != null){
            if (work is HashedSet) {
                work.add(instance)
                value = work
            } else if (work !== instance) {
                val set = HashedSet()
                set.add(work)
                set.add(instance)
                value = set
            } else {
                value = work
            }
        }
        if(insert){
            val slot = index.inv()
            y.keys[slot] = scope
            y.values[slot] = value
        }else{
            y.values[index] = value
        }
    }
    /**
     * Matches the argument against stored values, not keys. It drops the argument from every set
     * and clears each slot whose set becomes empty or whose single value is identical to it.
     */
    fun removeScope(scope: Any?){
        val y = ob as HashedMap
        val m = y.metadata
        // Scans metadata groups 0 through m.size - 2; fewer than two metadata words means there is
        // nothing to scan.
        val n = m.size - 2
        if(n < 0) return
        var i = 0
        while (true){
            var w = m[i]
            // A metadata byte below 0x80 marks a filled slot.
            if(((w.inv() shl 7) and w and -9187201950435737472L) != -9187201950435737472L){
                // Reads 8 slots for every group except the last (i == n). There, (i - n).inv() is
                // -1, so ushr 31 gives 1 and only 7 slots are read. For i < n the inverse is
                // non-negative, so all 8 are read.
                val slots = 8 - ((i - n).inv() ushr 31)
                for(j in 0 until slots){
                    if((255L and w) < 128L){
                        // The slot index is the group number times 8 plus the byte position within
                        // the group.
                        val g = (i shl 3) + j
                        val i0 = y.values[g]
                        val remove = if (i0 is HashedSet) {
                            i0.remove(scope)
                            i0.isEmpty()
                        } else {
                            i0 === scope
                        }
                        if(remove){
                            // w was copied before the inner loop, so clearing slot g here does not
                            // change which slots of this group are visited.
                            y.removeValueAt(g)
                        }
                    }
                    w = w shr 8
                }
                if(slots != 8) break
            }
            if(i == n) break
            i++
        }
    }
    /**
     * The reverse of addScope for a single pair; it returns true only when instance was present. A
     * set that becomes empty removes the whole key, but a set left with one element stays a set.
     * Single values are matched with == here, while addScope uses ===.
     */
    fun removeScope(scope: Any?, instance: Any?): Boolean{
        val y = ob as HashedMap
        val i0 = y.get(scope) ?: return false
        if(i0 is HashedSet){
            val removed = i0.remove(instance)
            if(removed && i0.isEmpty()){
                y.remove(scope)
            }
            return removed
        }else if(i0 == instance){
            y.remove(scope)
            return true
        }
        return false
    }
    /**
     * Copies every filled slot into a new HashMap, using the same group walk as removeScope. A set
     * value is wrapped in a HashedSetView and not copied here. A single value is placed into a new
     * mutable one-element set.
     */
    fun toMap():HashMap<Any?,Any>{
        val result = HashMap<Any?,Any>()
        val y = ob as HashedMap
        val keys = y.keys
        val values = y.values
        val m = y.metadata
        val n = m.size - 2
        if(n < 0) return result
        var i = 0
        while (true){
            var w = m[i]
            // A metadata byte below 0x80 marks a filled slot.
            if(((w.inv() shl 7) and w and -9187201950435737472L) != -9187201950435737472L){
                val slots = 8 - ((i - n).inv() ushr 31)
                for(j in 0 until slots){
                    if((255L and w) < 128L){
                        val g = (i shl 3) + j
                        val key = keys[g]
                        val value = values[g]
                        val set: Any = if (value is HashedSet) {
                            HashedSetView(value)
                        } else {
                            mutableSetOf(value)
                        }
                        result[key] = set
                    }
                    w = w shr 8
                }
                if(slots != 8) break
            }
            if(i == n) break
            i++
        }
        return result
    }
}

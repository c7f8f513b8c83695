// Stands in for Play services' Maps renderer, which a device loads from Play services and a host without them
// (Robolectric) lacks: installed by the host (the start's hostApp), the Maps SDK and maps-compose run on it.
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy

/**
 * Stands in for the Maps SDK's renderer, which a device gets from Play services (absent under Robolectric). Installed
 * where the SDK keeps the renderer's entry point once Play services has handed it over (zzcc's creator), it gives
 * MapsInitializer its camera-update and bitmap factories and MapView a plain view with a map that keeps its camera,
 * markers and listeners: the app's map code (maps-compose's GoogleMap, CameraUpdateFactory, markers, a long press)
 * runs as it does on a device, only nothing is drawn. Camera moves end after their duration of main-looper time.
 * A test presses the map and taps markers here, as the renderer would on a touch.
 */
class StandInMap {
    companion object {
        /** The stand-in installed last: a test presses and taps its map. */
        lateinit var installed: StandInMap
            private set
    }

    /** Where the map looks now. */
    var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        private set
    /** The markers on the map, in the order they were added. */
    val markers = mutableListOf<StandInMarker>()
    private val listeners = HashMap<String, Any?>()
    private val main = Handler(Looper.getMainLooper())

    inner class StandInMarker(options: MarkerOptions) {
        var position: LatLng = options.position
        var title: String? = options.title
        var tag: IObjectWrapper? = null
        val delegate: zzah = stub(zzah::class.java) { name, a ->
            when (name) {
                "zzj" -> position
                "zzw" -> { position = a[0] as LatLng }
                "zzm" -> title
                "zzA" -> { title = a[0] as String? }
                "zzz" -> { tag = a[0] as IObjectWrapper? }
                "zzi" -> tag ?: empty()
                "zzk" -> "m" + markers.indexOf(this)
                "zzo" -> markers.remove(this)
                "zzE" -> a[0] === delegateOf(this)
                "zzg" -> System.identityHashCode(this)
                "zzI" -> true
                else -> Unit
            }
        }
    }

    private fun delegateOf(marker: StandInMarker) = marker.delegate

    /** A long press on the map at [at], as the renderer reports it. */
    fun longPress(at: LatLng) = (listeners["setOnMapLongClickListener"] as zzar).zzb(at)

    /** A tap on [marker]. */
    fun tap(marker: StandInMarker) {
        (listeners["setOnMarkerClickListener"] as zzav).zzb(marker.delegate)
    }

    /** Puts this map in the renderer's place, the SDK not yet initialized on it; the host does so at each start. */
    fun install() = slots { creator, initialized, updates, bitmaps ->
        creator.set(null, creator())
        initialized.setBoolean(null, false)
        updates.set(null, null)
        bitmaps.set(null, null)
        installed = this
    }

    private fun slots(block: (java.lang.reflect.Field, java.lang.reflect.Field, java.lang.reflect.Field, java.lang.reflect.Field) -> Unit) {
        val fields = listOf(zzcc::class.java.getDeclaredField("zzc"), MapsInitializer::class.java.getDeclaredField("zzb"),
            CameraUpdateFactory::class.java.getDeclaredField("zza"), BitmapDescriptorFactory::class.java.getDeclaredField("zza"))
        fields.forEach { it.isAccessible = true }
        block(fields[0], fields[1], fields[2], fields[3])
    }

    private fun creator(): zzf = stub(zzf::class.java) { name, a ->
        when (name) {
            "zze" -> cameraUpdates()
            "zzg" -> mapView(ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Context)
            else -> Unit
        }
    }

    /** A camera update is kept as the change it makes to the camera. */
    private fun cameraUpdates() = stub(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate::class.java) { name, a ->
        val change: (CameraPosition) -> CameraPosition = when (name) {
            "newCameraPosition" -> { _ -> a[0] as CameraPosition }
            "newLatLng" -> { c -> CameraPosition(a[0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> { c -> CameraPosition(a[0] as LatLng, a[1] as Float, c.tilt, c.bearing) }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> { c -> CameraPosition((a[0] as LatLngBounds).center, c.zoom, c.tilt, c.bearing) }
            "zoomTo" -> { c -> CameraPosition(c.target, a[0] as Float, c.tilt, c.bearing) }
            "zoomBy", "zoomByWithFocus" -> { c -> CameraPosition(c.target, c.zoom + a[0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> { c -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> { c -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            else -> { c -> c }
        }
        ObjectWrapper.wrap(change)
    }

    private fun mapView(context: Context): Any {
        val view = FrameLayout(context)
        val map = map()
        return stub(com.google.android.gms.maps.internal.IMapViewDelegate::class.java) { name, a ->
            when (name) {
                "getView" -> ObjectWrapper.wrap(view)
                "getMap" -> map
                "getMapAsync" -> main.post { (a[0] as zzat).zzb(map) }
                else -> Unit
            }
        }
    }

    private fun map() = stub(com.google.android.gms.maps.internal.IGoogleMapDelegate::class.java) { name, a ->
        when {
            name == "getCameraPosition" -> camera
            name == "getMaxZoomLevel" -> 21f
            name == "getMinZoomLevel" -> 2f
            name == "moveCamera" -> move(a[0] as IObjectWrapper, 0, null)
            name == "animateCamera" -> move(a[0] as IObjectWrapper, 300, null)
            name == "animateCameraWithCallback" -> move(a[0] as IObjectWrapper, 300, a[1] as zzd?)
            name == "animateCameraWithDurationAndCallback" -> move(a[0] as IObjectWrapper, a[1] as Int, a[2] as zzd?)
            name == "addMarker" -> StandInMarker(a[0] as MarkerOptions).also { markers += it }.delegate
            name == "setOnMapLoadedCallback" -> main.post { (a[0] as zzap?)?.zzb() }
            name.startsWith("setOn") -> { listeners[name] = a[0] }
            else -> Unit
        }
    }

    /** The camera starts moving now and stands at the update's position [ms] later, as the renderer reports it. */
    @Suppress("UNCHECKED_CAST")
    private fun move(update: IObjectWrapper, ms: Int, done: zzd?) {
        val to = (ObjectWrapper.unwrap(update) as (CameraPosition) -> CameraPosition)(camera)
        (listeners["setOnCameraMoveStartedListener"] as zzv?)?.zzb(3)
        main.postDelayed({
            camera = to
            (listeners["setOnCameraMoveListener"] as zzt?)?.zzb()
            (listeners["setOnCameraIdleListener"] as zzp?)?.zzb()
            done?.zzc()
        }, ms.toLong())
    }

    /** An object of [type] whose methods [handler] answers; what it leaves (Unit) gets a default of the method's type. */
    private fun <T> stub(type: Class<T>, handler: (String, Array<out Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val a = args ?: emptyArray()
            when (method.name) {
                "equals" -> proxy === a[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "StandInMap." + type.simpleName
                "asBinder" -> null
                else -> handler(method.name, a).let { if (it === Unit || method.returnType == Void.TYPE) default(method.returnType) else it }
            }
        })

    /** A wrapper of null (the SDK's wrap takes null; its Kotlin view says it doesn't). */
    private fun empty() = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null) as IObjectWrapper

    private fun default(type: Class<*>): Any? = when {
        type == java.lang.Boolean.TYPE -> false
        type == Integer.TYPE -> 0
        type == java.lang.Float.TYPE -> 0f
        type == java.lang.Double.TYPE -> 0.0
        type == java.lang.Long.TYPE -> 0L
        type == IObjectWrapper::class.java -> empty()
        type.isInterface -> stub(type) { _, _ -> Unit }
        else -> null
    }
}

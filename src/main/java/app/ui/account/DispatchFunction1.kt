/*
 * Implements a one-argument function whose body is picked by kind; each branch casts p1 and target
 * to the types it needs and returns a value or Unit. The branches build a map view, look up a
 * marker node, write self-safe strings for collections and maps, read a regex group, or build
 * indexed "name: value" strings.
 */
package app.ui.account

import android.content.Context

import app.viewmodel.AccountViewModel

import com.google.android.gms.maps.GoogleMapOptions

import java.io.IOException

// Several unrelated lambdas share this class; kind selects which one runs.
class DispatchFunction1(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Any kind not matched below, including 0 and 1, falls to the last branch; an argument of the
     * wrong type throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                p1 as Context
                target as androidx.camera.view.r_2
            }
            3 -> {
                p1 as androidx.compose.runtime.DisposableEffectScope
                EffectDisposer(4, target as AccountViewModel)
            }
            4 -> {
                val context = p1 as Context
                val options = GoogleMapOptions()
                val mapView = t3.b_2(context, options)
                val componentCallbacks = com.google.maps.android.compose.p(mapView)
                // The callbacks stay registered on the context, and the view's tag holds them
                // together with the lifecycle observer.
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = com.google.maps.android.compose.N_2(mapView)
                mapView.tag = com.google.maps.android.compose.T(componentCallbacks, lifecycleObserver)
                mapView.addOnAttachStateChangeListener(com.google.maps.android.compose.q_2(lifecycleObserver))
                mapView
            }
            5 -> {
                val marker = p1 as v3.e
                val applier = target as com.google.maps.android.compose.u_2
                // Returns the first e0_2 node in applier.g whose b equals the marker, or null when
                // none matches.
                applier.g.firstOrNull { node ->
                    node is com.google.maps.android.compose.e0_2 && node.b == marker
                } as com.google.maps.android.compose.e0_2?
            }
            6 -> {
                // The exception is only cast; the branch's only effect is setting f0 on target.
                p1 as IOException
                (target as k2.f_2).f0 = true
                Unit
            }
            // Printing the collection itself as "(this Collection)" keeps an element that is the
            // collection from recursing into toString.
            7 -> if (p1 === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
            8 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as kotlin.collections.AbstractMap<*, *>
                val key = entry.key
                // An entry with key 1 and value "a" gives "1=a"; a key or value that is the map
                // itself prints "(this Map)".
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            9 -> (target as MatchGroupCollection)[p1 as Int]
            10 -> {
                val index = p1 as Int
                val descriptor = target as r5.f_2
                "${descriptor.e[index]}: ${descriptor.f[index].b()}"
            }
            11 -> {
                p1 as r5.a_2
                Unit
            }
            else -> {
                val index = p1 as Int
                val descriptor = target as t5.M_2
                "${descriptor.e[index]}: ${descriptor.i(index).b()}"
            }
        }
    }
}

/*
 * Routes many unrelated callback interfaces through one class. In methods that switch on kind,
 * kind picks the branch, and every unlisted kind falls to the else branch. Inside each branch,
 * primary and secondary are cast to the types that branch expects. A caller must pair each kind
 * with payloads of matching types, or the casts throw ClassCastException. Several methods ignore
 * kind, and nothing is stored beyond the three constructor values.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.o0_2
import androidx.camera.video.A_2
import androidx.camera.video.v_2
import androidx.camera.view.D_2
import androidx.camera.view.H_2
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.listeners.WrapperListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// One object serving many callbacks; kind selects the behaviour and what primary and secondary hold.
class TaggedCallbackAdapter(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any>,
    TextRangeScopeMeasurePolicy,
    ImageReaderProxy.OnImageAvailableListener,
    SurfaceRequest.TransformationInfoListener,
    CallbackToFutureAdapter.Resolver<Any>,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any>,
    ComponentFactory<Any>,
    Config.OptionMatcher {

    /**
     * Chooses YUV only when both secondary's c.a() and info.d are true, otherwise DEFAULT. The
     * k(m) call runs only when the stored l differs from that choice, so repeating the same effect
     * skips it.
     */
    override fun a(info: o.j_2) {
        val releaser = primary as androidx.camera.core.processing.e
        val surfaceOutput = secondary as app.analysis.Y_2
        var consumerEffect: r.g_2 = r.g_2.DEFAULT

        if (surfaceOutput.c.a() && info.d) {
            consumerEffect = r.g_2.YUV
        }

        val surfaceOutputImpl = releaser.a_3
        r.j_2.d(surfaceOutputImpl.a_3, true)
        r.j_2.c(surfaceOutputImpl.c)

        if (surfaceOutputImpl.l != consumerEffect) {
            surfaceOutputImpl.l = consumerEffect
            surfaceOutputImpl.k(surfaceOutputImpl.m)
        }
    }

    /**
     * With kind 0, the whole event iterable goes to primary's c.u in one call. Any other kind
     * reports each map entry with INVALID_PAYLOD, passing the Int value widened to Long and the
     * String key. Both branches return null.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val impl = primary as E2.n_2
                val events = secondary as Iterable<*>
                impl.c.u(events)
                return null
            }
            else -> {
                val adapterImpl = primary as E2.n_2
                // An empty map makes no calls. A non-Int value or non-String key throws mid-loop,
                // after the earlier entries were already reported.
                for ((key, value) in secondary as HashMap<*, *>) {
                    adapterImpl.i.f((value as Int).toLong(),
                        B2.c_2.INVALID_PAYLOD, key as String)
                }
                return null
            }
        }
    }

    /**
     * Fans one provider out to two handlers, primary first. If the first handler throws, the
     * second never receives the provider.
     */
    override fun handle(provider: Provider<Any>) {
        (primary as Deferred.DeferredHandler<Any>).handle(provider)
        val brokerHandler = secondary as Deferred.DeferredHandler<Any>
        brokerHandler.handle(provider)
    }

    /**
     * Kind 15 pairs the fixed string with the version the extractor reads from the container's
     * Context. Other kinds delegate to the wrapped factory inside a trace section named by
     * primary.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            15 -> {
                val str = primary as String
                val context = container.get(Context::class.java)
                val version = (secondary as LibraryVersionComponent.VersionExtractor<Context>).extract(context)
                return j4.a_2(str, version)
            }
            else -> {
                val name = primary as String
                val component = secondary as com.google.firebase.components.b_2
                // The finally block keeps beginSection and endSection paired even when the wrapped
                // factory throws.
                try {
                    Trace.beginSection(name)
                    return component.f.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Both branches ignore the proxy that fired and hand primary to the listener held in secondary
     * instead.
     */
    override fun onImageAvailable(proxy: ImageReaderProxy) {
        when (kind) {
            6 -> {
                val analyzerProxy = primary as androidx.camera.core.imagecapture.h
                (secondary as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(analyzerProxy)
            }
            else -> {
                val proxyHolder = primary as app.analysis.S
                val originalListener = secondary as ImageReaderProxy.OnImageAvailableListener
                originalListener.onImageAvailable(proxyHolder)
            }
        }

    }

    /**
     * The task's outcome is never inspected, so every completion, successful or failed, passes the
     * Intent to the target's a.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            else -> {
                val target = primary as com.google.firebase.messaging.h
                val intent = secondary as Intent
                target.a(intent)
            }
        }
    }

    /**
     * Under the store object's monitor, removes the entry keyed by the secondary string and
     * returns the task unchanged. A missing key makes the removal a no-op.
     */
    override fun then(task: Task<Any>): Any {
        val storeObject = primary as com.google.firebase.messaging.k_2
        val token = secondary as String
        synchronized(storeObject) {
            val cache: MutableMap<String, *> =
                storeObject.b
            cache.remove(token)
            return task
        }
    }

    /**
     * Each branch arranges for the completer to be finished later and returns at once. The
     * returned string is only a label describing that work.
     */
    override fun u(completer: i1.i_2<Any>): Any? {
        when (kind) {
            8 -> {
                val binder = primary as androidx.camera.lifecycle.f_2
                val extensions = secondary as androidx.camera.core.c_2
                // Because the chain is assembled while holding binder.a, concurrent calls on the
                // same binder build their chains one at a time.
                synchronized(binder.a) {
                    val start = androidx.camera.core.impl.utils.futures.b_2.b(androidx.camera.core.impl.utils.futures.i_2.X)
                    val initFunction = E2.h(18, androidx.camera.lifecycle.e(0, extensions))
                    val directExecutor = W5.l_2.l()
                    val chain = androidx.camera.core.impl.utils.futures.g_2.i(start, initFunction, directExecutor)
                    val callback = U.s_2(completer, extensions, false, 8)
                    val callbackExecutor = W5.l_2.l()
                    chain.a(androidx.camera.core.impl.utils.futures.f_2(0, chain, callback), callbackExecutor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            9 -> {
                val binder = primary as A_2
                // The completer's hash code is both the id stored under the streamUpdate tag and
                // the hex part of the label. For example, hash 255 yields
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                val initialStateId = completer.hashCode()
                val streamInfo = secondary as o0_2
                streamInfo.b.f.a.put("androidx.camera.video.VideoCapture.streamUpdate", initialStateId)
                // The same flag object goes to the observer and to the listener added on the
                // completer, so both share one state.
                val isStopped = AtomicBoolean(false)
                val streamStateObserver = v_2(isStopped, completer, streamInfo)
                completer.a(androidx.camera.camera2.internal.compat.workaround.d(isStopped, streamInfo, streamStateObserver, 6), W5.l_2.l())
                streamInfo.b.b(streamStateObserver)
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
            }
            10 -> {
                val observable = primary as androidx.camera.view.d
                // Any earlier pending entry's completer gets c() before V is overwritten, so V
                // only ever holds the latest completer and value.
                val pending = observable.V as o1.a_2?
                if (pending != null) {
                    (pending.a as i1.i_2<*>).c()
                }
                val value = secondary
                observable.V = o1.a_2(completer, value)
                return "PendingValue $value"
            }
            11 -> {
                val textureViewImpl = primary as H_2
                a.a_2.s("TextureViewImpl", "Surface set on Preview.")
                val preview = textureViewImpl.h
                val surfaceProvider = D_2(1, completer)

                val surface = secondary as Surface
                preview.b(surface, W5.l_2.l(), surfaceProvider)
                return "provideSurface[request=" + textureViewImpl.h + " surface=" + surface + "]"
            }
            17 -> {
                val cameraLifecycleExtended = primary as androidx.camera.core.c_2
                // The start time is taken before the task is queued and handed to it with the
                // completer.
                val startRealtime = SystemClock.elapsedRealtime()
                val context = secondary as Context
                val executor: Executor = cameraLifecycleExtended.d
                executor.execute(
                    o.p(
                        cameraLifecycleExtended,
                        context,
                        executor,
                        1,
                        completer,
                        startRealtime
                    )
                )
                return "CameraX initInternal"
            }
            else -> {
                val outputImpl = primary as app.analysis.Y_2
                val requestRef = secondary as AtomicReference<Any?>
                // Other kinds only publish the completer through the shared reference, so whoever
                // holds that reference can resolve it later.
                requestRef.set(completer)
                return "SurfaceRequest-surface-recreation(${outputImpl.hashCode()})"
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks behind one class whose three untyped slots, primary,
 * secondary and tertiary, are cast to whatever each callback needs. The overrides for execute,
 * onFailure and both then methods ignore mode and cast the slots directly, so an instance built
 * with the wrong slot types fails with ClassCastException when that callback runs. Only
 * attachCompleter branches on mode, choosing among a surface-list future bridge, two
 * renderer-initialisation paths and a remote-activity launch. The two secondary constructors fix
 * mode at 8 and 3, and both land in a renderer-initialisation branch.
 */
package app.tasks

import app.callbacks.IndexedCallback
import app.callbacks.IndexedRunnable
import app.callbacks.IndexedSuccessListener

import kotlin.Unit

import app.support.BoundAction

import app.api.ClickLambda

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.CancellationSignal
import android.util.Log

import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.utils.executor.h
import androidx.camera.video.internal.encoder.Encoder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetRestoreCredentialController

import com.google.android.datatransport.runtime.i_2
import com.google.android.datatransport.runtime.j_2
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.d
import com.google.android.gms.tasks.f_2
import com.google.android.gms.tasks.l_2
import com.google.android.gms.wearable.internal.a0_2
import com.google.android.gms.wearable.internal.d0_2
import com.google.android.gms.wearable.internal.j0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.g_2
import com.google.firebase.messaging.k_2

import app.components.AppComponents
import app.core.AppInstance
import app.futures.PendingResult
import app.futures.ResultCompleter
import app.listeners.ActivityHelperRemoteActivityHelperInternalClick
import app.processing.GlFrameProcessor
import app.results.PendingResults
import app.taskutil.CompletedTasks

import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import app.analysis.RenderSettings

/**
 * Implements several callback interfaces at once; [mode] selects what
 * [attachCompleter] does, and every member reads its arguments from
 * [primary], [secondary] and [tertiary].
 */
class MultiCallbackTask(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val mode: Int
) : SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Encoder.SurfaceInput.OnSurfaceUpdateListener,
    OnFailureListener,
    SuccessContinuation<Any?, Any?> {

    /**
     * Mode 8 is not matched by any explicit case in attachCompleter, so it reaches the else
     * branch, which casts primary to GlFrameProcessor; the empty map in the third slot is never
     * read there.
     */
    constructor(primary: GlFrameProcessor, secondary: RenderSettings) : this(
        primary,
        secondary,
        Collections.EMPTY_MAP,
        8
    )

    /**
     * Mode 3 selects the explicit case 3 branch in attachCompleter, which casts primary back to
     * this constructor's first parameter type and does not read tertiary.
     */
    constructor(primary: androidx.camera.core.processing.e, secondary: RenderSettings) : this(
        primary,
        secondary,
        Collections.EMPTY_MAP,
        3
    )

    /**
     * Runs with primary as the scheduler, secondary as the event and tertiary as the value stored
     * with it. The event goes to the event store first and to the work scheduler second, and the
     * method always returns null.
     */
    override fun execute(): Any? {
        val scheduler = primary as EventScheduler
        val eventStore: EventStore = scheduler.eventStore
        val event =
            secondary as j_2
        eventStore.j0(
            event,
            tertiary as i_2
        )
        scheduler.workScheduler.b(event, 1)
        return null
    }

    /**
     * Passes the cancellation signal from primary, the executor from secondary, the callback from
     * tertiary and the exception itself to a static helper on the restore-credential controller,
     * unchanged.
     */
    override fun onFailure(exception: Exception) {
        val executor = secondary as Executor
        val callback = tertiary as CredentialManagerCallback<*, *>
        CredentialProviderGetRestoreCredentialController.`$r8$lambda$Jh_AAZy1dMYZ2AM86jeMkBv3itw`(
            this.primary as CancellationSignal,
            executor,
            callback,
            exception
        )
    }

    /**
     * Takes a freshly fetched token as result, saves it under a per-app, per-entity key, announces
     * it only if it differs from the saved token in tertiary, and returns a task already completed
     * with that token.
     */
    override fun then(result: Any?): l_2<Any?> {
        val firebaseMessaging = primary as FirebaseMessaging
        val entity = secondary as String
        val savedToken = tertiary as com.google.firebase.messaging.s_2?
        val token = result as String
        val store: g_2 =
            FirebaseMessaging.c(firebaseMessaging.c)
        val app: AppInstance = firebaseMessaging.a
        app.ensureActive()
        // The default app gets an empty prefix and any other app uses its persistence key, so
        // tokens from different apps stay apart in one preferences store.
        val subtype = if ("[DEFAULT]" == app.name) "" else app.persistenceKey()
        val appVersion = firebaseMessaging.j.b()
        // Holding the store's lock during the encode and commit keeps writes from other callers
        // that lock the same store from interleaving with this one.
        synchronized(store) {
            val encoded = com.google.firebase.messaging.s_2.a(
                token,
                appVersion,
                System.currentTimeMillis()
            )
            // If encoding yields null, nothing is written and the method still goes on to the
            // change check below.
            if (encoded != null) {
                val editor = (store.a as SharedPreferences).edit()
                // For a non-default app with persistence key k and entity e, the key is k|T|e|*.
                editor.putString(subtype + "|T|" + entity + "|*", encoded)
                editor.commit()
            }
        }
        // A missing saved token counts as a change, so the first token ever stored is always
        // announced, provided the app is the default one.
        if (savedToken == null || !token.equals(savedToken.a)) {
            val currentApp: AppInstance = firebaseMessaging.a
            currentApp.ensureActive()
            // Only the default app broadcasts the NEW_TOKEN intent; tokens for other apps are
            // stored but not announced.
            if ("[DEFAULT]" == currentApp.name) {
                // The debug line is written only when the FirebaseMessaging tag is loggable at
                // level 3, which is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.ensureActive()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                k_2(firebaseMessaging.c).b(intent)
            }
        }
        return CompletedTasks.of(token)
    }

    /**
     * Picks at most one of three branches in order: the task's boolean check, then a non-null
     * value from f(), then the shared flag. Whatever branch runs, it returns a task already
     * completed with null.
     */
    override fun then(task: Task<Any?>): Any? {
        val t = task.i()
        val source = primary as d<Any?>
        if (t) {
            source.d(task.g())
        } else if (task.f() != null) {
            source.c(task.f())
        } else if ((secondary as AtomicBoolean).getAndSet(true)) {
            val g = tertiary as f_2
            ((g.W as f_2).W as l_2<Any?>).q(null)
        }
        return CompletedTasks.of(null)
    }

    /**
     * Each branch returns a value describing or closing the setup it performed. Mode 2 returns a
     * label, modes 3 and the default branch return "Init GlRenderer", and mode 6 returns Unit.
     */
    override fun attachCompleter(completer: ResultCompleter<Any?>): Any? {
        when (mode) {
            2 -> {
                val future = primary as PendingResult<*>
                // The cancellation action wraps the same future, and it runs on the same executor
                // that later delivers the future's completion, so both paths share one thread
                // context.
                val cancelAction = IndexedRunnable(9, future)
                val executor = secondary as h
                completer.addCancellationListener(cancelAction, executor)
                val listener = P_2(completer, 0)
                future.addListener(
                    androidx.camera.core.impl.utils.futures.f_2(
                        0, future, listener
                    ), executor
                )
                // The label embeds the list's toString, so a tertiary of listOf(a, b) yields
                // surfaceList[[a, b]].
                return "surfaceList[${tertiary as List<*>}]"
            }
            3 -> {
                val e = primary as androidx.camera.core.processing.e
                val map = Collections.EMPTY_MAP
                val settings = secondary as RenderSettings
                e.e(RendererInitTask(e, settings, completer), IndexedCallback(1))
                return "Init GlRenderer"
            }
            6 -> {
                val remoteActivityHelper = primary as Intent
                val activityHelperRemoteActivityHelperInternal = secondary as AppComponents
                val action = remoteActivityHelper.action
                val intent = "android.intent.action.VIEW"
                // The checks run in order (VIEW action, non-null data URI, BROWSABLE category),
                // and each one throws before any broadcast or node lookup takes place.
                if (intent != action) {
                    throw IllegalArgumentException("Only android.intent.action.VIEW action is currently supported for starting a remote activity")
                }
                if (remoteActivityHelper.getData() == null) {
                    throw IllegalArgumentException("Data Uri is required when starting a remote activity")
                }
                val categories = remoteActivityHelper.getCategories()
                val cATEGORY_BROWSABLE = "android.intent.category.BROWSABLE"
                if (categories == null || !categories.contains(cATEGORY_BROWSABLE)) {
                    throw IllegalArgumentException("The category android.intent.category.BROWSABLE must be present on the intent")
                }
                val nodeClient = activityHelperRemoteActivityHelperInternal.nodeClient as j0_2
                val remoteCallback = androidx.wear.remote.interactions.c_2(activityHelperRemoteActivityHelperInternal, completer)
                val context = activityHelperRemoteActivityHelperInternal.context as Context
                val packageManager = context.packageManager
                val watchFeature = "android.hardware.type.watch"
                // On a device reporting the watch feature, the intent is broadcast at once and the
                // node client is not used; otherwise the launch goes through node lookup.
                val watch = packageManager.hasSystemFeature(watchFeature)
                val nodeId = tertiary as String?
                if (watch) {
                    context.sendBroadcast(
                        AppComponents.createRemoteIntent(
                            remoteActivityHelper,
                            androidx.wear.remote.interactions.b_2(completer, 1),
                            nodeId,
                            "com.google.android.wearable.app"
                        )
                    )
                } else {
                    val executor2 = activityHelperRemoteActivityHelperInternal.executor as Executor
                    // A caller-supplied node id leads to a lookup of that single node. Without
                    // one, a connected-nodes query is made, and its result is handled by
                    // BoundAction instead.
                    if (nodeId != null) {
                        val nodeTask = nodeClient.g(nodeId)
                        val activityHelperRemoteActivityHelperInternalClick =
                            ActivityHelperRemoteActivityHelperInternalClick(
                                remoteCallback,
                                nodeId,
                                activityHelperRemoteActivityHelperInternal,
                                remoteActivityHelper,
                                completer
                            )
                        // Success and failure listeners are attached separately to the same task
                        // and executor; the failure side gets remoteCallback tagged 0.
                        nodeTask.d(
                            executor2,
                            IndexedSuccessListener(
                                21,
                                activityHelperRemoteActivityHelperInternalClick
                            )
                        )
                        nodeTask.c(
                            executor2,
                            androidx.wear.remote.interactions.a_2(remoteCallback, 0)
                        )
                    } else {
                        val api: ClickLambda = nodeClient.h
                        val call = d0_2(api, 1)
                        // The call is queued on the API's dispatcher before it is turned into a
                        // task, and the listeners are attached to that converted task.
                        api.dispatcher.enqueue(0, call)
                        val connectedNodesTask = PendingResults.toTask(call, a0_2(1))
                        val boundAction = BoundAction(
                            remoteCallback,
                            completer,
                            nodeClient,
                            activityHelperRemoteActivityHelperInternal,
                            remoteActivityHelper,
                            4
                        )
                        connectedNodesTask.d(
                            executor2,
                            IndexedSuccessListener(
                                22,
                                boundAction
                            )
                        )
                        // The failure listener here tags remoteCallback with 1, not the 0 used on
                        // the single-node path, so the two failure sources can be told apart.
                        connectedNodesTask.c(
                            executor2,
                            androidx.wear.remote.interactions.a_2(remoteCallback, 1)
                        )
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                // Shares the shape of mode 3, but with a GlFrameProcessor as primary and
                // executeSafely as the scheduling call; the completer is handed to the
                // RendererInitTask.
                val e_2 = primary as GlFrameProcessor
                val map_2 = Collections.EMPTY_MAP
                val settings_2 = secondary as RenderSettings
                e_2.executeSafely(RendererInitTask(e_2, settings_2, completer), IndexedCallback(1))
                return "Init GlRenderer"
            }
        }
    }
}

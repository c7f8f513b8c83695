/*
 * Holds no state but kind, and each multi-case method reads it on its own: adjust uses 21 to 23,
 * handle uses 11, create uses 14 and 15, extract uses 5 to 7 and isIncluded uses 26. Other values
 * take the default branch or, in handle, do nothing. The single-case methods, such as the surface
 * provider, the log encoder and the text filter, ignore kind. The longest path is selection
 * adjustment, which moves one handle of the previous Selection, returns early when nothing moved,
 * and widens a collapsed result to a neighbouring break found by TextNav.
 */
package app.support

import app.ui.util.LogEvent
import android.content.Context
import android.util.Log
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.internal.utils.RingBuffer
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.customview.poolingcontainer.PoolingContainerListener
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import okhttp3.EventListener
import java.nio.charset.Charset

/**
 * One implementation shared by several callbacks; [kind] selects the behaviour
 * of the methods that serve more than one case.
 */
class VariantDispatcher(val kind: Int) :
    MarqueeSpacing,
    OnFailureListener,
    LibraryVersionComponent.VersionExtractor<Context>,
    EventListener.Factory,
    Deferred.DeferredHandler<Any?>,
    VisualTransformation,
    Transformer<Any?, Any?>,
    ComponentFactory<Any?>,
    RingBuffer.OnRemoveCallback<Any?>,
    Preview.SurfaceProvider,
    EncoderFactory,
    OutputConfig,
    SelectionAdjustment,
    PoolingContainerListener,
    TextInclusionStrategy,
    TransportScheduleCallback {

    // The subscriber is not kept; this always builds the rollouts handler.
    constructor(subscriber: RolloutsSubscriber) : this(11)

    private fun ignoreProvider(provider: Provider<*>) {}

    /**
     * Builds a SurfaceTexture, sizes its buffer to the requested resolution and detaches it from
     * the GL context, then wraps it in a Surface that is handed to the request. The result
     * callback gets both the Surface and the texture, and it runs on the executor from
     * CameraUpdates.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surface = android.graphics.SurfaceTexture(0 as Int)
        val size = request.resolution
        surface.setDefaultBufferSize(size.width, size.height)
        surface.detachFromGLContext()
        val displaySurface = android.view.Surface(surface)
        val toText = CameraUpdates.executor()
        request.provideSurface(displaySurface, toText, SurfaceCallback(0, displaySurface, surface))
    }

    /**
     * Encodes the LogEvent as JSON with the Crashlytics report encoder and returns the UTF-8
     * bytes; any input that is not a LogEvent fails the cast with ClassCastException.
     */
    override fun apply(log: Any?): Any? {
        val input = log as LogEvent
        return CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(input)
            .toByteArray(Charset.forName("UTF-8"))
    }

    override fun adjust(context: SelectionContext): Selection {
        when (kind) {
            // Kind 21 anchors both ends at the layout's start and end offsets with no boundary
            // snapping; the handles count as crossed only when crossStatus() returns 1.
            21 -> {
                val layout = context.layout as LayoutResult
                return Selection(
                    layout.anchorAt(layout.startOffset),
                    layout.anchorAt(layout.endOffset),
                    context.crossStatus() == 1,
                )
            }
            // Kinds 22 and 23 snap both ends through SelectionUtils, to word boundaries and to
            // paragraph boundaries respectively.
            22 -> return SelectionUtils.adjustToBoundaries(context, AnchorType.word)
            23 -> return SelectionUtils.adjustToBoundaries(context, AnchorType.paragraph)
            else -> {
                // Every other kind adjusts from the previous selection; when there is none yet, it
                // falls back to the same word snapping as kind 22.
                val previous = context.previous as Selection?
                if (previous == null) {
                    return SelectionUtils.adjustToBoundaries(context, AnchorType.word)
                }

                val layout = context.layout as LayoutResult
                val isSelecting = context.reversed
                var previousAnchor = previous.end
                var startAnchor = previous.start
                val movedAnchor: Selection.AnchorInfo
                val endAnchor: Selection.AnchorInfo
                // When reversed, the start handle is the one that moves. The old end is kept as
                // endAnchor, and previousAnchor is switched to the old start, so the check below
                // compares the moved handle with its own earlier position.
                if (isSelecting) {
                    movedAnchor = SelectionUtils.updateBoundary(context, layout, startAnchor)
                    endAnchor = previousAnchor
                    previousAnchor = startAnchor
                    startAnchor = movedAnchor
                } else {
                    movedAnchor = SelectionUtils.updateBoundary(context, layout, previousAnchor)
                    endAnchor = movedAnchor
                }

                // If the moved handle did not change, the previous selection is returned as it was
                // and the widening step is skipped.
                if (movedAnchor == previousAnchor) {
                    return previous
                }

                // The handles count as crossed when crossStatus() is 1, or when it is 3 and the
                // start offset is past the end offset; for example, status 3 with start 7 and end
                // 2 gives true.
                val isSelecting2 = context.crossStatus() == 1 ||
                    (context.crossStatus() == 3 && startAnchor.offset > endAnchor.offset)
                var selection = Selection(startAnchor, endAnchor, isSelecting2)

                // A collapsed selection is widened so that at least one character stays selected
                var didTraverseFarWord = false
                val result = context.layout as LayoutResult
                val start = selection.start
                val pivot = selection.end
                // Within one selectable, the selection is collapsed when both offsets match.
                // Across selectables, the end chosen by handlesCrossed (start if crossed, else
                // end) must sit at offset 0 and the other end at the full text length; for
                // example, crossed with start at 0 and an end at 12 in a 12-character text counts
                // as collapsed.
                val atPivot = if (start.selectableId == pivot.selectableId) {
                    start.offset == pivot.offset
                } else {
                    val crossed = selection.handlesCrossed
                    if ((if (crossed) start else pivot).offset == 0) {
                        val other = if (crossed) pivot else start
                        (result.textLayout as TextLayoutResult).layoutInput.text.text.length == other.offset
                    } else {
                        false
                    }
                }

                // Widening needs a previous selection and non-empty text; otherwise the collapsed
                // selection is returned unchanged.
                if (atPivot) {
                    val text = (result.textLayout as TextLayoutResult).layoutInput.text.text
                    val lastSelection = context.previous as Selection?
                    if (lastSelection != null && text.isNotEmpty()) {
                        val fullText = (result.textLayout as TextLayoutResult).layoutInput.text.text
                        val textLength2 = fullText.length
                        val isRightHandle = context.reversed
                        // The layout's startOffset sets the direction. At 0 the moved end goes to
                        // the following break, at the text end to the preceding break, and
                        // anywhere else the handle side and the previous crossed state decide.
                        val shouldTraverseFarWord = result.startOffset
                        // For example, with startOffset 0 and a following break at 4, a
                        // non-reversed drag sets the end to 4 and marks the handles uncrossed,
                        // while a reversed drag sets the start to 4 and marks them crossed.
                        if (shouldTraverseFarWord == 0) {
                            val end = TextNav.followingBreak(fullText, 0)
                            selection = if (isRightHandle) {
                                selection.copy(
                                    start = SelectionUtils.withOffset(selection.start, result, end),
                                    handlesCrossed = true,
                                )
                            } else {
                                selection.copy(
                                    end = SelectionUtils.withOffset(selection.end, result, end),
                                    handlesCrossed = false,
                                )
                            }
                        } else if (shouldTraverseFarWord == textLength2) {
                            val end = TextNav.precedingBreak(fullText, textLength2)
                            selection = if (isRightHandle) {
                                selection.copy(
                                    start = SelectionUtils.withOffset(selection.start, result, end),
                                    handlesCrossed = false,
                                )
                            } else {
                                selection.copy(
                                    end = SelectionUtils.withOffset(selection.end, result, end),
                                    handlesCrossed = true,
                                )
                            }
                        } else {
                            // When the previous selection was crossed, the search direction flips:
                            // reversed xor crossed picks precedingBreak, so reversed and crossed
                            // together use followingBreak.
                            if (lastSelection.handlesCrossed) {
                                didTraverseFarWord = true
                            }
                            val endAtShouldTraverseFarWord = if (isRightHandle xor didTraverseFarWord) {
                                TextNav.precedingBreak(fullText, shouldTraverseFarWord)
                            } else {
                                TextNav.followingBreak(fullText, shouldTraverseFarWord)
                            }
                            // Here handlesCrossed takes the previous selection's crossed state,
                            // unlike the fixed values used at the two text edges.
                            selection = if (isRightHandle) {
                                selection.copy(
                                    start = SelectionUtils.withOffset(selection.start, result, endAtShouldTraverseFarWord),
                                    handlesCrossed = didTraverseFarWord,
                                )
                            } else {
                                selection.copy(
                                    end = SelectionUtils.withOffset(selection.end, result, endAtShouldTraverseFarWord),
                                    handlesCrossed = didTraverseFarWord,
                                )
                            }
                        }
                    }
                }
                return selection
            }
        }
    }

    /**
     * Only kind 11, the kind fixed by the RolloutsSubscriber constructor, acts here. It resolves
     * the Remote Config interop from the deferred provider and registers a rollouts subscriber,
     * logging only when the tag allows Log.DEBUG (3). Every other kind leaves the provider unused.
     */
    override fun handle(provider: Provider<Any?>) {
        if (kind == 11) {
            val state = provider.get() as FirebaseRemoteConfigInterop
            state.registerRolloutsSubscriber()
            val tag = "FirebaseCrashlytics"
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, "Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Kind 14 returns the backend transport factory and kind 15 the legacy one; every other kind
     * returns the default transportFactory, each built from the given container.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            14 -> TransportRegistrar.backendTransportFactory(container)
            15 -> TransportRegistrar.legacyTransportFactory(container)
            else -> TransportRegistrar.transportFactory(container)
        }
    }

    /**
     * Kinds 5 and 6 return the target and minimum SDK levels as decimal strings, or an empty
     * string when applicationInfo is null.
     */
    override fun extract(context: Context): String {
        when (kind) {
            5 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            6 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            7 -> {
                return when {
                    // The features are tested in this order and the first present one wins, so a
                    // device reporting both television and watch returns tv; no match returns an
                    // empty string.
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                // A null installer name gives an empty string; a non-null one is returned through
                // FirebaseCommonRegistrar.safeValue.
                val installerName = context.packageManager.getInstallerPackageName(context.packageName)
                return if (installerName != null) FirebaseCommonRegistrar.safeValue(installerName) else ""
            }
        }
    }

    /**
     * The scheduling outcome is ignored, including a non-null error.
     */
    override fun onSchedule(error: Exception?) {}

    /**
     * Every kind reaches the else branch, so kind does not change the logged message or level.
     */
    override fun onFailure(error: Exception) {
        // The project's kinds 1, 3 and 4 moved to VariantDispatcherTasks.kt; the library kinds log
        // an error with the exception attached.
        when (kind) {
            else -> Log.e("FirebaseCrashlytics", "Error fetching settings.", error)
        }
    }

    /**
     * Returns the text unchanged with identity offset mapping, so cursor and selection offsets
     * need no translation.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(text, OffsetMapping.Identity)
    }

    /**
     * Kind 26 includes a whenever it overlaps b at all; other kinds include it only if b contains
     * a's center. For example, a from (0,0) to (10,10) and b from (6,6) to (20,20) overlap, but
     * the center (5,5) lies outside b.
     */
    override fun isIncluded(a: Rect, b: Rect): Boolean {
        return when (kind) {
            26 -> a.overlaps(b)
            else -> b.contains(a.center)
        }
    }
}

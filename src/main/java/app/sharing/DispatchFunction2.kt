/*
 * Bundles several two-argument callbacks behind one Function2, choosing the behaviour by the kind
 * fixed at construction and the stored payload. Kinds 0, 4 and 5 compose UI with the Composer
 * passed as the first argument, and kinds 1 to 3 forward both arguments to a typed callback. Kind
 * 6 is one fold step that checks a coroutine context against a flow collector's context. Kind 7
 * and every other kind search text for delimiters and return the match index and length, or null.
 */
package app.sharing

import androidx.compose.runtime.Composer
import app.card.CardTypeDraft
import app.card.NamedItem
import app.card.Period
import com.google.maps.android.compose.TileOverlay
import app.match.ui.composeIn
import com.google.android.gms.maps.model.TileProvider
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job

class DispatchFunction2(
    private val kind: Int,
    private val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 5 instance that holds only the tile provider; the overlay state, configuration
     * callback and changed flags are not kept.
     */
    constructor(
        provider: TileProvider,
        state: com.google.maps.android.compose.TileOverlayState,
        config: (com.google.android.gms.maps.model.TileOverlay) -> Unit,
        changed: Int,
    ) : this(5, provider)

    // The middle argument is not used.
    constructor(payload: Any?, unused: Int, kind: Int) : this(kind, payload)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The second argument is ignored; the payload supplies the panel's text.
                PanelContent(payload as String, first as Composer, Z.e.R(1))
                return Unit
            }
            // Kinds 1 to 3 cast the payload to a callback and both arguments to its parameter
            // types, so a mismatched argument throws ClassCastException before the callback runs.
            1 -> {
                (payload as (String, CardTypeDraft) -> Unit).invoke(first as String, second as CardTypeDraft)
                return Unit
            }
            2 -> {
                (payload as (Int, Period) -> Unit).invoke(first as Int, second as Period)
                return Unit
            }
            3 -> {
                (payload as (String, NamedItem) -> Unit).invoke(first as String, second as NamedItem)
                return Unit
            }
            4 -> {
                DismissableDialog(payload as () -> Unit, first as Composer, Z.e.R(7))
                return Unit
            }
            5 -> {
                // Only the stored provider is handed to TileOverlay inside the composition opened
                // on the Composer.
                composeIn(first as Composer) { TileOverlay(tileProvider = payload as TileProvider) }
                return Unit
            }
            6 -> {
                // Counts matching context elements and rejects emissions from a foreign coroutine.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // Looks up the collector's own element under the same key; this is null when the
                // collector's context has none.
                val collectElement = (payload as SafeCollector<*>).collectContext[key]
                // For the Job element, walk up parent handles from the emitting job until reaching
                // the collector's job or a job that is not a ScopeCoroutine; stopping anywhere else throws.
                if (key === Job) {
                    val job = collectElement as Job?
                    var current: Job? = element as Job
                    while (true) {
                        if (current == null) {
                            break
                        }
                        // Climbing stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine, and a scope job without a parent handle ends the walk at
                        // null.
                        if (current === job || current !is ScopeCoroutine<*>) {
                            break
                        }
                        val handle = (current as JobSupport).parentHandle
                        if (handle != null) {
                            current = handle.parent
                            continue
                        }
                        current = null
                    }
                    // If the walk ends on any job other than the collector's, the emission is
                    // rejected; with no collector job, only a walk that ends at null passes.
                    if (current !== job) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + current + ", expected child of " + job
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString(),
                        )
                    }
                    // A collector without a job adds nothing for the Job key.
                    if (job != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's sets the count to
                    // Int.MIN_VALUE, so a few further increments still leave it negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            7 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                val index = sequence.indexOfAny(payload as CharArray, startIndex, false)
                // Kind 7 matches a single character from the payload, case-sensitively, so the
                // match length is 1; searching "a,b" for [','] from 0 gives (1, 1).
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                // Finds the first of the given delimiters at or after the start index.
                val sequence = first as CharSequence
                var startIndex = second as Int
                val strings = payload as List<String>
                val found: Pair<Int, String>?
                if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex)
                    found = if (index >= 0) Pair(index, string) else null
                } else {
                    startIndex = if (startIndex < 0) 0 else startIndex
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        // String receivers resolve to the String overload of regionMatches.
                        for (index in startIndex..sequence.length) {
                            // At each position the earliest listed delimiter that matches wins, so
                            // [ab, a] on "xab" gives index 1 with "ab"; the scan runs up to the
                            // length inclusive, where only an empty delimiter can match.
                            val string = strings.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (string != null) {
                                match = Pair(index, string)
                                break
                            }
                        }
                    } else {
                        for (index in startIndex..sequence.length) {
                            val string = strings.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (string != null) {
                                match = Pair(index, string)
                                break
                            }
                        }
                    }
                    found = match
                }
                // Pairs the match index with the delimiter's length, so the example above yields
                // (1, 2).
                return found?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}

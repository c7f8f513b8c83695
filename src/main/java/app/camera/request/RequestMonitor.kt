/*
 * Holds one payload and an enabled flag whose meaning depends on which constructor built the
 * object, and each method casts payload to the type that method expects. With the list-of-futures
 * payload, wrapCallback records one future per wrapped capture callback, awaitAll combines the
 * recorded futures, cancelAll cancels them and disable stops further wrapping. With a
 * JsonTextWriter payload the write methods append numbers, characters and escaped quoted strings,
 * and with a StringBuilder payload the ElementReader callback a builds a comma-separated list of
 * lengths. A call meant for another payload type fails its cast with ClassCastException.
 */
package app.camera.request

import app.util.CameraUpdates
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.util.Log
import androidx.camera.camera2.internal.H_2
import androidx.camera.camera2.internal.compat.workaround.e
import androidx.camera.camera2.internal.k_2
import androidx.camera.camera2.internal.x_2
import androidx.camera.core.impl.utils.executor.h
import androidx.camera.core.impl.utils.futures.g_2
import androidx.camera.core.impl.utils.futures.i_2
import app.adapter.FunctionAdapter
import app.json.JsonStringKt
import app.json.JsonTextWriter
import com.google.android.gms.internal.measurement.y1_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.metadata.QueueFile.ElementReader
import com.google.firebase.crashlytics.internal.metadata.j_2
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.Queue

/**
 * kind records the constructor used: 0 for a String payload, 1 for the x_2 payload, 2 for the
 * future list, 3 for a Uri, and whatever the caller passes to the general constructor; only
 * toString reads it.
 */
open class RequestMonitor : ElementReader {

    val kind: Int
    val payload: Any?
    var enabled: Boolean

    /**
     * Starts enabled, which for a means the first length is written without a leading separator.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.enabled = true
    }

    /**
     * The third parameter is not stored.
     */
    constructor(payload: Uri, enabled: Boolean, ignored: Boolean) {
        this.kind = 3
        this.payload = payload
        this.enabled = enabled
    }

    constructor(payload: String, enabled: Boolean) {
        this.kind = 0
        this.payload = payload
        this.enabled = enabled
    }

    constructor(enabled: Boolean) {
        this.kind = 2
        // The list is wrapped with Collections.synchronizedList so each add made by wrapCallback
        // and each other single list call is synchronized; awaitAll and cancelAll copy it before
        // use.
        this.payload = Collections.synchronizedList(ArrayList<ListenableFuture<Void?>>())
        this.enabled = enabled
    }

    /**
     * Appends length to the StringBuilder payload, using enabled as a first-item flag: it is
     * cleared on the first call and every later call writes ", " first, so lengths 3, 0 and 7 give
     * "3, 0, 7". The input argument is not read.
     */
    override fun a(input: j_2, length: Int) {
        val sb = payload as StringBuilder
        if (enabled) {
            enabled = false
        } else {
            sb.append(", ")
        }
        sb.append(length)
    }

    open fun wrapCallback(
        callback: CameraCaptureSession.CaptureCallback
    ): CameraCaptureSession.CaptureCallback {
        // When disabled, the caller's callback is returned unchanged and no future is recorded.
        return if (this.enabled) {
            val requestListener = androidx.camera.camera2.internal.j_2(2)
            val cf = payload as MutableList<ListenableFuture<*>>
            val requestFuture = requestListener.b
            // Recording the future here is what lets awaitAll and cancelAll reach it later.
            cf.add(requestFuture)
            Log.d("RequestMonitor", "RequestListener $requestListener monitoring $this")
            val removeTask = androidx.camera.camera2.internal.compat.workaround.d(this, requestListener, requestFuture, 0)
            val mainExecutor = CameraUpdates.mainExecutor()
            // The task built from this monitor, the listener and its future runs on the main
            // executor once that future completes.
            requestFuture.future.addListener(removeTask, mainExecutor)
            val asList = Arrays.asList<CameraCaptureSession.CaptureCallback>(requestListener, callback)
            // The returned callback comes from H_2, given the listener first and the caller's
            // callback second.
            H_2(asList)
        } else {
            callback
        }
    }

    open fun awaitAll(): ListenableFuture<*> {
        val cf = payload as MutableList<ListenableFuture<*>>
        // With nothing recorded, the i_2.X value is returned at once.
        if (cf.isEmpty()) {
            return i_2.X
        }
        // A copy of the list is passed, so futures added after this call are not part of the
        // result.
        val successfulAsList = g_2.h(ArrayList(cf))
        val toNull = e(0)
        val mainExecutor = CameraUpdates.mainExecutor()
        // The combined result is mapped through FunctionAdapter(25, e(0)) on the main executor,
        // then wrapped by g_2.e before being returned.
        val transformed = g_2.i(successfulAsList, FunctionAdapter(25, toNull), mainExecutor)
        return g_2.e(transformed)
    }

    open fun disable() {
        // Only affects later wrapCallback calls; futures already in the list stay there and can
        // still be awaited or cancelled.
        this.enabled = false
    }

    /**
     * Byte, short and int values are widened to Long and written by writeLong, so they come out
     * the same as a long of equal value.
     */
    fun writeByte(value: Byte) {
        (payload as JsonTextWriter).writeLong(value.toLong())
    }

    fun writeChar(value: Char) {
        val writer = payload as JsonTextWriter
        // Makes room for one more char after the current size; the char is then stored at size and
        // size grows by one, with no escaping or quoting.
        writer.ensureTotalCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = value
    }

    fun writeInt(value: Int) {
        (payload as JsonTextWriter).writeLong(value.toLong())
    }

    fun writeLong(value: Long) {
        (payload as JsonTextWriter).writeLong(value)
    }

    open fun writeString(value: String) {
        (payload as JsonTextWriter).write(value)
    }

    fun writeShort(value: Short) {
        (payload as JsonTextWriter).writeLong(value.toLong())
    }

    /**
     * Writes value between double quotes, escaping characters flagged in
     * JsonStringKt.escapeMarkers. For "ab" written when size is 10: room for 4 chars is reserved,
     * the opening quote goes to 10, a and b to 11 and 12, valueEnd is 13, and with no flagged char
     * the closing quote lands at 13 and size becomes 14.
     */
    fun writeQuotedString(value: String) {
        val builder = payload as JsonTextWriter
        builder.ensureTotalCapacity(builder.size, value.length + 2)
        val chars = builder.array as CharArray
        val startOffset = builder.size
        val valueStart = startOffset + 1
        chars[startOffset] = '"'
        val length = value.length
        value.toCharArray(chars, valueStart, 0, length)
        val valueEnd = length + valueStart
        // Copy everything first; from the first character that needs escaping, rewrite the rest one by one.
        var index = valueStart
        while (index < valueEnd) {
            val current = chars[index]
            val markers = JsonStringKt.escapeMarkers
            // Codes at or past the end of the marker table, and codes whose marker is zero, are
            // copied unchanged.
            if (current.code < markers.size && markers[current.code] != 0.toByte()) {
                var position = index
                val stringLength = value.length
                // count is the offset in value of the first flagged character; everything before
                // it is already in place, so rewriting starts at that same array position.
                var count = index - valueStart
                while (count < stringLength) {
                    // Two free slots are reserved per character, enough for a plain char or a
                    // backslash pair; longer replacements reserve their own length below.
                    builder.ensureTotalCapacity(position, 2)
                    val charAt = value[count]
                    val escapeMarkers = JsonStringKt.escapeMarkers
                    if (charAt.code < escapeMarkers.size) {
                        val marker = escapeMarkers[charAt.code]
                        if (marker != 0.toByte()) {
                            // Marker 1 selects a whole replacement string from
                            // JsonStringKt.escapeStrings; any other nonzero marker is written
                            // after a backslash as the second character.
                            if (marker == 1.toByte()) {
                                val replacement = JsonStringKt.escapeStrings[charAt.code]!!
                                builder.ensureTotalCapacity(position, replacement.length)
                                val target = builder.array as CharArray
                                replacement.toCharArray(target, position, 0, replacement.length)
                                position += replacement.length
                                // size is only moved on escapes; after unescaped characters it
                                // lags, but the closing step sets it past the final quote.
                                builder.size = position
                                count++
                                continue
                            }
                            val target = builder.array as CharArray
                            target[position] = '\\'
                            target[position + 1] = marker.toInt().toChar()
                            position += 2
                            builder.size = position
                            count++
                            continue
                        }
                        (builder.array as CharArray)[position] = charAt
                        position++
                    } else {
                        (builder.array as CharArray)[position] = charAt
                        position++
                    }
                    count++
                }
                // Escapes make the text longer than the first reservation, so room for the closing
                // quote is checked again.
                builder.ensureTotalCapacity(position, 1)
                (builder.array as CharArray)[position] = '"'
                builder.size = position + 1
                return
            }
            index++
        }
        // Nothing needed escaping, so the bulk copy stands and only the closing quote is added.
        chars[valueEnd] = '"'
        builder.size = valueEnd + 1
    }

    open fun close() {
    }

    fun cancelAll() {
        val remainingFutures: Queue<ListenableFuture<Void?>> =
            LinkedList(this.payload as List<ListenableFuture<Void?>>)
        while (true) {
            if (remainingFutures.isEmpty()) {
                return
            }
            val cancelFuture = remainingFutures.poll() as ListenableFuture<Void?>
            Objects.requireNonNull(cancelFuture)
            // Each recorded future is cancelled with mayInterruptIfRunning set to true; futures
            // that already completed are not changed by cancel.
            cancelFuture.cancel(true)
        }
    }

    fun release() {
    }

    /**
     * Neither config nor executor is stored; the object starts disabled with kind 1 and a new x_2
     * payload.
     */
    constructor(config: k_2, executor: h) {
        this.kind = 1
        this.enabled = false
        this.payload = x_2()
    }

    /**
     * Each of the three factories passes this monitor, the name and the value to y1_2, differing
     * only in the final argument: 0 for a long, 3 for a string and 1 for a boolean.
     */
    fun createLongValue(name: String, value: Long): y1_2 {
        val longVal = value
        // Reads the static field so that y1_2 is initialised first.
        val factory = y1_2.g
        return y1_2(this, name, longVal, 0)
    }

    fun createStringValue(name: String, value: String): y1_2 {
        val factory = y1_2.g
        return y1_2(this, name, value, 3)
    }

    fun createBooleanValue(name: String, value: Boolean): y1_2 {
        val boolVal = value
        val factory = y1_2.g
        return y1_2(this, name, boolVal, 1)
    }

    override fun toString(): String {
        // Only kind 0 overrides the text: payload "abc" with enabled true gives "{abc}true"; other
        // kinds use the default Object string.
        return when (this.kind) {
            0 -> {
                val strValue = payload as String?
                "{$strValue}" + enabled
            }
            else -> super.toString()
        }
    }
}

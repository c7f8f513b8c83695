/*
 * Collects standalone static helpers: unsigned decimal parsing into UInt and ULong, a lenient "%s"
 * message formatter, header-array checking, KClass-to-Java-class mapping, EdgeEffect wrappers
 * gated on API level 31, a lazily cached check-mark vector icon, and a composable that emits one
 * map tile overlay node. The companion functions do not call one another. The single piece of
 * shared state is cachedCheckIcon, which checkIcon fills on its first call and returns afterwards.
 * The class itself is abstract, and subclasses must supply the two update methods.
 */
package app.ui.util

import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import app.compose.nodes.FactoryCall
import app.maps.TileCallbacks
import app.maps.TileOverlayRestart
import app.maps.factory.NodeFactory
import app.maps.update.NodeUpdate
import app.match.ui.ButtonContent
import app.match.ui.ButtonContent2
import app.match.ui.FilledChipButtonRestart
import app.match.ui.IconChipButtonRestart
import app.match.ui.SwitchLambda

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView

import androidx.appcompat.widget.WithHint
import androidx.camera.core.impl.SessionProcessor
import androidx.compose.foundation.layout.S
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.material3.K_2
import androidx.compose.material3.L_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.android.gms.maps.model.TileProvider

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.roundToInt
import kotlin.reflect.KClass

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okio.Sink
import okio.Source

abstract class ComposeUtils {

    companion object {

        /**
         * Null until checkIcon first runs, then holds the built vector. Because the field is
         * public and mutable, assigning it changes what later checkIcon calls return.
         */
        @JvmField
        var cachedCheckIcon: y0.e? = null

        @JvmStatic
        fun streamToSource(inputStream: InputStream): d6.c_2 {
            // touches the shared I/O logger holder
            d6.u_2.a
            return d6.c_2(inputStream, d6.F_2())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketToSource(socket: Socket): d6.c_2 {
            d6.u_2.a
            val timeout = d6.D_2(socket)
            val sourceStream: InputStream = socket.getInputStream()
            val source = d6.c_2(sourceStream, timeout)
            return d6.c_2(timeout, source)
        }

        @JvmStatic
        fun toUIntOrNull(str: String): UInt? {
            C0.c_2.l(10)
            val length = str.length
            if (length != 0) {
                var v = 0
                val firstChar = str[0]
                var startIndex: Int
                // Characters below '0' in char order include '+', '-' and space. Such a first
                // character is accepted only when it is '+' followed by at least one more
                // character.
                if (firstChar < '0') {
                    startIndex = 1
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                } else {
                    startIndex = 0
                }
                // d starts as a preset cutoff. The first time v passes it, d is replaced by
                // divideUnsigned(-1, 10) = 429496729. If v is still above that limit, or passes it
                // again later, the result is null, because v * 10 would no longer fit in 32 bits.
                var d = 119304647
                while (startIndex < length) {
                    val i = Character.digit(str[startIndex].code, 10)
                    if (i < 0) return null
                    if (java.lang.Integer.compareUnsigned(v, d) > 0) {
                        if (d != 119304647) return null
                        d = java.lang.Integer.divideUnsigned(-1, 10)
                        if (java.lang.Integer.compareUnsigned(v, d) > 0) return null
                    }
                    // The multiply runs in signed Int, but all comparisons are unsigned. For
                    // "4294967296", previous becomes 4294967290, adding 6 wraps v to 0, and 0
                    // compares below previous, so the result is null.
                    val previous = v * 10
                    v = i + previous
                    // wrapped around: the value no longer fits
                    if (java.lang.Integer.compareUnsigned(v, previous) < 0) return null
                    startIndex++
                }

                // toUInt reinterprets the bits, so values above Int.MAX_VALUE, which are negative
                // as an Int, come back as the correct unsigned number.
                return v.toUInt()
            } else {
                return null
            }
        }

        @JvmStatic
        fun toULongOrNull(str: String): ULong? {
            C0.c_2.l(10)
            val length = str.length
            if (length != 0) {
                var startIndex = 0
                val firstChar = str[0]
                if (firstChar < '0') {
                    startIndex = 1
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                }
                val radix = 10L
                var v = 0L
                var d = 512409557603043100L
                while (startIndex < length) {
                    val i = Character.digit(str[startIndex].code, 10)
                    if (i < 0) return null
                    if (java.lang.Long.compareUnsigned(v, d) > 0) {
                        if (d != 512409557603043100L) return null
                        d = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(v, d) > 0) return null
                    }
                    val previous = v * radix
                    // The digit is masked to an unsigned long before it is added. Digits here are
                    // always 0 to 9, so the mask does not change the value.
                    v = (i.toLong() and 0xFFFFFFFFL) + previous
                    // wrapped around: the value no longer fits
                    if (java.lang.Long.compareUnsigned(v, previous) < 0) return null
                    startIndex++
                }

                return v.toULong()
            } else {
                return null
            }
        }

        /**
         * Builds a configured instance from the default one, applying [action] to its builder.
         */
        @JvmStatic
        fun createJsonConfig(action: JsonBuilder.() -> Unit): Json {
            return Json(Json.Default, action)
        }

        @JvmStatic
        fun TileOverlay(provider: TileProvider, composer: Composer, p2: Int) {
            val composer2 = composer.startRestartGroup(-378552693)
            composer2.startReplaceableGroup(1570127269)
            composer2.startReplaceableGroup(-533281595)
            var rememberedObject = composer2.g()
            if (rememberedObject === Z.l_2.a) {
                rememberedObject = com.google.maps.android.compose.j0_2()
                composer2.w(rememberedObject)
            }
            val tileState = rememberedObject as com.google.maps.android.compose.j0_2
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()

            val callbacks = TileCallbacks(16)
            val applier = composer2.applier
            // NodeFactory needs the applier as the map applier type, so this composable can only
            // run inside a composition driven by that applier.
            val mapApplier = applier as com.google.maps.android.compose.u_2
            val updatedState = NodeFactory(mapApplier, tileState, callbacks, provider, 12)

            composer2.startReplaceableGroup(1886828752)
            if (applier !is com.google.maps.android.compose.u_2) {
                Z.e.A()
                throw NullPointerException()
            }

            // While inserting, a node is created through FactoryCall from updatedState. On later
            // passes no factory runs, and composer2.p() is called instead.
            composer2.startNode()
            if (composer2.inserting) {
                composer2.I(FactoryCall(25, updatedState))
            } else {
                composer2.p()
            }

            // Between startNode and endNode, six Z.e.Q calls pass the node's inputs, each with its
            // own updater: callbacks, provider, and constant true and 0.0f values. Only the
            // provider's updater also receives the map applier.
            Z.e.Q(composer2, callbacks, NodeUpdate(28))
            Z.e.Q(composer2, provider, SwitchLambda(5, mapApplier, provider))
            Z.e.Q(composer2, true, NodeUpdate(29))
            Z.e.Q(composer2, 0.0f, com.google.maps.android.compose.h0_2(0))
            Z.e.Q(composer2, true, com.google.maps.android.compose.h0_2(1))
            Z.e.Q(composer2, 0.0f, com.google.maps.android.compose.h0_2(2))
            composer2.endNode()
            composer2.endReplaceableGroup()
            // If a restart scope exists, it receives a TileOverlayRestart holding the same
            // provider, remembered state, callbacks and p2, so Compose can rerun this call with
            // those arguments.
            val scope = composer2.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TileOverlayRestart(provider, tileState, callbacks, p2))
            }
        }

        @JvmStatic
        fun Sink.buffer(): d6.y_2 {
            return d6.y_2(this)
        }

        @JvmStatic
        fun Source.buffer(): d6.z_2 {
            return d6.z_2(this)
        }

        @JvmStatic
        fun fitConstraints(
            constraints: Long,
            inspectable: Boolean,
            alignment: Int,
            factor: Float
        ): Long {
            // Int.MAX_VALUE is chosen when neither inspectable is true nor alignment equals 2, or
            // when d1.a_2.d(constraints) is false. For example, inspectable false with alignment 1
            // always gives Int.MAX_VALUE.
            val newMinWidth =
                if ((!inspectable && alignment != 2) || !d1.a_2.d(constraints)) {
                    Int.MAX_VALUE
                } else {
                    d1.a_2.h(constraints)
                }
            val newMinHeight = if (d1.a_2.j(constraints) == newMinWidth) {
                newMinWidth
            } else {
                // factor is rounded up by ceil before roundToInt, so 1.2f becomes 2. That value
                // goes to u3.c_2.r together with d1.a_2.j(constraints) and newMinWidth.
                u3.c_2.r(
                    kotlin.math.ceil(
                        factor
                    ).roundToInt(), d1.a_2.j(constraints), newMinWidth
                )
            }
            val newMaxWidth = d1.a_2.g(constraints)
            // min(0, 262142) is always 0. The third value passed to X4.a_2.c is also clamped to at
            // most 0.
            val finalMinWidth = Math.min(0, 262142)
            // Int.MAX_VALUE passes through without capping, while any other value is capped at
            // 262142, so 300000 becomes 262142.
            val finalMaxWidth = if (newMinHeight == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(newMinHeight, 262142)
            }
            val finalMinHeight = X4.a_2.i(if (finalMaxWidth == Int.MAX_VALUE) finalMinWidth else finalMaxWidth)
            val finalMaxHeight = if (newMaxWidth != Int.MAX_VALUE) {
                Math.min(finalMinHeight, newMaxWidth)
            } else {
                Int.MAX_VALUE
            }
            return X4.a_2.c(
                finalMinWidth,
                finalMaxWidth,
                Math.min(finalMinHeight, 0),
                finalMaxHeight
            )
        }

        @JvmStatic
        fun checkIcon(): y0.e {
            cachedCheckIcon?.let { return it }
            val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Check", androidx.compose.ui.unit.Dp(24.0f), androidx.compose.ui.unit.Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
            androidx.compose.ui.graphics.vector.DefaultFillType
            val fill = s0.O_2(s0.t_2.b)
            val arrayList = ArrayList<Any?>(32)
            // The path traces a tick. It starts at the inner corner (9, 16.17), goes up-left to
            // (4.83, 12), takes a short relative step down-left, then runs down to the bottom
            // point (9, 19) and up to (21, 7). A short step back and Close return it to the start.
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.0f, 16.17f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(4.83f, 12.0f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.42f, 1.41f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(9.0f, 19.0f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(21.0f, 7.0f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41f, -1.41f))
            arrayList.add(androidx.compose.ui.graphics.vector.PathNode.Close)
            builder.addPath(arrayList as List<androidx.compose.ui.graphics.vector.PathNode>, fill = fill)
            val imageVector = builder.build()
            cachedCheckIcon = imageVector
            return imageVector
        }

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return q1.c_2.b(edgeEffect)
            }
            return 0.0f
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
            return (kClass as ClassBasedDeclarationContainer).b() as Class<T>
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getBoxedJavaClass(kClass: KClass<T>): Class<T> {
            val jClass = (kClass as ClassBasedDeclarationContainer).b() as Class<T>
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return Double::class.javaObjectType as Class<T>
                    "int" -> return Int::class.javaObjectType as Class<T>
                    "byte" -> return Byte::class.javaObjectType as Class<T>
                    "char" -> return Char::class.javaObjectType as Class<T>
                    "long" -> return Long::class.javaObjectType as Class<T>
                    "void" -> return Void::class.javaObjectType as Class<T>
                    "boolean" -> return Boolean::class.javaObjectType as Class<T>
                    "float" -> return Float::class.javaObjectType as Class<T>
                    "short" -> return Short::class.javaObjectType as Class<T>
                }
            }
            return jClass
        }

        @JvmStatic
        fun stringResource(id: Int, composer: Composer): String {
            composer.E(AndroidCompositionLocals_androidKt.a)
            // The id is resolved through the resources of the Context read from the composer.
            // Resources.getString throws NotFoundException when no string has that id.
            return (composer.E(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
        }

        @JvmStatic
        fun isGetsocknameError(e: AssertionError): Boolean {
            d6.u_2.a
            if (e.cause != null) {
                val message = e.message
                if (if (message != null) message.contains("getsockname failed") else false) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun SessionProcessor?.supportsAllModes(vararg modes: Int): Boolean {
            if (this == null) {
                return true
            }
            val list = ArrayList<Int>(modes.size)
            for (mode in modes) {
                list.add(mode)
            }
            return supportedCameraOperations.containsAll(list)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun formatMessage(template: String, vararg args: Any?): String {
            // The argument array is overwritten in place with each argument's string form, so the
            // later loops append only strings.
            val argArray = args as Array<Any?>
            // Convert all arguments to strings first
            for (i in argArray.indices) {
                val arg = argArray[i]
                val stringValue = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val className = arg.javaClass.name
                        val identityHashCode = System.identityHashCode(arg)
                        // The fallback text uses the class name and identity hash rather than
                        // toString, which just failed.
                        val errorMsg = className + '@' + Integer.toHexString(identityHashCode)
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(
                                Level.WARNING,
                                if (errorMsg.isNotEmpty()) {
                                    "Exception during lenientFormat for ".plus(errorMsg)
                                } else {
                                    String("Exception during lenientFormat for ".toCharArray())
                                }, e
                            )

                        val exceptionClassName = e.javaClass.name
                        "<$errorMsg threw $exceptionClassName>"
                    }
                }
                argArray[i] = stringValue
            }

            val templateLength = template.length
            // This is only a starting size; for example, a 10-character template with 3 arguments
            // reserves 58 characters, and the builder grows if needed.
            val initialCapacity = templateLength + (argArray.size * 16)
            val result = StringBuilder(initialCapacity)

            var templateStart = 0
            var argIndex = 0

            // Process each placeholder
            while (argIndex < argArray.size) {
                val placeholderIndex = template.indexOf("%s", templateStart)
                if (placeholderIndex == -1) {
                    break
                }

                result.append(template, templateStart, placeholderIndex)
                result.append(argArray[argIndex])
                // Skips past the two characters of "%s", so scanning resumes right after the
                // consumed placeholder.
                templateStart = placeholderIndex + 2
                argIndex++
            }

            // Appends the rest of the template after the last consumed placeholder, including any
            // "%s" that had no argument.
            result.append(template, templateStart, templateLength)

            // Arguments left over because the template ran out of placeholders are listed in
            // brackets rather than dropped.
            if (argIndex < argArray.size) {
                result.append(" [")
                result.append(argArray[argIndex++])

                while (argIndex < argArray.size) {
                    result.append(", ")
                    result.append(argArray[argIndex++])
                }

                result.append(']')
            }

            return result.toString()
        }

        /**
         * scaleAlpha: a NaN factor or one of at least 1 returns size unchanged. Otherwise
         * s0.t_2.d(size) is multiplied by factor and passed back to s0.t_2.b with size.
         */
        @JvmStatic
        fun scaleAlpha(factor: Float, size: Long): Long {
            return if (factor.isNaN() || factor >= 1.0f) {
                size
            } else
                s0.t_2.b(s0.t_2.d(size) * factor, size)
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): M5.n_2 {
            val ss: Array<String?> = Arrays.copyOf(namesAndValues, namesAndValues.size)
            if (ss.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val name: Array<String?> = Arrays.copyOf(ss, ss.size)
            for (i in name.indices) {
                if (name[i] == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                name[i] = ss[i]!!.trim().toString()
            }
            // Pairs are walked in steps of two starting at index 0. The loop runs only when last
            // is non-negative and stops once i reaches last.
            val last = C0.c_2.x(0, name.size - 1, 2)
            if (last >= 0) {
                var i = 0
                while (true) {
                    val v0 = name[i]
                    val v1 = name[i + 1]
                    // For each pair, the name is passed to a.a_2.D, and the value and name
                    // together are passed to a.a_2.E.
                    a.a_2.D(v0)
                    a.a_2.E(v1, v0)
                    if (i == last) {
                        break
                    }
                    i += 2
                }
            }
            return M5.n_2(name)
        }

        @JvmStatic
        fun applyHintText(connection: InputConnection?, outAttrs: EditorInfo, view: TextView) {
            if (connection != null) {
                if (outAttrs.hintText == null) {
                    var parent = view.parent
                    while (parent is View) {
                        if (parent is WithHint) {
                            outAttrs.hintText = (parent as WithHint).a()
                            break
                        }
                        parent = parent.parent
                    }
                }
            }
        }

        @JvmStatic
        fun onEdgePull(edgeEffect: EdgeEffect, distance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return q1.c_2.c(edgeEffect, distance, displacement)
            } else {
                q1.b_2.a(edgeEffect, distance, displacement)
                return distance
            }
        }

        @JvmStatic
        fun preferencesFile(context: Context, name: String): File {
            // Builds the path from the application context's files directory, so every Context of
            // the same app yields the same file. For example, "settings" maps to
            // files/datastore/settings.preferences_pb. The file itself is not created here.
            return File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        }

        @JvmStatic
        fun rememberStateHolder(composer: Composer): i0.e {
            composer.H(-796080049)
            // The object returned by K3.b_2.K is cast to i0.e.
            val stateHolder = K3.b_2.K(arrayOf<Any>(), i0.e.d, i0.f_2.W, composer, 3072, 4) as i0.e
            val resultRegistry = composer.E(i0.g_2.a) as SaveableStateRegistry

            // Every call reassigns c from the registry read through the composer, so the holder
            // refers to the registry current at this composition.
            stateHolder.c = resultRegistry
            composer.v()

            return stateHolder
        }

        @JvmStatic
        suspend fun bringIntoView(node: DelegatableNode, rect: r0.d?) {
            // Does nothing unless node.i0().h0 is true. Otherwise it uses the nearest ancestor
            // found with key J.h.k0, falling back to J.i_2(node), and passes it the node's layout
            // coordinates together with an A.n_2 built from rect. If the resulting parent is null,
            // nothing is called.
            if (node.i0().h0) {
                val coordinates = node.requireLayoutCoordinates()
                val parent: BringIntoViewParent? = if (!node.i0().h0) {
                    null
                } else {
                    (node.findNearestAncestor(J.h.k0) as BringIntoViewParent?) ?: J.i_2(node)
                }
                parent?.H0(coordinates, A.n_2(5, rect, coordinates))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketToSink(socket: Socket): d6.b_2 {
            d6.u_2.a
            val timeout = d6.D_2(socket)
            val sink: OutputStream = socket.getOutputStream()
            val streamSink = d6.b_2(1, sink, timeout)
            return d6.b_2(0, timeout, streamSink)
        }
    }

    /**
     * Nothing in this class calls updateState, so when it runs depends on the subclass's callers.
     */
    abstract fun updateState(state: Boolean)

    /**
     * Like updateState, this is left to subclasses and is never invoked from this class.
     */
    abstract fun updateMode(mode: Boolean)
}

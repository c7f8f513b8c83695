// R8's short names for members of androidx.compose.runtime.Composer, handing on to them.
package androidx.compose.runtime.shortnames

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** Composer.skipping */
fun Composer.y(): Boolean = skipping

/** Composer.skipToGroupEnd() */
fun Composer.e() = skipToGroupEnd()

/** Composer.startReplaceGroup(key) */
fun Composer.H(key: Int) = startReplaceGroup(key)

/** Composer.endReplaceGroup() */
fun Composer.v() = endReplaceGroup()

/** Composer.rememberedValue() */
fun Composer.g(): Any? = rememberedValue()

/** Composer.updateRememberedValue(value) */
fun Composer.w(value: Any?) = updateRememberedValue(value)

/** Composer.changed(value) */
fun Composer.G(value: Any?): Boolean = changed(value)

/** Composer.changedInstance(value) */
fun Composer.l(value: Any?): Boolean = changedInstance(value)

/** Composer.consume(key) */
@OptIn(InternalComposeApi::class)
fun <T> Composer.E(key: CompositionLocal<T>): T = consume(key)

/** Composer.inserting */
fun Composer.n(): Boolean = inserting

/** Composer.applier */
@OptIn(InternalComposeApi::class)
fun Composer.F(): Applier<*> = applier

/** Composer.compoundKeyHash */
@OptIn(InternalComposeApi::class)
fun Composer.z(): Int = compoundKeyHash

/** Composer.currentCompositionLocalMap */
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.startReusableNode() */
fun Composer.x() = startReusableNode()

/** Composer.createNode(factory) */
fun <T> Composer.I(factory: () -> T) = createNode(factory)

/** Composer.useNode() */
fun Composer.p() = useNode()

/** Composer.endNode() */
fun Composer.D() = endNode()

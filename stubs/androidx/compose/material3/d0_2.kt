// R8's short name for androidx.compose.material3.ColorScheme, handing on to it: the type, and its
// colours under the field names R8 gave them (in the order the class declares them), as the
// packed Long values compiled code passes. Java reads them through the static getters of d0_2.
@file:JvmName("d0_2")

package androidx.compose.material3

typealias d0_2 = ColorScheme

/** primary */
val ColorScheme.a: Long @JvmName("a") get() = primary.value.toLong()
/** primaryContainer */
val ColorScheme.c: Long @JvmName("c") get() = primaryContainer.value.toLong()
/** onPrimaryContainer */
val ColorScheme.d: Long @JvmName("d") get() = onPrimaryContainer.value.toLong()
/** secondary */
val ColorScheme.f: Long @JvmName("f") get() = secondary.value.toLong()
/** onSecondary */
val ColorScheme.g: Long @JvmName("g") get() = onSecondary.value.toLong()
/** background */
val ColorScheme.n: Long @JvmName("n") get() = background.value.toLong()
/** onBackground */
val ColorScheme.o: Long @JvmName("o") get() = onBackground.value.toLong()
/** surface */
val ColorScheme.p: Long @JvmName("p") get() = surface.value.toLong()
/** onSurface */
val ColorScheme.q: Long @JvmName("q") get() = onSurface.value.toLong()
/** onSurfaceVariant */
val ColorScheme.s: Long @JvmName("s") get() = onSurfaceVariant.value.toLong()
/** inverseOnSurface */
val ColorScheme.v: Long @JvmName("v") get() = inverseOnSurface.value.toLong()
/** error */
val ColorScheme.w: Long @JvmName("w") get() = error.value.toLong()
/** surfaceContainer */
val ColorScheme.F: Long @JvmName("F") get() = surfaceContainer.value.toLong()

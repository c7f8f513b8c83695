// R8's short name for androidx.compose.material3.NavigationBarItemColors, handing on to it: the
// type, and its colours under the field names R8 gave them.
@file:JvmName("T2_2")

package androidx.compose.material3

typealias T2_2 = NavigationBarItemColors

/** selectedIndicatorColor */
val NavigationBarItemColors.c: Long @JvmName("c") get() = selectedIndicatorColor.value.toLong()

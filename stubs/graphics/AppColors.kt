// The decompiler's name graphics.AppColors for androidx.compose.ui.graphics.Color (boxed), handing on to it.
@file:JvmName("AppColors")

package graphics

import androidx.compose.ui.graphics.Color

/** The boxed Color of a packed value (Java's new AppColors(v); Java can't call Color.box-impl). */
fun AppColors(value: Long): Color? = Color(value.toULong())

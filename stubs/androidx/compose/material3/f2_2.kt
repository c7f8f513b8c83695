// R8's short name for androidx.compose.material3.MenuItemColors, handing on to it.
package androidx.compose.material3

typealias f2_2 = MenuItemColors

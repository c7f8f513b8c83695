// R8's short name for androidx.compose.material3.SwitchColors, handing on to it.
package androidx.compose.material3

typealias o5_2 = SwitchColors

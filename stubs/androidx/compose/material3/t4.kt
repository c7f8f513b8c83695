// R8's short name for androidx.compose.material3.SliderColors, handing on to it.
package androidx.compose.material3

typealias t4 = SliderColors

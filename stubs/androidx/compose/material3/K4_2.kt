// R8's short name for androidx.compose.material3.SliderState, handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

typealias K4_2 = SliderState

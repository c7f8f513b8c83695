// R8's short name for androidx.compose.material3.DrawerState, handing on to it.
package androidx.compose.material3

typealias t1_2 = DrawerState

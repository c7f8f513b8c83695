// R8's short name for androidx.compose.material3.Shapes, handing on to it.
package androidx.compose.material3

typealias m4_2 = Shapes

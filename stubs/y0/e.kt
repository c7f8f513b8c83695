// R8's short name for androidx.compose.ui.graphics.vector.ImageVector, handing on to it.
package y0

typealias e = androidx.compose.ui.graphics.vector.ImageVector

// R8's short name for androidx.compose.ui.unit.LayoutDirection, handing on to it.
package d1

typealias j_2 = androidx.compose.ui.unit.LayoutDirection

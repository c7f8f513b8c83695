// R8's short name for androidx.compose.ui.text.font.FontStyle, handing on to it.
package V0

typealias s_2 = androidx.compose.ui.text.font.FontStyle

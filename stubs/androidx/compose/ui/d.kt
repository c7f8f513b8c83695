// R8's short name for androidx.compose.ui.Alignment.Horizontal, handing on to it.
package androidx.compose.ui

typealias d = Alignment.Horizontal

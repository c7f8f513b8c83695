// R8's short name for androidx.compose.ui.Alignment.Vertical, handing on to it.
package androidx.compose.ui

typealias e = Alignment.Vertical

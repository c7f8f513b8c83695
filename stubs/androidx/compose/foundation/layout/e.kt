// R8's short name for androidx.compose.foundation.layout.Arrangement.Horizontal, handing on to it.
package androidx.compose.foundation.layout

typealias e = Arrangement.Horizontal

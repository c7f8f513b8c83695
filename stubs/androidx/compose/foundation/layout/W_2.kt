// R8's short name for the Row measure policy (a androidx.compose.ui.layout.MeasurePolicy), handing on to it.
package androidx.compose.foundation.layout

typealias W_2 = androidx.compose.ui.layout.MeasurePolicy

// R8's short name for the Column measure policy (a androidx.compose.ui.layout.MeasurePolicy), handing on to it.
@file:JvmName("ColumnMeasurePolicyAlias")

package androidx.compose.foundation.layout

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy

// R8's short name for androidx.compose.material3.SwipeToDismissBoxValue, handing on to it.
package androidx.compose.material3

typealias n5_2 = SwipeToDismissBoxValue

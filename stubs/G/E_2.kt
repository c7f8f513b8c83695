// R8's short name for androidx.compose.foundation.lazy.LazyListState, handing on to it.
package G

typealias E_2 = androidx.compose.foundation.lazy.LazyListState

// R8's short name for androidx.compose.material3.SnackbarHostState, handing on to it.
package androidx.compose.material3

typealias U4_2 = SnackbarHostState

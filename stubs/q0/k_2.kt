// R8's short name for androidx.compose.ui.focus.FocusRequester, handing on to it.
package q0

typealias k_2 = androidx.compose.ui.focus.FocusRequester

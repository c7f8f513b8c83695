// The decompiler's name focus.FocusHandle for androidx.compose.ui.focus.FocusRequester, handing on to it.
package focus

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester

// R8's short name for androidx.compose.ui.input.key.KeyEvent (and its wrapped native event), handing on to it.
package C0

typealias b_2 = androidx.compose.ui.input.key.KeyEvent

/** KeyEvent.nativeKeyEvent. */
val androidx.compose.ui.input.key.KeyEvent.a: android.view.KeyEvent
    get() = nativeKeyEvent

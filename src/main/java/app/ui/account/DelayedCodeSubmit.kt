/*
 * Waits two seconds, then calls the callback with "0" and the code as read after the wait.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

public class DelayedCodeSubmit(
    private val callback: (String, String) -> Unit,
    private val codeState: MutableState<String>
) {
    public suspend operator fun invoke() {
        delay(2000L)
        this.callback.invoke("0", codeState.value)
    }
}

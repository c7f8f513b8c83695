/*
 * Closes a dialog by setting visibleState to false, then runs callback when currentValue equals
 * expected and callback1 otherwise. Both index branches do the same thing, so index does not
 * change the outcome. The comparison is exact and case-sensitive, with no trimming.
 */
package app.match.ui

import androidx.compose.runtime.MutableState

class ConfirmAction(
    private val visibleState: MutableState<Boolean>,
    private val expected: String,
    private val callback: () -> Unit,
    private val callback1: () -> Unit,
    private val currentValue: MutableState<String>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                this.visibleState.value = false
                if (this.currentValue.value == this.expected) {
                    this.callback.invoke()
                } else {
                    this.callback1.invoke()
                }
            }
            else -> {
                this.visibleState.value = false
                if (this.currentValue.value == this.expected) {
                    this.callback.invoke()
                } else {
                    this.callback1.invoke()
                }
            }
        }
    }
}

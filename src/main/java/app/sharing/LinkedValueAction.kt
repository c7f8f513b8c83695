/*
 * Copies the non-null title of authValue into localValue and sets showLinking to false. Both
 * variant branches do the same, and a null title throws NullPointerException before either state
 * changes.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.card.Match2
import kotlin.jvm.functions.Function0

class LinkedValueAction(
    val authValue: Match2,
    val localValue: MutableState<String>,
    val showLinking: MutableState<Boolean>,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (this.variant) {
            0 -> {
                val title = this.authValue.title!!
                this.localValue.value = title
                this.showLinking.value = false
            }
            else -> {
                val title = this.authValue.title!!
                this.localValue.value = title
                this.showLinking.value = false
            }
        }
    }
}

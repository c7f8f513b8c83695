// R8's short name for androidx.compose.ui.semantics.SemanticsPropertiesKt (stateDescription), handing on to it.
package Q0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

object s_2 {
    /** receiver.stateDescription = value */
    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.stateDescription = value
    }
}

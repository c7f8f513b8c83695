// R8's short name for the semantics property setters of androidx.compose.ui.semantics (contentDescription, role), handing on to them.
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object SemanticsSetters {
    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    /** role is Role's int value: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
    }
}

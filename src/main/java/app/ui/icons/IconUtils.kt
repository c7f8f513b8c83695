package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the period cards show beside a warning row. In no file; written from PeriodsCardContent's
 * calls: a warning that is off shows the close mark (ComposeUtils.enabledIcon, the check mark, when on).
 */
object IconUtils {
    @JvmStatic
    fun disabledIcon(): ImageVector = Icons.Filled.Close

    /** The pencil ScreenLambdas draws for editing a score type and a template's name. */
    @JvmStatic
    fun editIcon(): ImageVector = Icons.Filled.Edit
}

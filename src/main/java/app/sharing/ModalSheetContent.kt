/*
 * Supplies the body of a bottom sheet as a column-scoped content lambda. On each invoke it wraps
 * onEdit, onDismiss, onSave and onDelete in small action objects. It then passes those wrappers,
 * together with the view model, both states, the two texts and the unwrapped onClose, to
 * TeamsBottomSheet.content.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import callbacks.ActionLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.match.ui.TeamsBottomSheetCalls as TeamsBottomSheet
import app.auth2.AuthViewModel as SheetViewModel

/**
 * visibleState, selectedState, title and subtitle are only forwarded; this class never reads them.
 */
class ModalSheetContent(
    val viewModel: SheetViewModel,
    val visibleState: MutableState<*>,
    val selectedState: MutableState<*>,
    val title: String,
    val subtitle: String,
    val onEdit: Function2<*, *, *>,
    val onDismiss: Function0<*>,
    val onSave: Function2<*, *, *>,
    val onDelete: Function0<*>,
    val onClose: Function0<*>
) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composerV: Composer,
        composerI: Int
    ) {
        // When the masked bits of composerI equal 16 and composerV.y() returns true, composerV.e()
        // is called and TeamsBottomSheet.content is not invoked.
        if (((composerI and 0x11) == 16) && composerV.y()) {
            composerV.e()
        } else {
            // Each wrapper is remembered and only recreated when its callback changes
            composerV.H(5004770)
            val editChanged = composerV.G(onEdit)
            var editAction = composerV.g()
            val empty = Composer.Empty
            // A new wrapper is built when editChanged is true or when the slot still holds
            // Composer.Empty, which covers the first call; otherwise the stored object is cast
            // back and reused.
            if (editChanged || editAction === empty) {
                // Each wrapper gets its own integer: 3 for edit, 29 for dismiss, 4 for save and 0
                // for delete.
                editAction = SheetActionLambda(onEdit, 3)
                composerV.w(editAction)
            }
            val editHandler = editAction as Function2<*, *, *>
            composerV.v()
            composerV.H(5004770)
            val dismissChanged = composerV.G(onDismiss)
            var dismissAction = composerV.g()
            if (dismissChanged || dismissAction === empty) {
                // Dismiss is wrapped in ActionLambda, not SheetActionLambda, and the result is
                // cast to Function0.
                dismissAction = ActionLambda(onDismiss, 29)
                composerV.w(dismissAction)
            }
            val dismissHandler = dismissAction as Function0<*>
            composerV.v()
            composerV.H(5004770)
            val saveChanged = composerV.G(onSave)
            var saveAction = composerV.g()
            if (saveChanged || saveAction === empty) {
                saveAction = SheetActionLambda(onSave, 4)
                composerV.w(saveAction)
            }
            val saveHandler = saveAction as Function2<*, *, *>
            composerV.v()
            composerV.H(5004770)
            val deleteChanged = composerV.G(onDelete)
            var deleteAction = composerV.g()
            if (deleteChanged || deleteAction === empty) {
                deleteAction = SheetCallbackLambda(onDelete, 0)
                composerV.w(deleteAction)
            }
            val deleteHandler = deleteAction as Function0<*>
            composerV.v()
            // onClose is passed as given, without a stored wrapper, and 0 is passed as the final
            // argument.
            TeamsBottomSheet.content(
                viewModel,
                visibleState,
                selectedState,
                title,
                subtitle,
                editHandler,
                dismissHandler,
                saveHandler,
                deleteHandler,
                onClose,
                composerV, 0
            )
        }
    }
}

package app.sharing

import androidx.compose.runtime.MutableIntState
import app.auth2.MatchViewModel

/**
 * The periods list's confirm (PeriodEditSheet's onConfirmEditedPeriod): closes the period editor as
 * ClearSearchAction closes the card type editor, the dialog flag cleared and no period index (-1).
 */
class DialogAction(
    val kind: Int,
    val viewModel: MatchViewModel,
    val editedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowDialog(false)
        editedIndex.intValue = -1
    }
}

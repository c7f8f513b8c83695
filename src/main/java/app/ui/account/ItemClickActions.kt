package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.LinkStatusViewModel

/**
 * The TV detail's link button (kind 0, the only one). A TV showing a match (status "A") asks to unlink it
 * (unlinkDialog); any other status asks for the match code to link (linkDialog).
 */
class ItemClickActions(
    private val linkModel: LinkStatusViewModel,
    private val linkDialog: MutableState<*>,
    private val unlinkDialog: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (linkModel.currentTeamCode() == "A") {
            (unlinkDialog as MutableState<Boolean>).value = true
        } else {
            (linkDialog as MutableState<Boolean>).value = true
        }
    }
}

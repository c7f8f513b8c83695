package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * kind alone selects the label, and several kinds share one text. Cancel covers 0, 1, 4, 5, 6, 8
 * and 14. Confirm covers 9, 10, 12, 15 and any kind not listed.
 */
class ButtonLabel2(private val kind: Int) {

    /**
     * Shared instances. Kind values are not checked, so an unknown kind silently renders Confirm.
     */
    companion object {
        val CancelButton = ButtonLabel2(0)
        val CancelButtonB = ButtonLabel2(1)
        val NoButton = ButtonLabel2(2)
        val ShareButton = ButtonLabel2(3)
        val CancelButtonC = ButtonLabel2(4)
        val CancelButtonD = ButtonLabel2(5)
        val CancelButtonE = ButtonLabel2(6)
        val SaveButton = ButtonLabel2(7)
        val CancelButtonF = ButtonLabel2(8)
        val ConfirmButton = ButtonLabel2(9)
        val ConfirmButtonB = ButtonLabel2(10)
        val ClearSelectionButton = ButtonLabel2(11)
        val ConfirmButtonC = ButtonLabel2(12)
        val TeamNamesButton = ButtonLabel2(13)
        val CancelButtonG = ButtonLabel2(14)
        val ConfirmButtonD = ButtonLabel2(15)
    }

    /**
     * RowScope receiver means this can only be called inside a row, such as a Button content
     * lambda.
     */
    @Composable
    fun RowScope.Label() {
        when (kind) {
            0, 1 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            // Only the No label sets centered alignment and an explicit color. The others take the
            // default Text color.
            2 -> Text(text = stringResource(R.string.generic_no), textAlign = TextAlign.Center, style = TextStyle(fontSize = 18.sp, color = MaterialTheme.colorScheme.primary))
            3 -> Text(text = stringResource(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success_deviates_from_recommended_template_use_scoreboard_template_button), style = TextStyle(fontSize = 18.sp))
            4, 5, 6 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            7 -> Text(text = stringResource(R.string.generic_save), style = TextStyle(fontSize = 18.sp))
            8 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            9, 10, 12, 15 -> Text(text = stringResource(R.string.generic_confirm), style = TextStyle(fontSize = 18.sp))
            11 -> Text(text = stringResource(R.string.mobile_account_tv_settings_recommended_template_clear_selection_button), style = TextStyle(fontSize = 18.sp))
            13 -> Text(text = stringResource(R.string.mobile_match_teams_use_club_names_as_team_names), style = TextStyle(fontSize = 18.sp))
            14 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            else -> Text(text = stringResource(R.string.generic_confirm), style = TextStyle(fontSize = 18.sp))
        }
    }
}

/*
 * Supplies the text shown inside button rows as shared instances that each carry an integer kind.
 * Each instance is a function of row scope, composer and change flags, so it can be passed
 * wherever a button's row content is expected. Invoking it passes the composer to composeIn and
 * then calls Label within the row scope. Label picks a string resource and a style from the kind.
 */
package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * The kind is not range-checked: any value outside 0 to 15 falls to the else branch and shows the
 * confirm text.
 */
class ButtonLabel2(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Sixteen preallocated instances with kinds 0 through 15. JvmField exposes them as static
     * fields, so Java callers read them without a Companion accessor. Several of these constants
     * render identical text: kinds 0, 1, 4, 5, 6, 8 and 14 all show cancel.
     */
    companion object {
        @JvmField
        val CancelButton = ButtonLabel2(0)
        @JvmField
        val CancelButtonB = ButtonLabel2(1)
        @JvmField
        val NoButton = ButtonLabel2(2)
        @JvmField
        val ShareButton = ButtonLabel2(3)
        @JvmField
        val CancelButtonC = ButtonLabel2(4)
        @JvmField
        val CancelButtonD = ButtonLabel2(5)
        @JvmField
        val CancelButtonE = ButtonLabel2(6)
        @JvmField
        val SaveButton = ButtonLabel2(7)
        @JvmField
        val CancelButtonF = ButtonLabel2(8)
        @JvmField
        val ConfirmButton = ButtonLabel2(9)
        @JvmField
        val ConfirmButtonB = ButtonLabel2(10)
        @JvmField
        val ClearSelectionButton = ButtonLabel2(11)
        @JvmField
        val ConfirmButtonC = ButtonLabel2(12)
        @JvmField
        val TeamNamesButton = ButtonLabel2(13)
        @JvmField
        val CancelButtonG = ButtonLabel2(14)
        @JvmField
        val ConfirmButtonD = ButtonLabel2(15)
    }

    /** Draws the label in the button's row, as the composable lambdas (ComposableLambdas) run it. */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) { with(scope) { Label() } }

    @Composable
    fun RowScope.Label() {
        // Every branch uses 18sp text, so kinds differ only in string and, for kind 2, in
        // alignment and colour.
        when (kind) {
            0, 1 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            // Only kind 2 centres its text and colours it with the theme's primary colour. Every
            // other kind keeps Text's default alignment and colour.
            2 -> Text(text = stringResource(R.string.generic_no), textAlign = TextAlign.Center, style = TextStyle(fontSize = 18.sp, color = MaterialTheme.colorScheme.primary))
            3 -> Text(text = stringResource(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success_deviates_from_recommended_template_use_scoreboard_template_button), style = TextStyle(fontSize = 18.sp))
            4, 5, 6 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            7 -> Text(text = stringResource(R.string.generic_save), style = TextStyle(fontSize = 18.sp))
            8 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            // Kinds 9, 10, 12 and 15 match the else branch exactly, so for example kind 16 renders
            // the same as ConfirmButton.
            9, 10, 12, 15 -> Text(text = stringResource(R.string.generic_confirm), style = TextStyle(fontSize = 18.sp))
            11 -> Text(text = stringResource(R.string.mobile_account_tv_settings_recommended_template_clear_selection_button), style = TextStyle(fontSize = 18.sp))
            13 -> Text(text = stringResource(R.string.mobile_match_teams_use_club_names_as_team_names), style = TextStyle(fontSize = 18.sp))
            14 -> Text(text = stringResource(R.string.generic_cancel), style = TextStyle(fontSize = 18.sp))
            else -> Text(text = stringResource(R.string.generic_confirm), style = TextStyle(fontSize = 18.sp))
        }
    }
}

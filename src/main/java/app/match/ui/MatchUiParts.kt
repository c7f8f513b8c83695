package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * The match-code field's fixed slots (ClubDetailContent): its label, its placeholder and the
 * "link to the same match" button's text, from the TV detail's match-code dialog strings.
 */
internal object MatchUiParts {
    val matchCodeLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_label))
    }
    val matchCodePlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_hint))
    }
    val suggestionButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_link_to_same_match))
    }
}

/*
 * Draws one of two fixed texts in a lazy list, chosen by an integer kind. Kind 0 is a bold
 * passkeys heading. Any other value is a centred message whose wording depends on the sign-in flag
 * in AppPreferences.
 */
package app.ui.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.prefs.AppPreferences
import nl.lanlano.whistle.R

internal class SettingsLazyItem(
    private val viewModel: AppPreferences,
    private val kind: Int
) {
    /**
     * Every kind other than 0 falls to the else branch. For example, kind 1 and kind 5 give the
     * same output.
     */
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            // The bottom padding is 0dp when pendingSession is empty and 16dp otherwise. This
            // leaves a gap only when there is something listed under the heading.
            0 -> Text(stringResource(R.string.mobile_account_security_passkeys_title), Modifier.fillMaxWidth().padding(top = 32.dp).padding(bottom = if (viewModel.pendingSession.isEmpty()) 0.dp else 16.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
            else -> Text(stringResource(if (viewModel.settings.signedIn.value) R.string.mobile_history_no_history_found else R.string.mobile_history_not_signed_in), Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp), textAlign = TextAlign.Center, style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp))
        }
    }
}

package app.sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.composeIn
import app.prefs.AppPreferences
import nl.lanlano.whistle.R

/** The sharing screens' panels, called with the caller's composer (FullHeightItem, MatchListItem2). */
object MatchContentKt {
    /**
     * The link share panel: shares the match link when the session has a match code
     * (ShareMatchLinkAction), else asks to share the match through onShareMatch, as
     * SharingLinkingEffect does ("1", "0", "0", "0", "0"). The seven states are the callers'
     * wizard states, handed over by position; this smallest panel reads none of them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun linkSharePanel(
        modifier: Modifier, inList: Boolean, authViewModel: AuthViewModel, matchViewModel: MatchViewModel,
        appPreferences: AppPreferences, color: Long,
        state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>,
        state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>,
        onShareMatch: Function5<*, *, *, *, *, Unit>, composer: Composer, changed: Int
    ) = composeIn(composer) {
        val context = LocalContext.current
        Surface(modifier = modifier, contentColor = Color(color.toULong())) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.mobile_linkshare_topappbar_title))
                Button(onClick = {
                    if (appPreferences.session.value.matchCode != null) ShareMatchLinkAction(context, appPreferences, 0)()
                    else (onShareMatch as Function5<String, String, String, String, String, Unit>)("1", "0", "0", "0", "0")
                }) { Text(stringResource(R.string.mobile_linkshare_share_shared_share_link_text)) }
            }
        }
    }
}

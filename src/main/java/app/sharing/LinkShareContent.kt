package app.sharing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.navigation.TvLinkRouteLambda
import app.ui.account.NavigationAction
import nl.lanlano.whistle.R

/** The share-or-follow wizard of route "sharinglinking" (SharingLinkingRouteContent case 1). */
object LinkShareContent {
    /**
     * Smallest wizard: the buttons open the follow scanner, the TV scanner and the club search
     * (TvLinkRouteLambda 1: template, home team, selected template); back runs onBackClick. The
     * received codes, start flags and onOpenDevicePairing are taken but not yet acted on.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun LinkShareWizard(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        navHostController: NavHostController,
        scrollBehaviorTopAppBar: t1_2,
        navBarSharedTabState: MutableIntState,
        tvLinkToAccount: String?,
        tvCodeReceived: String?,
        startedAsLinkTVAfterShareMatch: String?,
        startedAsLinkTVDuringWizardShared: String,
        startedAsLinkTVDuringWizardFollow: String,
        linkedClubId: Int?,
        isHomeTeam: Boolean,
        selectedTemplate: String?,
        onOpenDevicePairing: LinkEventForwarder,
        onOpenScannerLinkTV: NavigationAction,
        onOpenClubSearch: TvLinkRouteLambda,
        onOpenScannerFollow: NavigationAction,
        onBackClick: NavigationAction
    ) {
        BackHandler { onBackClick.invoke() }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.mobile_linkshare_topappbar_title))
            Button(onClick = { onOpenScannerFollow.invoke() }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_follow))
            }
            Button(onClick = { onOpenScannerLinkTV.invoke() }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard))
            }
            Button(onClick = { onOpenClubSearch(selectedTemplate ?: "0", isHomeTeam, selectedTemplate ?: "") }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_teamnames))
            }
        }
    }
}

package app.sharing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.PinExplanationContent
import app.navigation.ExplainerNavAction
import app.navigation.TvLinkRouteLambda
import app.ui.dialogs.MessageDialog
import app.whistle.model.WhistleApiResults
import app.ui.account.NavigationAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import nl.lanlano.whistle.R
import org.json.JSONObject

/** The share-or-follow wizard of route "sharinglinking" (SharingLinkingRouteContent case 1). */
object LinkShareContent {
    /**
     * Smallest wizard: the buttons open the follow scanner, the TV scanner and the club search
     * (TvLinkRouteLambda 1: template, home team, selected template); back runs onBackClick. A
     * match is shared without a scoreboard (its code and link shown, the link sent through the
     * share sheet, sharing stopped) or followed by its code, an app link's code ("AL" + code) or a
     * scanned match link's code, and unlinked. The Scoreboard button scans a TV's QR code and links
     * that TV to the shared (or followed) match, asking for the TV's PIN when it wants one; a linktv
     * app link's code (tvLinkToAccount) does the same, a linktvtoaccount link's code signs the TV in
     * to the account on the account's devices screen. onOpenScannerFollow (NavigationAction 27, the
     * profile) opens no scanner and is not called. Learn more opens the explainer; a watch that is
     * ready shows its Watch step, and its question (watchText) is asked. A followed code that no
     * match has is said so.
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
        // NavigationAction 26 goes back to the match (28, named onBackClick, opens the club screen)
        BackHandler { onOpenScannerLinkTV.invoke() }
        val context = LocalContext.current
        val appData = authViewModel.getAppDataRepository().appData
        val sharing = appData.session.collectAsState().value
        val matchCode = remember { mutableStateOf("") }
        // The device's push token is the one the server sends the followed match's updates to; the
        // answer is read below (followPending), as SharingLinkingEffect reads it: "-1" no such match
        val followPending = remember { mutableStateOf(false) }
        fun follow(code: String) {
            followPending.value = true
            authViewModel.connectMatch(matchViewModel, code.trim(), appData.password ?: "")
        }
        // The watch's answers (MainMobileActivity.onMessageReceived: 40520 ready, with the match it
        // follows or shares; 40522 its match code, which this phone then follows too)
        val watchReady = remember { mutableStateOf(false) }
        val watchAnswer = remember { List(6) { mutableStateOf(false) } }
        val watchStep = remember { mutableIntStateOf(0) }
        val watchCode = remember { mutableIntStateOf(0) }
        val watchText = remember { mutableStateOf("") }
        val watchMatch = remember { mutableStateOf("") }
        LaunchedEffect(matchViewModel.receivedCommand.intValue) {
            wearResponseHandler(
                matchViewModel, Ref.ObjectRef<MutableState<Boolean>>().apply { element = watchReady }, appData, watchStep, watchText,
                context, watchAnswer[0], watchAnswer[1], matchCode, watchAnswer[2], watchAnswer[3], watchAnswer[4], authViewModel,
                watchReady, watchAnswer[5], watchCode, watchMatch
            )
        }
        LaunchedEffect(tvCodeReceived) {
            val code = tvCodeReceived?.removePrefix("AL")
            if (code != null && Regex("^\\d{9}$").matches(code) && !sharing.sharingMatch && !sharing.linkedToMatch) follow(code)
        }
        // A TV's code scanned through the Scoreboard button links that TV to the shared match
        // (DelayedSaveEffect); its answer, read as SharingLinkingEffect reads it: "1" the TV asks for
        // its linking PIN (the PIN dialog links again with it), "0" linked, "-2" a wrong PIN, other failed
        val tvCode = remember { mutableStateOf("") }
        val tvLinkPending = remember { mutableStateOf(false) }
        val pinAsked = remember { mutableStateOf(false) }
        val pin = remember { mutableStateOf("") }
        val pinError = remember { mutableStateOf(false) }
        val pinEntered = remember { mutableStateOf(false) }
        val tvLinkResult = remember { mutableStateOf(false) }
        val tvLinked = remember { mutableStateOf(false) }
        val tvLinkMessage = remember { mutableStateOf("") }
        // Kept: the route hands the scanned code over once (its next composition passes null), with
        // the camera route's start flags: after sharing, during the wizard while shared, while following
        val tvFlags = remember { mutableStateOf(listOf("0", "0", "0")) }
        if (tvCodeReceived != null && Regex("^[a-z0-9]{32}$").matches(tvCodeReceived)) {
            tvCode.value = tvCodeReceived
            tvFlags.value = listOf(startedAsLinkTVAfterShareMatch ?: "0", startedAsLinkTVDuringWizardShared, startedAsLinkTVDuringWizardFollow)
        }
        // An app link's TV code (AppLinkTvCodeSaver): linktv links the TV as a scanned one, started
        // from where the match stands; linktvtoaccount (the flag AppLinkIntentHandler stores beside
        // it) hands it to the account's devices screen as its scanned TV code, which signs the TV in
        val appLinkTv = remember { mutableStateOf("") }
        if (tvLinkToAccount != null) appLinkTv.value = tvLinkToAccount
        LaunchedEffect(appLinkTv.value) {
            if (appLinkTv.value.isEmpty()) return@LaunchedEffect
            if (navHostController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("appLinkTVtoAccount") == true) {
                // Signed out there is no account to sign the TV in to: the code is dropped
                if (!appData.settings.signedIn.value) return@LaunchedEffect
                // The devices screen takes the next answer as the TV's: an earlier one (a load's) is cleared
                appData.uiState.value = WhistleApiResults()
                navHostController.navigate("accountdevices/0")
                navHostController.currentBackStackEntry?.savedStateHandle?.set("scannedTVCode", appLinkTv.value)
            } else {
                tvFlags.value = listOf("0", if (sharing.sharingMatch) "1" else "0", if (sharing.linkedToMatch) "1" else "0")
                tvCode.value = appLinkTv.value
            }
        }
        val shareAndLink = remember { mutableStateOf(false) }
        // Its key, not tvCode's value: the app link's effect above sets the code before this one's
        // first run (for the empty code) starts, which shared the match a second time
        val linkCode = tvCode.value
        LaunchedEffect(linkCode) {
            if (linkCode.isEmpty()) return@LaunchedEffect
            // Started after sharing or while shared (startedAsLinkTVAfterShareMatch or
            // ...DuringWizardShared "1") the TV is linked to the shared match, while following
            // (...DuringWizardFollow "1") to the followed one; scanned before sharing the match is
            // shared first, as its button shares it, and the TV linked once it is
            val (afterShare, duringShared, duringFollow) = tvFlags.value
            shareAndLink.value = afterShare != "1" && duringShared != "1" && !appData.session.value.sharingMatch &&
                !(duringFollow == "1" && appData.session.value.linkedToMatch)
            if (shareAndLink.value) {
                authViewModel.registerWithToken(matchViewModel, appData.password ?: "", matchViewModel.matchState.toString())
                appData.session.first { it.sharingMatch }
            }
            DelayedSaveEffect(appData, authViewModel, matchViewModel, tvCode).run()
            // Only now: an earlier answer (the share's) may still be in uiState
            tvLinkPending.value = true
        }
        val answer = appData.uiState.value
        LaunchedEffect(answer) {
            // The follow's answer: "-1", no match has the code, shows in the TV link's result dialog
            if (followPending.value && answer.status != 0) {
                followPending.value = false
                if (answer.status == 1 && answer.statusResponse?.result == "-1") {
                    tvLinked.value = false
                    tvLinkMessage.value = context.getString(R.string.mobile_linkshare_link_linkresult_failure)
                    tvLinkResult.value = true
                }
                // Handled: cleared as the TV's answer is, so a next follow's equal answer is taken too
                appData.uiState.value = WhistleApiResults()
                return@LaunchedEffect
            }
            if (!tvLinkPending.value || answer.status == 0) return@LaunchedEffect
            tvLinkPending.value = false
            val result = if (answer.status == 1) JSONObject(answer.statusResponse!!.result!!).getString("result") else null
            pin.value = ""
            if (result == "1") {
                pinAsked.value = true
            } else {
                tvLinked.value = result == "0"
                tvLinkMessage.value = context.getString(
                    when (result) {
                        "0" -> if (shareAndLink.value) R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success
                            else R.string.mobile_linkshare_linktv_linkresult_success
                        "-2" -> R.string.mobile_linkshare_linktv_linkresult_incorrect_pin
                        else -> R.string.mobile_linkshare_linktv_linkresult_failed
                    }
                )
                tvLinkResult.value = true
            }
            appData.uiState.value = WhistleApiResults()
        }
        if (pinAsked.value) {
            AlertDialog(
                onDismissRequest = { pinAsked.value = false },
                title = { Text(stringResource(R.string.mobile_linkshare_linktv_enterpin_title)) },
                text = { PinExplanationContent(pin, pinError, pinEntered) },
                confirmButton = {
                    TextButton(enabled = pinEntered.value, onClick = {
                        pinAsked.value = false
                        tvLinkPending.value = true
                        authViewModel.linkMatch(matchViewModel, tvCode.value, sharing.matchCode ?: "", 0, pin.value)
                    }) { Text(stringResource(R.string.generic_ok)) }
                },
                dismissButton = { TextButton(onClick = { pinAsked.value = false }) { Text(stringResource(R.string.generic_cancel)) } }
            )
        }
        if (tvLinkResult.value) {
            MessageDialog(tvLinkResult, 2, tvLinked.value, tvLinkMessage.value)
        }
        // The watch's question (40522 with 1: it was already linked) and the match it names
        if (watchAnswer[1].value && watchText.value.isNotEmpty()) {
            AlertDialog(
                onDismissRequest = { watchAnswer[1].value = false },
                text = { Text(watchText.value) },
                confirmButton = { TextButton(onClick = { watchAnswer[1].value = false; follow(watchMatch.value) }) { Text(stringResource(R.string.generic_yes)) } },
                dismissButton = { TextButton(onClick = { watchAnswer[1].value = false }) { Text(stringResource(R.string.generic_no)) } }
            )
        }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.mobile_linkshare_topappbar_title))
            // The explainer, as the TV screen's Learn more opens its own (ExplainerNavAction 8)
            TextButton(onClick = remember(navHostController) { ExplainerNavAction(navHostController, 8) as () -> Unit }) {
                Text(stringResource(R.string.generic_learn_more))
            }
            // A watch that answered ready (40520) is the wizard's Watch step
            if (watchReady.value) Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_watch))
            if (sharing.sharingMatch && sharing.matchCode != null) {
                Text(stringResource(R.string.mobile_linkshare_share_shareresult_success))
                Text(sharing.matchCode)
                Text(stringResource(R.string.mobile_linkshare_share_shared_share_link_text))
                Text("https://www.matchlink.example/linkmatch?matchcode=" + sharing.matchCode)
                Button(onClick = ShareMatchLinkAction(context, appData, 0)) {
                    Text(stringResource(R.string.mobile_linkshare_share_shared_share_link_button))
                }
                Button(onClick = { authViewModel.launchStop(sharing.matchCode, matchViewModel) }) {
                    Text(stringResource(R.string.mobile_linkshare_share_shared_stopshare_button))
                }
            } else if (sharing.linkedToMatch && sharing.matchCode != null) {
                Text(stringResource(R.string.mobile_linkshare_link_linkresult_success))
                Text(sharing.matchCode)
                Button(onClick = { authViewModel.launchUnlink(sharing.matchCode, appData.password ?: "", matchViewModel) }) {
                    Text(stringResource(R.string.mobile_linkshare_linked_unlink_button))
                }
            } else {
                Button(onClick = { authViewModel.registerWithToken(matchViewModel, appData.password ?: "", matchViewModel.matchState.toString()) }) {
                    Text(stringResource(R.string.mobile_linkshare_wizard_share_scoreboard_nothankyou_subtitle))
                }
                OutlinedTextField(
                    value = matchCode.value, onValueChange = { matchCode.value = it },
                    label = { Text(stringResource(R.string.mobile_linkshare_link_matchcode)) },
                    placeholder = { Text(stringResource(R.string.mobile_linkshare_link_matchcode_hint)) }
                )
                Button(onClick = { if (Regex("^\\d{9}$").matches(matchCode.value.trim())) follow(matchCode.value) }) {
                    Text(stringResource(R.string.mobile_linkshare_wizard_follow_scoreboard_nothankyou_subtitle))
                }
            }
            // The camera route to scan a match link (LinkEventForwarder 12 builds it from the five
            // route values: no TV link, not for the account, started to follow)
            Button(onClick = { onOpenDevicePairing("0", "0", "0", "0", "1") }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_follow))
            }
            // The camera route to scan a TV's QR code (TV link, not for the account, started while
            // sharing or not, following or not); the scanned code comes back as tvCodeReceived
            Button(onClick = { onOpenDevicePairing("1", "0", "0", if (sharing.sharingMatch) "1" else "0", if (sharing.linkedToMatch) "1" else "0") }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard))
            }
            Button(onClick = { onOpenClubSearch(selectedTemplate ?: "0", isHomeTeam, selectedTemplate ?: "") }) {
                Text(stringResource(R.string.mobile_linkshare_wizard_breadcrumbs_teamnames))
            }
        }
    }
}

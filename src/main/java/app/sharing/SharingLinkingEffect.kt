/*
 * Turns one finished Whistle API response on viewModel into screen state: result and confirm
 * messages, wizard step texts, and the clearing of the pending flags that say which request the
 * response answers. On success, the share, stop-share, link, unlink and fetch-result flags are
 * each checked with a separate if, not else-if, so one response can drive several of these
 * branches in a single call. Each flag is cleared when its branch runs, and a failure clears them
 * all, so a later response does not reach a stale branch. After handling, the repository's result
 * is replaced with a new WhistleApiResults, and only then is linkTvAfterShare raised if a share
 * finished while a TV link was awaited.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.whistle.model.WhistleApiResults
import app.auth2.AppContainer
import app.auth2.MatchViewModel
import app.card.Match
import app.common.MatchStorageUtils
import app.prefs.AppPreferences as MatchTvViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import org.json.JSONObject

// Handles the latest Whistle API result of the sharing/linking screen and resets it afterwards
internal suspend fun SharingLinkingEffect(
    viewModel: MatchTvViewModel,
    requestedShareMatch: MutableState<Boolean>,
    awaitingShareMatch: MutableState<Boolean>,
    awaitingLinkTv: MutableState<Boolean>,
    appContext: Context,
    resultVisible: MutableState<Boolean>,
    handlerShareMatchCallback: (String, String, String, String, String) -> Unit,
    customMatch: Ref.ObjectRef<MutableState<Boolean>>,
    scope: CoroutineScope,
    shareStopPending: MutableState<Boolean>,
    linkPending: MutableState<Boolean>,
    viewModel2: MatchViewModel,
    breadcrumbsTitle: Ref.ObjectRef<MutableState<String>>,
    wizardStep: Ref.ObjectRef<MutableState<String>>,
    stepIndex: Ref.ObjectRef<MutableIntState>,
    scoreboardTitle: Ref.ObjectRef<MutableState<String>>,
    followInstructionTitle2: Ref.ObjectRef<MutableState<String>>,
    followInstructionText2: Ref.ObjectRef<MutableState<String>>,
    followInstructionTitle: Ref.ObjectRef<MutableState<String>>,
    followInstructionText1: Ref.ObjectRef<MutableState<String>>,
    unlinkPending: MutableState<Boolean>,
    unlinkedPin: MutableState<String>,
    fetchResultPending: MutableState<Boolean>,
    recommendedTemplateFound: MutableState<Boolean>,
    linkTvPending: MutableState<Boolean>,
    appContainer: AppContainer,
    confirmVisible: MutableState<Boolean>,
    resultReceived: MutableState<Boolean>,
    shareInProgress: MutableState<Boolean>,
    fetchProgress: MutableState<Boolean>,
    message: MutableState<String>,
    requestedLinkTVAfterShareMatchAppLink: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    stepTarget: MutableState<Boolean>,
    stepChanged: MutableState<Boolean>,
    wizardImageRes: MutableIntState,
    pin: MutableState<String>,
    shareMatchAndLinkTv: MutableState<Boolean>,
    recommendedTemplate: MutableState<Match?>,
    recommendedTemplateMessage: MutableState<String>,
    wizardTitle: Ref.ObjectRef<MutableState<String>>,
    wizardSubtitle: Ref.ObjectRef<MutableState<String>>,
    whatsNewMatchName: MutableState<String?>,
    whatsNewMatchPin: MutableState<String?>,
    linkResult: MutableState<String?>,
    wizardHint: Ref.ObjectRef<MutableState<String>>,
    shareDateTime: MutableState<Long?>,
    shareLinkVisible: MutableState<Boolean>,
    qrCodeVisible: MutableState<Boolean>,
    scoreboardVisible: MutableState<Boolean>,
    followVisible: MutableState<Boolean>,
    sharePin: MutableState<String?>,
    shareUrl: MutableState<String?>,
    wizardMatch: Ref.ObjectRef<MutableState<Match?>>,
    linkedTvName: MutableState<String?>,
    linkedTvPin: MutableState<String?>,
    followUrl: MutableState<String?>,
    followCode: MutableState<String?>,
    wizardFinished: MutableState<Boolean>,
    wizardClosed: MutableState<Boolean>,
    wizardStepSwitchCounter: MutableLongState,
    linkTvAfterShare: MutableState<Boolean>
) {
    // Set only in the share branch when a TV link was awaited, and applied at the very end, after
    // the repository result has been reset.
    var linkTvRequested = false
    // A status of 0 is treated as loading or idle, so the whole body is skipped until a response
    // arrives.
    if (viewModel.whistleApiResults.status != 0) {
        Log.d("SharingLinkingScreen", "latestWhistleApiResults change!")
        // Every response first hides the confirm dialog, marks a result as received and clears
        // shareInProgress; later branches may set confirmVisible and shareInProgress again for the
        // same response.
        confirmVisible.value = false
        resultReceived.value = true
        shareInProgress.value = false

        when (viewModel.whistleApiResults.status) {
            1 -> { // Success
                Log.d("SharingLinkingScreen", "Success!!")

                // Called with true before the branches; individual branches then set fetchProgress
                // directly, false on share failure, link failure or a failed TV link, and true on
                // a successful fetch result.
                updateState(fetchProgress, true)
                if (requestedShareMatch.value) {
                    // Received share match result
                    Log.d("SharingLinkingScreen", "requestedShareMatch")
                    requestedShareMatch.value = false
                    // The !! requires every status-1 response that answers a share request to
                    // carry a statusResponse, otherwise a NullPointerException is thrown here.
                    if (viewModel.whistleApiResults.statusResponse!!.result == "-2") {
                        awaitingShareMatch.value = false
                        awaitingLinkTv.value = false
                        fetchProgress.value = false
                        message.value = appContext.resources.getString(R.string.mobile_linkshare_share_shareresult_failure)
                        resultVisible.value = true
                    } else {
                        Log.d("SharingLinkingScreen", "statusResponse!!.result != \"-2\"")
                        // awaitingShareMatch takes precedence over awaitingLinkTv; only one of the
                        // three paths runs, and each consumes at most its own flag.
                        if (awaitingShareMatch.value) {
                            awaitingShareMatch.value = false
                            handlerShareMatchCallback("1", "0", "0", "0", "0")
                        } else if (awaitingLinkTv.value) {
                            Log.d("SharingLinkingScreen", "requestedLinkTVAfterShareMatchAppLink")
                            // Marks the share-then-link path, which the link branch below uses to
                            // skip the wizard step update and to collapse the wizard.
                            requestedLinkTVAfterShareMatchAppLink.value = true
                            linkTvRequested = true
                        } else {
                            // Outside the wizard the success message is shown; inside it, only a
                            // custom match advances here, and a non-custom match in the wizard
                            // changes nothing in this branch.
                            if (!expanded.value) {
                                // Not in wizard mode => show the result
                                message.value = appContext.resources.getString(R.string.mobile_linkshare_share_shareresult_success)
                                resultVisible.value = true
                            } else if (customMatch.element.value) { // Custom match
                                // Launched in scope, so this function carries on with the
                                // remaining checks without waiting for the step change.
                                scope.launch {
                                    showShareLinkStep(stepTarget, stepChanged)
                                }
                            }
                        }
                    }
                }
                // Checked independently of the share branch, so a single response can clear both
                // flags.
                if (shareStopPending.value) {
                    // Successfully stopped sharing the match
                    shareStopPending.value = false
                    message.value = appContext.resources.getString(R.string.mobile_linkshare_share_shared_stopshareresult_success)
                    resultVisible.value = true

                    // When the session is pinned, the wizard is reopened after the stop-share
                    // message is set.
                    if (viewModel.session.isPinned) {
                        expanded.value = true
                    }
                }
                if (linkPending.value) {
                    linkPending.value = false
                    // A result of "-1" is the only link outcome handled as failure; any other
                    // value counts as success and picks one of the two branches below.
                    if (viewModel.whistleApiResults.statusResponse!!.result == "-1") {
                        fetchProgress.value = false
                        message.value = appContext.resources.getString(R.string.mobile_linkshare_link_linkresult_failure)
                        resultVisible.value = true
                    } else if (expanded.value && !requestedLinkTVAfterShareMatchAppLink.value) {
                        // Wizard mode: update state for the next step
                        if (customMatch.element.value) { // Custom match
                            scope.launch {
                                showLinkTvStep(stepTarget, stepChanged)
                            }
                        } else {
                            // Non-custom wizard path: the scoreboard image is shown, step "3" is
                            // set with stepIndex 1, and the breadcrumbs join three strings with "
                            // > " separators.
                            wizardImageRes.intValue = R.drawable.whistle_watch_scoreboard
                            breadcrumbsTitle.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_follow) + " > " + appContext.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_qrcode) + " > " + appContext.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard)
                            wizardStep.element.value = "3"
                            stepIndex.element.intValue = 1

                            // Follow scoreboard texts
                            scoreboardTitle.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_follow_scoreboard_title)
                            followInstructionTitle2.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_follow_scoreboard_scan_title)
                            followInstructionText2.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_follow_scoreboard_scan_subtitle)
                            followInstructionTitle.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_follow_scoreboard_nothankyou_title)
                            followInstructionText1.element.value = appContext.resources.getString(R.string.mobile_linkshare_wizard_follow_scoreboard_nothankyou_subtitle)
                        }
                    } else {
                        // On the share-then-link path the flag is consumed here and the wizard is
                        // collapsed, so the result is shown as a plain message instead of a wizard
                        // step.
                        if (requestedLinkTVAfterShareMatchAppLink.value) {
                            requestedLinkTVAfterShareMatchAppLink.value = false
                            expanded.value = false
                        }
                        // The confirm text and confirm dialog are the default. If the match is
                        // live or follow is enabled, the text is replaced and shareInProgress
                        // follows isLive; with isLive false and followEnabled true, the success
                        // text shows, shareInProgress stays false and confirmVisible stays true.
                        message.value = appContext.resources.getString(R.string.mobile_linkshare_link_linkresult_success_confirm)
                        confirmVisible.value = true
                        if (viewModel2.matchState.isLive || viewModel.session.followEnabled) {
                            message.value = appContext.resources.getString(R.string.mobile_linkshare_link_linkresult_success)
                            shareInProgress.value = viewModel2.matchState.isLive
                        }
                        resultVisible.value = true
                    }
                }
                if (unlinkPending.value) {
                    unlinkPending.value = false
                    // The stored unlinked pin is cleared to an empty string once the unlink
                    // succeeds.
                    unlinkedPin.value = ""
                    message.value = appContext.resources.getString(R.string.mobile_linkshare_linked_unlinkresult_success)
                    resultVisible.value = true

                    // As with stop-share, a pinned session reopens the wizard after the unlink
                    // message.
                    if (viewModel.session.isPinned) {
                        expanded.value = true
                    }
                }
                if (fetchResultPending.value) {
                    fetchResultPending.value = false

                    // The result string must be JSON. A null result fails the !!, and non-JSON
                    // text or a missing "result" key throws from org.json; none of these are
                    // caught here.
                    val jsonObject = JSONObject(viewModel.whistleApiResults.statusResponse!!.result!!)

                    // A value not listed below matches no branch, so only the flag reset above
                    // takes effect.
                    when (jsonObject.getString("result")) {
                        "1" -> {
                            linkTvPending.value = true
                        }
                        "0" -> { // Success and recommended template
                            var recommendedTemplateName: String? = null
                            var recommendedTemplateMatch: Match?
                            try {
                                // org.json getString returns the text "null" for a JSON null, so
                                // that text is turned back into a Kotlin null for both the name
                                // and the template.
                                recommendedTemplateName = jsonObject.getString("recommendedtemplatename")
                                if (recommendedTemplateName == "null") recommendedTemplateName = null

                                var recommendedTemplateJson: String? = jsonObject.getString("recommendedtemplate")
                                if (recommendedTemplateJson == "null") recommendedTemplateJson = null

                                // The template is parsed only when its JSON is present. Any
                                // exception in this try block, such as a missing key or a parse
                                // failure, leaves the match null, while a name read before the
                                // failure is kept.
                                recommendedTemplateMatch = recommendedTemplateJson?.let { MatchStorageUtils.jsonToMatch(appContext, it) }
                            } catch (e: Exception) {
                                recommendedTemplateMatch = null
                            }

                            Log.d("SharingLinkingScreen", "Received recommendedTemplate data '$recommendedTemplateName' '${recommendedTemplateMatch?.title}'")

                            // Check if new recommended match differs from current linked match
                            var deviatesFromCurrentMatch = false
                            // The template deviates if its period count differs or any period at
                            // the same index has a different baseTime. For example, a current
                            // match with 2 periods against a 3-period template deviates. With no
                            // template, deviatesFromCurrentMatch stays false.
                            if (recommendedTemplateMatch != null) {
                                // Number of periods
                                if (viewModel2.matchState.periods.size != recommendedTemplateMatch.periods.size) {
                                    deviatesFromCurrentMatch = true
                                } else { // Same number of periods
                                    for ((index, period) in viewModel2.matchState.periods.withIndex()) {
                                        if (period.baseTime != recommendedTemplateMatch.periods[index].baseTime) {
                                            deviatesFromCurrentMatch = true
                                        }
                                    }
                                }
                            }

                            // The entered pin is cleared on every fetch-result outcome except "1".
                            pin.value = ""
                            // The combined share-and-link path uses its own text and shows the
                            // confirm dialog; a plain TV link only sets the message.
                            if (shareMatchAndLinkTv.value) {
                                message.value = appContext.resources.getString(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success)
                                confirmVisible.value = true
                            } else {
                                message.value = appContext.resources.getString(R.string.mobile_linkshare_linktv_linkresult_success)
                            }

                            fetchProgress.value = true
                            // The combined share-and-link flag is consumed here, as it is in the
                            // failure branches below.
                            shareMatchAndLinkTv.value = false

                            // The template prompt replaces the normal result only outside
                            // wizardMode, for a match that is not live, that deviates from the
                            // template and when matches is not empty. The template name is
                            // inserted into the message text.
                            if (!viewModel.filters.wizardMode && !viewModel2.matchState.isLive && deviatesFromCurrentMatch && !viewModel2.matches.isEmpty()) {
                                // Show what deviates from the recommended template
                                recommendedTemplate.value = recommendedTemplateMatch
                                recommendedTemplateMessage.value = appContext.resources.getString(R.string.mobile_linkshare_linktv_sharematch_and_linkTVresult_success_deviates_from_recommended_template_message, recommendedTemplateName!!)

                                recommendedTemplateFound.value = true
                            } else {
                                resultVisible.value = true

                                // In the expanded wizard the flow continues through splitShare,
                                // which gets the wizard state holders, the share callback and
                                // scope together with the values 2 and false.
                                if (expanded.value) {
                                    splitShare(customMatch, wizardTitle, wizardStep, wizardSubtitle, breadcrumbsTitle,
                                        appContext, viewModel2, scoreboardTitle, followInstructionTitle2, followInstructionText2,
                                        followInstructionTitle, followInstructionText1, whatsNewMatchName, whatsNewMatchPin,
                                        linkResult, wizardHint, stepIndex, shareDateTime, shareLinkVisible, qrCodeVisible,
                                        scoreboardVisible, followVisible, stepChanged, scope, viewModel, sharePin,
                                        handlerShareMatchCallback, shareUrl, appContainer, wizardMatch, stepTarget,
                                        linkedTvName, linkedTvPin, expanded, followUrl, followCode, wizardImageRes,
                                        wizardFinished, wizardClosed, wizardStepSwitchCounter, requestedShareMatch, 2, false)
                                }
                            }
                        }
                        "-1", "-3", "-4" -> { // Linking the TV failed
                            // Codes "-1", "-3" and "-4" share one failure message; each ends with
                            // fetchProgress false and the combined flag cleared.
                            pin.value = ""
                            message.value = appContext.resources.getString(R.string.mobile_linkshare_linktv_linkresult_failed)
                            fetchProgress.value = false
                            resultVisible.value = true
                            shareMatchAndLinkTv.value = false
                        }
                        "-2" -> { // Incorrect pin
                            // Same cleanup as the failure case above, with the incorrect-pin text
                            // instead.
                            pin.value = ""
                            message.value = appContext.resources.getString(R.string.mobile_linkshare_linktv_linkresult_incorrect_pin)
                            fetchProgress.value = false
                            resultVisible.value = true
                            shareMatchAndLinkTv.value = false
                        }
                    }
                }
            }
            2 -> { // Failure
                Log.d("SharingLinkingScreen", "Failure!!")

                updateState(fetchProgress, false)
                // A network error is checked before the error code. For example, a non-network
                // error with code 401 gives the token-expired text, and code 500 gives the
                // server-error text with "500" inserted.
                message.value =
                    if (viewModel.whistleApiResults.isNetworkError)
                        appContext.resources.getString(R.string.generic_error_network_occured)
                    else if (viewModel.whistleApiResults.errorCode == 401)
                        appContext.resources.getString(R.string.generic_error_network_token_expired_retry)
                    else appContext.resources.getString(R.string.generic_error_network_server_error, viewModel.whistleApiResults.errorCode.toString())
                resultVisible.value = true

                // Reset share state
                requestedShareMatch.value = false
                shareStopPending.value = false
                linkPending.value = false
                unlinkPending.value = false
                fetchResultPending.value = false
                awaitingShareMatch.value = false
                awaitingLinkTv.value = false
            }
            0 -> Log.d("SharingLinkingScreen", "Loading / idle")
        }
        // The consumed result is replaced with a new WhistleApiResults in the app data repository.
        appContainer.getAppDataRepository().appData.whistleApiResults.value = WhistleApiResults()
    }

    // Raised only after the reset above, so the follow-up TV link request is signalled once the
    // share response has been consumed.
    if (linkTvRequested) {
        linkTvAfterShare.value = true
    }
}

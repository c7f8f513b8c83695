/*
 * Reacts to three inputs in one pass and updates the sharing wizard's shared Compose state: a
 * scanned code, a TV app-link code and a return from the club search. A scanned code is told apart
 * by its length alone: 11 characters for an app-link code, 9 for a link code, and anything else is
 * a share code. The request flags read from a share code then decide whether the wizard opens on
 * the share or the follow scoreboard step. A return from club search assigns the picked club,
 * records it in a list of recent clubs capped at 20, and moves the wizard to the team-names step.
 * Every path ends in exactly one call to finishLinkScan.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.K_2
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.card.MatchDetails
import f5.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.match.ui.ClubUtils
import app.prefs.AppPreferences
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R
import java.util.regex.Pattern

/**
 * Handles a scanned QR code, a received TV app-link code and a return from the club search,
 * and updates the sharing wizard state accordingly.
 */
suspend fun SharingLinkScanCoroutine(
    scanCode: String?,
    matchedWatchCode: String?,
    matchedTeamCode: String?,
    matchedQrCode: String?,
    linkCodeInput: MutableState<String>,
    matchingCode: MutableState<Boolean>,
    matchFound: MutableState<Boolean>,
    matchValidated: MutableState<Boolean>,
    appPreferences: AppPreferences,
    isFollowFlow: Ref.ObjectRef<Any?>,
    wizardStep: Ref.ObjectRef<Any?>,
    linkRepository: AuthViewModel,
    matchRepository: MatchViewModel,
    isLoading: MutableState<Boolean>,
    receivedAppLinkTVCode: String?,
    showTvLinking: MutableState<Boolean>,
    tvLinkInProgress: MutableState<Boolean>,
    isShareFlow: Ref.ObjectRef<Any?>,
    includesWatch: Ref.ObjectRef<Any?>,
    previousStep: Ref.ObjectRef<Any?>,
    breadcrumbs: Ref.ObjectRef<Any?>,
    context: Context,
    selectedTemplate: MutableState<Match2?>,
    wizardTitle: Ref.ObjectRef<Any?>,
    primaryOptionTitle: Ref.ObjectRef<Any?>,
    primaryOptionSubtitle: Ref.ObjectRef<Any?>,
    secondaryOptionTitle: Ref.ObjectRef<Any?>,
    secondaryOptionSubtitle: Ref.ObjectRef<Any?>,
    homeClub: Ref.ObjectRef<Any?>,
    templateTitle: String?,
    clubId: Int?,
    searchTemplate: MutableState<String>,
    clubSelected: MutableState<Boolean>,
    isHomeTeam: Boolean,
    awayClub: Ref.ObjectRef<Any?>,
    backStep: Ref.ObjectRef<Any?>,
    wizardAction: Ref.ObjectRef<Any?>,
    scoreboardState: MutableState<*>,
    teamNamesState: MutableState<*>,
    watchState: MutableState<*>,
    qrCodeState: MutableState<*>,
    codeInputState: MutableState<*>,
    summaryState: MutableState<*>,
    errorState: MutableState<*>,
    confirmState: MutableState<*>,
    templateListState: MutableState<*>,
    clubListState: MutableState<*>,
    colorState: MutableState<*>,
    wizardOpen: MutableState<Boolean>,
    progressState: MutableState<*>,
    usesDefaultTemplate: MutableState<Boolean>,
    wizardIcon: MutableIntState,
    homeTeamName: MutableState<String>,
    awayTeamName: MutableState<String>,
    isAppLinkScan: MutableState<Boolean>,
    shareCode: MutableState<String>,
    watchLinkRequested: MutableState<Boolean>,
    shareScoreboardRequested: MutableState<Boolean>,
    followScoreboardRequested: MutableState<Boolean>,
    isScanning: MutableState<Boolean>,
    linkTimestamp: MutableLongState,
) {
    // Logs all four scan inputs before any of them is checked, so a null shows up in the log as
    // the text "null".
    Log.d(
        "SharingLinkingScreen",
        "ScannedQR Code received $scanCode $matchedWatchCode $matchedTeamCode $matchedQrCode"
    )

    // Runs on every call before any branch, so each branch below writes on top of whatever this
    // call sets.
    initWizardState(
        linkRepository, isShareFlow, isFollowFlow, includesWatch, wizardStep, previousStep,
        backStep, breadcrumbs, context, wizardTitle, primaryOptionTitle, primaryOptionSubtitle,
        secondaryOptionTitle, secondaryOptionSubtitle, matchRepository, searchTemplate,
        selectedTemplate, wizardAction, clubSelected, scoreboardState, teamNamesState,
        watchState, qrCodeState, codeInputState, summaryState, errorState, confirmState,
        templateListState, clubListState, colorState, wizardOpen, progressState,
        usesDefaultTemplate, wizardIcon, homeTeamName, awayTeamName
    )

    // The scan branch and the TV-code branch below do not exclude each other, so both can run in
    // the same call.
    if (scanCode != null) {
        Log.d("SharingLinkingScreen", "Received scanned link: $scanCode $matchedWatchCode")
        // An 11-character code is accepted only if it starts with "AL" and nine digits follow. For
        // example, "AL123456789" becomes "123456789" and matches. If the code lacks the prefix, it
        // stays 11 characters long, the nine-digit pattern fails, and nothing else happens.
        if (scanCode.length == 11) {
            // App-link codes carry an "AL" prefix in front of the 9-digit code
            linkCodeInput.value = scanCode.removePrefix("AL")
            val trimCode = linkCodeInput.value.trim()
            val pattern = Pattern.compile("^\\d{9}$")
            if (pattern.matcher(trimCode).matches()) {
                // Marks the code as found and validated without any lookup. The follow-up work
                // receives the linkCodeInput state, which now holds the stripped code.
                isAppLinkScan.value = true
                matchingCode.value = false
                matchFound.value = true
                matchValidated.value = true
                x_2.i(
                    CoroutineScope(Dispatchers.IO), null,
                    DelayedSaveAction(
                        appPreferences, linkRepository, matchRepository, linkCodeInput, null
                    ), 3
                )
            }
        } else if (scanCode.length == 9) {
            // The wizard opens on follow step "4" before the code is checked. So a nine-character
            // code that fails the digit test, such as "12345678a", still opens the wizard even
            // though no link is made.
            if (appPreferences.settings.openWizardOnScan) {
                setWizardOpen(wizardOpen, true)
                (isFollowFlow.element as MutableState<Boolean>).value = true
                (wizardStep.element as MutableState<String>).value = "4"
            }
            linkCodeInput.value = scanCode
            val trimCode = linkCodeInput.value.trim()
            val pattern = Pattern.compile("^\\d{9}$")
            if (pattern.matcher(trimCode).matches()) {
                matchingCode.value = false
                matchFound.value = true
                matchValidated.value = true
                val rawCode = linkCodeInput.value
                val matchId = appPreferences.matchId
                // Needs a stored matchId. The !! throws if appPreferences.matchId is null.
                linkRepository.linkByCode(matchRepository, rawCode, matchId!!)
            }
        } else {
            // Any length other than 9 or 11 is treated as a share code. Each of the three matched
            // codes counts as a request only when it equals "1" exactly.
            isLoading.value = true
            shareCode.value = scanCode
            watchLinkRequested.value = matchedWatchCode == "1"
            shareScoreboardRequested.value = matchedTeamCode == "1"
            followScoreboardRequested.value = matchedQrCode == "1"
            val scanString = shareCode.value
            val sessionId = appPreferences.account().sessionId
            // Needs an account sessionId. The !! throws if it is null.
            linkRepository.linkByShareCode(matchRepository, scanString, sessionId!!, 1, null)
        }
    }

    if (receivedAppLinkTVCode != null) {
        Log.d("SharingLinkingScreen", "Received receivedAppLinkTVCode: $receivedAppLinkTVCode")
        // Stops scanning and stores the TV code in shareCode. That state is the one handed to
        // TvCodeLinkAction in the owner or member branch.
        isScanning.value = false
        shareCode.value = receivedAppLinkTVCode
        // The two conditions are exact opposites, so exactly one branch runs. An account that is
        // neither owner nor member gets the TV-linking screen. An account that is either one gets
        // the loading state instead.
        if (!appPreferences.account().isOwner && !appPreferences.account().isMember) {
            showTvLinking.value = true
            tvLinkInProgress.value = true
            x_2.i(
                CoroutineScope(Dispatchers.IO), null,
                TvLinkAction(appPreferences, linkRepository, matchRepository, null), 3
            )
        } else if (appPreferences.account().isOwner || appPreferences.account().isMember) {
            isLoading.value = true
            x_2.i(
                CoroutineScope(Dispatchers.IO), null,
                TvCodeLinkAction(appPreferences, linkRepository, matchRepository, shareCode, null), 3
            )
        }
    }

    // This flag can have been set by the share-code branch earlier in this same call. It is
    // cleared first so that a later call does not reopen this step unless a new scan sets it
    // again.
    if (shareScoreboardRequested.value) {
        shareScoreboardRequested.value = false
        // The step depends on whether a watch is included. With a watch the wizard goes to step
        // "6" with previous step "5". Without one it goes to step "5" with previous step "4",
        // because the watch step is missing.
        setWizardOpen(wizardOpen, true)
        (isShareFlow.element as MutableState<Boolean>).value = true
        (isFollowFlow.element as MutableState<Boolean>).value = false
        (wizardStep.element as MutableState<String>).value =
            if ((includesWatch.element as MutableState<Boolean>).value) "6" else "5"
        (previousStep.element as MutableState<String>).value =
            if ((includesWatch.element as MutableState<Boolean>).value) "5" else "4"
        wizardIcon.intValue = R.drawable.whistle_watch_scoreboard
        val breadcrumbState = breadcrumbs.element as MutableState<String>
        val manageStr = context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_manage)
        // Needs a selected template with a non-null title. Either !! throws otherwise.
        val team = selectedTemplate.value!!.title!!
        val teamNamesStr = context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_teamnames)
        // The watch crumb is inserted only when a watch is included. For example, the trail reads
        // Manage > 'Team' > Team names > Watch > Scoreboard, or loses its Watch segment when no
        // watch is included.
        var watchSuffix = ""
        if ((includesWatch.element as MutableState<Boolean>).value) {
            watchSuffix = " > ${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_watch)}"
        }
        breadcrumbState.value =
            "$manageStr > '$team' > $teamNamesStr$watchSuffix > ${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard)}"
        K_2.t(context, R.string.mobile_linkshare_wizard_share_scoreboard_title, "getString(...)", wizardTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_share_scoreboard_scan_title, "getString(...)", primaryOptionTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_share_scoreboard_scan_subtitle, "getString(...)", primaryOptionSubtitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_share_scoreboard_nothankyou_title, "getString(...)", secondaryOptionTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_share_scoreboard_nothankyou_subtitle, "getString(...)", secondaryOptionSubtitle.element as MutableState<String>)
    }

    // Checked after the share block, so if both flags are set, these follow values overwrite the
    // share values written just above.
    if (followScoreboardRequested.value) {
        followScoreboardRequested.value = false
        setWizardOpen(wizardOpen, true)
        (isShareFlow.element as MutableState<Boolean>).value = false
        (isFollowFlow.element as MutableState<Boolean>).value = true
        (wizardStep.element as MutableState<String>).value = "4"
        (previousStep.element as MutableState<String>).value = "3"
        wizardIcon.intValue = R.drawable.whistle_watch_scoreboard
        (breadcrumbs.element as MutableState<String>).value =
            "${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_follow)} > ${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_qrcode)} > ${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_scoreboard)}"
        K_2.t(context, R.string.mobile_linkshare_wizard_follow_scoreboard_title, "getString(...)", wizardTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_follow_scoreboard_scan_title, "getString(...)", primaryOptionTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_follow_scoreboard_scan_subtitle, "getString(...)", primaryOptionSubtitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_follow_scoreboard_nothankyou_title, "getString(...)", secondaryOptionTitle.element as MutableState<String>)
        K_2.t(context, R.string.mobile_linkshare_wizard_follow_scoreboard_nothankyou_subtitle, "getString(...)", secondaryOptionSubtitle.element as MutableState<String>)
    }

    // A picked club is copied into homeClub whenever the club search reports a return, even if the
    // clubId check below then skips the rest.
    if (linkRepository.session().state().clubSearch.isReturning.value) {
        if (linkRepository.session().state().pickedClub.value != null) {
            (homeClub.element as MutableState<Any?>).value = linkRepository.session().state().pickedClub.value
        }
        Log.d("SharingLinkingScreen", "Returning from club search with template: $templateTitle")
        // A null or non-positive clubId skips all of the work below and falls through to the
        // single finishLinkScan call at the end.
        if (clubId != null && clubId > 0) {
            // Needs a non-null templateTitle. When that title equals the default template's title,
            // no search is made and selectedTemplate is left as it was.
            searchTemplate.value = templateTitle!!
            if (searchTemplate.value != matchRepository.defaultTemplate.title!!) {
                try {
                    Log.d("SharingLinkingScreen", "Searching template ${searchTemplate.value}")
                    // If no template carries the searched title, first throws. The catch then
                    // resets searchTemplate to the default title, which later makes
                    // usesDefaultTemplate true.
                    val foundTemplate = matchRepository.templates.first {
                        it.title == searchTemplate.value
                    }
                    selectedTemplate.value = null
                    selectedTemplate.value = foundTemplate
                } catch (e: NoSuchElementException) {
                    Log.d("SharingLinkingScreen", "Searching template Exception occurred ${matchRepository.defaultTemplate.title!!}")
                    searchTemplate.value = matchRepository.defaultTemplate.title!!
                }
            }

            // The club list is loaded only when it is empty. It is cleared again at the end of
            // this block, so the next return from club search reloads it.
            if (linkRepository.clubs.isEmpty()) {
                linkRepository.clubs = ClubUtils.loadClubs(context)
            }

            // clubId must be present in the loaded list. Otherwise first throws
            // NoSuchElementException, and nothing here catches it.
            val club: MatchDetails = linkRepository.clubs.first { it.id == clubId }
            try {
                // Used only as an existence check. If clubId is already in the recent list,
                // nothing changes and the list is not saved again.
                linkRepository.session().state().recentClubs.first { team -> team.id == clubId }
            } catch (e: NoSuchElementException) {
                // New clubs go to the end and the oldest is dropped from the front. For example, a
                // full list of 20 grows to 21, loses the club at index 0, and is back to 20 before
                // it is saved.
                linkRepository.session().state().recentClubs.add(club)
                if (linkRepository.session().state().recentClubs.size > 20) {
                    linkRepository.session().state().recentClubs.removeAt(0)
                }
                ClubUtils.saveRecentClubs(context, linkRepository.session().state().recentClubs)
            }

            linkRepository.clubs.clear()
            clubSelected.value = true

            // The same club becomes either the home club or the away club, chosen by isHomeTeam.
            // This assignment replaces any home club set from pickedClub above.
            if (isHomeTeam) {
                (homeClub.element as MutableState<MatchDetails?>).value = club
            } else {
                (awayClub.element as MutableState<MatchDetails?>).value = club
            }

            // After a club pick the wizard always resumes the share flow at step "4" with previous
            // step "3", whatever flow was active before.
            setWizardOpen(wizardOpen, true)
            (isShareFlow.element as MutableState<Boolean>).value = true
            (isFollowFlow.element as MutableState<Boolean>).value = false
            (wizardStep.element as MutableState<String>).value = "4"
            (previousStep.element as MutableState<String>).value = "3"
            wizardIcon.intValue = R.drawable.whistle_watch_scoreboard

            // True when the template title matched the default, or when the lookup failed and fell
            // back to it.
            usesDefaultTemplate.value = matchRepository.defaultTemplate.title!! == searchTemplate.value

            val breadcrumbState = breadcrumbs.element as MutableState<String>
            val manageStr = context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_manage)
            // Needs a selected template with a title. The lookup above may have replaced it, or it
            // may be the value from before.
            val teamTitle = selectedTemplate.value!!.title!!
            breadcrumbState.value =
                "$manageStr > '$teamTitle' > ${context.resources.getString(R.string.mobile_linkshare_wizard_breadcrumbs_teamnames)}"

            K_2.t(context, R.string.mobile_linkshare_wizard_share_teamnames_title, "getString(...)", wizardTitle.element as MutableState<String>)
            K_2.t(context, R.string.mobile_linkshare_wizard_share_teamnames_current_title, "getString(...)", primaryOptionTitle.element as MutableState<String>)

            val subtitleState = primaryOptionSubtitle.element as MutableState<String>
            // An empty home team name selects the default subtitle. Otherwise both the home and
            // the away names are formatted into the custom subtitle.
            val scanSubtitle = if (homeTeamName.value == "") {
                K_2.j(context, R.string.mobile_linkshare_wizard_share_teamnames_current_default_subtitle)
            } else {
                context.resources.getString(
                    R.string.mobile_linkshare_wizard_share_teamnames_current_custom_subtitle,
                    homeTeamName.value,
                    awayTeamName.value
                )
            }
            subtitleState.value = scanSubtitle

            K_2.t(context, R.string.mobile_linkshare_wizard_share_teamnames_change_title, "getString(...)", secondaryOptionTitle.element as MutableState<String>)
            K_2.t(context, R.string.mobile_linkshare_wizard_share_teamnames_change_subtitle, "getString(...)", secondaryOptionSubtitle.element as MutableState<String>)

            // The return keeps finishLinkScan from running a second time at the end of the
            // function.
            finishLinkScan(linkRepository, appPreferences, context, linkTimestamp)
            return
        }
    }

    // Reached by every path except a completed club return, so each call ends with exactly one
    // finishLinkScan.
    finishLinkScan(linkRepository, appPreferences, context, linkTimestamp)
}

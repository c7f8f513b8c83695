/*
 * Runs as the block of one dataStore.edit, so all thirty-one keys change together. Each assignment
 * overwrites the previous value. Unlike SaveUserAction, no key is ever removed.
 */
package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.whistle.model.UserPreferences

/**
 * Writes every field of UserPreferences under the keys PreferencesCollector reads back;
 * matchObjectVersion marks that preferences were saved at least once.
 */
class SaveUserPreferencesAction(private val preferences: UserPreferences) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // vo is only a short alias for the constructor's preferences, which are read here and not
        // changed.
        val vo = preferences
        prefs[PrefKeys.matchObjectVersion] = vo.matchObjectVersion
        // signedIn holds its state in value, so the value at the moment of saving is stored; later
        // changes are written only on the next save.
        prefs[PrefKeys.accountSignedIn] = vo.signedIn.value
        prefs[PrefKeys.vibrateOnPause] = vo.vibrateOnPause
        prefs[PrefKeys.vibrateOnInjury] = vo.vibrateOnInjury
        prefs[PrefKeys.vibrateOnWarnAtPauseEnd] = vo.vibrateOnWarnAtPauseEnd
        prefs[PrefKeys.vibrateFrequency] = vo.vibrateFrequency
        prefs[PrefKeys.usePenaltyCornerCountdownTimer] = vo.usePenaltyCornerCountdownTimer
        prefs[PrefKeys.useSoundWarning] = vo.useSoundWarning
        prefs[PrefKeys.useSharingLinkingWizard] = vo.useSharingLinkingWizard
        prefs[PrefKeys.secondsToShowCardColor] = vo.secondsToShowCardColor
        // The property is startAppOnWearOS while the key is startAppOnWearOs; renaming either must
        // keep this pairing.
        prefs[PrefKeys.startAppOnWearOs] = vo.startAppOnWearOS
        prefs[PrefKeys.defaultTemplate] = vo.defaultTemplate
        prefs[PrefKeys.createHeatmap] = vo.createHeatmap
        prefs[PrefKeys.accountClubFilterCountryCode] = vo.clubFilterCountryCode
        prefs[PrefKeys.accountClubFilterSportId] = vo.clubFilterSportId
        prefs[PrefKeys.tooltipAccount] = vo.showTooltipAccount
        prefs[PrefKeys.tooltipTemplates] = vo.showTooltipTemplates
        prefs[PrefKeys.tooltipHistory] = vo.showTooltipHistory
        // The five app review counters are stored as given; this writer does no counting of its
        // own.
        prefs[PrefKeys.appReviewReviewAttempts] = vo.appReviewReviewAttempts
        prefs[PrefKeys.appReviewStartedMatches] = vo.appReviewStartedMatches
        prefs[PrefKeys.appReviewFinishedMatches] = vo.appReviewFinishedMatches
        prefs[PrefKeys.appReviewAttemptsStartedMatches] = vo.appReviewAttemptsStartedMatches
        prefs[PrefKeys.appReviewAttemptsFinishedMatches] = vo.appReviewAttemptsFinishedMatches
        prefs[PrefKeys.doNotAskAgainGoToMatchScreenAfterLink] = vo.doNotAskAgainGoToMatchScreenAfterLink
        prefs[PrefKeys.doNotAskAgainLinkToSameMatchAsOnWatch] = vo.doNotAskAgainLinkToSameMatchAsOnWatch
        prefs[PrefKeys.doNotAskAgainStartShareFromWatch] = vo.doNotAskAgainStartShareFromWatch
        prefs[PrefKeys.notificationPermissionStatus] = vo.notificationPermissionStatus
        prefs[PrefKeys.locationPermissionStatus] = vo.locationPermissionStatus
        // The three refresh-time keys drop the word Last that the properties carry.
        prefs[PrefKeys.rolesRefreshedAt] = vo.rolesLastRefreshedAt
        prefs[PrefKeys.sportsRefreshedAt] = vo.sportsLastRefreshedAt
        prefs[PrefKeys.clubsRefreshedAt] = vo.clubsLastRefreshedAt
    }
}

package app.whistle.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Every field has a default, so UserPreferences() is a complete default set. copy() is shallow, so
 * copies share one signedIn MutableState and a change through either shows in both.
 */
data class UserPreferences(
    var matchObjectVersion: Float = 3.3f,

    var useSoundWarning: Boolean = true,
    var useSharingLinkingWizard: Boolean = true,

    var vibrateOnWarnAtPauseEnd: Boolean = true,
    var vibrateOnPause: Boolean = true,
    var vibrateOnInjury: Boolean = true,
    var vibrateFrequency: Int = 3,

    var usePenaltyCornerCountdownTimer: Boolean = false,
    var secondsToShowCardColor: Int = 3,

    var startAppOnWearOS: Boolean = true,

    var defaultTemplate: String = "",

    var createHeatmap: Boolean = false,

    var notificationPermissionStatus: Int = 0,
    var locationPermissionStatus: Int = 0,

    var clubFilterCountryCode: String = "NL",
    var clubFilterSportId: Int = -1,

    val signedIn: MutableState<Boolean> = mutableStateOf(false),

    var showTooltipAccount: Boolean = true,
    var showTooltipTemplates: Boolean = true,
    var showTooltipHistory: Boolean = true,

    var appReviewReviewAttempts: Int = 0,
    var appReviewStartedMatches: Int = 0,
    var appReviewFinishedMatches: Int = 0,
    var appReviewAttemptsStartedMatches: Int = 0,
    var appReviewAttemptsFinishedMatches: Int = 0,

    var doNotAskAgainGoToMatchScreenAfterLink: Boolean = false,
    var doNotAskAgainLinkToSameMatchAsOnWatch: Boolean = false,
    var doNotAskAgainStartShareFromWatch: Boolean = false,

    var rolesLastRefreshedAt: Long = 0L,
    var sportsLastRefreshedAt: Long = 0L,
    var clubsLastRefreshedAt: Long = 0L,

    /** 2 or more hands a running match to the match service when the app goes to the background. */
    var backgroundMode: Int = 0,
    var locationEnabled: Boolean = false
) {
    // The start-up settings MainMobileFlowHandler sets on a first start and reads
    /** 1 on a first start: the app opens the welcome screen (matchTeamsRow). */
    var startPage: Int = 0
    var vibrationEnabled: Boolean = true
    var soundEnabled: Boolean by this::useSoundWarning
    var keepScreenOn: Boolean = true
    /** A match left running goes on after a restart (Match2.continued). */
    var autoContinue: Boolean = false
}

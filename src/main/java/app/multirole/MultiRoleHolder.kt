/*
 * Implements every match callback on one object and sends each one to matchChanged with the
 * event's name. Only role 4 acts on these events: it treats delegate as MobileMatchManagerService,
 * logs the event, saves the service's current match and refreshes its notification. Any other role
 * ignores match events. Since every event takes the same path, each one is a full save of the
 * whole match rather than a change to one part of it.
 */
package app.multirole

import android.util.Log
import app.card.Card
import app.common.MatchStorageUtils
import nl.lanlano.shared.Match
import nl.lanlano.shared.SntpClientListener
import nl.lanlano.whistle.data.service.MobileMatchManagerService

/**
 * One listener for several owners, told apart by role. With role 4 it is the match listener of
 * MobileMatchManagerService while the match runs in the background: each match event saves the
 * match and brings the ongoing notification up to date. As the SNTP client listener its delegate
 * is the MatchViewModel that SntpTimeRequest reports to.
 */
class MultiRoleHolder(val role: Int, val delegate: Any) : Match.MatchListener, SntpClientListener {

    private fun matchChanged(event: String) {
        // Returning here for every other role means the cast below runs only for role 4; a role-4
        // holder whose delegate is not the service would throw ClassCastException.
        if (role != 4) return
        val service = delegate as MobileMatchManagerService
        Log.d(MobileMatchManagerService.TAG, "Match event in the background: $event")
        // With no current match there is nothing to save or show, so the event stops after
        // logging.
        val match = service.match ?: return
        // Every event overwrites the same "match_current" entry, so only the latest state of the
        // match is kept.
        MatchStorageUtils.saveMatch(service, match, "match_current")
        service.updateNotification()
    }

    /**
     * Each override passes only a label, and the label goes no further than the log line.
     */
    override fun onMatchStarted() = matchChanged("MatchStarted")
    override fun onMatchPaused() = matchChanged("MatchPaused")
    override fun onMatchInjuryTimer() = matchChanged("MatchInjuryTimer")
    override fun onMatchPausedOnStartNextPeriod() = matchChanged("MatchPausedOnStartNextPeriod")
    override fun onMatchPCCountdownTimerAlert() = matchChanged("MatchPCCountdownTimerAlert")
    override fun onMatchScoreHome() = matchChanged("MatchScoreHome")
    override fun onMatchScoreAway() = matchChanged("MatchScoreAway")
    override fun onMatchReset() = matchChanged("MatchReset")
    override fun onMatchRelaunched() = matchChanged("MatchRelaunched")
    override fun onMatchFinished() = matchChanged("MatchFinished")
    override fun onPeriodAdded() = matchChanged("PeriodAdded")
    override fun onPeriodRemoved() = matchChanged("PeriodRemoved")
    override fun onPeriodSwitch() = matchChanged("PeriodSwitch")
    override fun onPeriodEnded() = matchChanged("PeriodEnded")
    override fun onPeriodEndWarning() = matchChanged("PeriodEndWarning")
    override fun onPeriodPauseEnded() = matchChanged("PeriodPauseEnded")
    override fun onPeriodPauseEndWarning() = matchChanged("PeriodPauseEndWarning")
    override fun onPeriodSetToZero() = matchChanged("PeriodSetToZero")
    override fun onPeriodPauseSetToZero() = matchChanged("PeriodPauseSetToZero")
    override fun onPeriodInTimeExtension() = matchChanged("PeriodInTimeExtension")
    override fun onPeriodTimeExtensionChanged() = matchChanged("PeriodTimeExtensionChanged")
    override fun onPeriodTimerCountUpDownSwitch() = matchChanged("PeriodTimerCountUpDownSwitch")
    override fun onCardAdded() = matchChanged("CardAdded")
    override fun onCardUpdated() = matchChanged("CardUpdated")
    override fun onCardDeleted() = matchChanged("CardDeleted")
    /**
     * The card that ended is not used; this event saves the whole match like all the others.
     */
    override fun onCardEndedWarning(card: Card) = matchChanged("CardEndedWarning")
    override fun onSubstitutionAdded() = matchChanged("SubstitutionAdded")
}

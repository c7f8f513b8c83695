package nl.lanlano.shared

import app.card.Card

/**
 * The shared match engine's callback API. The engine is app.card.Match2 (stored under the serial
 * name nl.lanlano.shared.Match); it reports through its listener, which MatchEventHandler
 * implements.
 */
interface Match {
    interface MatchListener {
        fun onMatchStarted()
        fun onMatchPaused()
        fun onMatchInjuryTimer()
        fun onMatchPausedOnStartNextPeriod()
        fun onMatchPCCountdownTimerAlert()
        fun onMatchScoreHome()
        fun onMatchScoreAway()
        fun onMatchReset()
        fun onMatchRelaunched()
        fun onMatchFinished()
        fun onPeriodAdded()
        fun onPeriodRemoved()
        fun onPeriodSwitch()
        fun onPeriodEnded()
        fun onPeriodEndWarning()
        fun onPeriodPauseEnded()
        fun onPeriodPauseEndWarning()
        fun onPeriodSetToZero()
        fun onPeriodPauseSetToZero()
        fun onPeriodInTimeExtension()
        fun onPeriodTimeExtensionChanged()
        fun onPeriodTimerCountUpDownSwitch()
        fun onCardAdded()
        fun onCardUpdated()
        fun onCardDeleted()
        fun onCardEndedWarning(card: Card)
        fun onSubstitutionAdded()
    }
}

/*
 * Handles score and card entries through one four-argument callback whose untyped arguments are
 * cast according to kind. Kind 0 logs a score addition or removal on matchHolder.matchState,
 * stamps it with the time in the current period and across earlier periods, then updates the team
 * total and notifies the listener. Every other kind adds a card through addCard2 and saves the
 * match locally under "match_current". Both paths send the match's string form to
 * controller.updateMatch when sharing is on, a match code is set and the user is logged in.
 */
package app.sharing

import android.util.Log
import app.common.MatchStorageUtils

import kotlin.jvm.functions.Function4

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.NamedItem
import app.card.Score

/**
 * kind selects which argument layout invoke expects; arguments of any other type make the casts
 * throw ClassCastException.
 */
class ScoreOrCardAction(
    val kind: Int,
    val controller: AuthViewModel,
    val matchHolder: MatchViewModel
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when (kind) {
            0 -> {
                // Kind 0 takes the home flag, an index into scoreTypes, a removal flag and the
                // player name, in that order.
                val isHome = p1 as Boolean
                val index = p2 as Int
                val checked = p3 as Boolean
                val player = p4 as String
                
                val match = matchHolder.matchState
                val isAway = !isHome
                Log.d(match.logTag, "addScore()")
                // Nothing is recorded before the match starts or while injury time is active. The
                // share check further down still runs in that case.
                if (match.isStarted && !match.injuryActive) {
                    val scoreType = match.scoreTypes[index] as NamedItem
                    // Time elapsed in the current period is the period's effective time minus
                    // remainingTime. For example, 2,700,000 ms effective minus 900,000 ms
                    // remaining gives 1,800,000 ms.
                    val currentTime: Long = match.periods[match.currentPeriod - 1]
                        .getEffectiveTime() - match.remainingTime
                    // Played time of all periods before the current one
                    val totalPausedTime: Long = if (match.currentPeriod > 1) {
                        // Adds baseTime + offsetMillis - deadline for each period whose index is
                        // below currentPeriod - 1. With currentPeriod 3, indices 0 and 1 count,
                        // and every later period leaves acc unchanged.
                        match.periods.foldIndexed(0L) { periodIndex, acc, period ->
                            val totalTimeX = period.baseTime + period.offsetMillis
                            if (periodIndex < match.currentPeriod - 1) {
                                totalTimeX - period.deadline + acc
                            } else {
                                acc
                            }
                        }
                    } else {
                        0L
                    }
                    // A checked entry is a removal, logged as a Score whose fourth argument is
                    // true. An unchecked entry adds the amount.
                    if (checked) {
                        // Only remove a score when the team has one
                        if ((isHome && match.homeScore != 0) || (!isHome && match.awayScore != 0)) {
                            val score = Score(
                                isHome,
                                isAway,
                                scoreType,
                                true,
                                match.currentPeriod - 1,
                                currentTime,
                                totalPausedTime + currentTime,
                                player
                            )
                            // players must be non-null here. The Score is appended before the
                            // total changes, so the log holds removals as well as additions.
                            match.players!!.add(score)
                            if (isHome) {
                                match.homeScore -= scoreType.amount
                                // Clamps at zero, so a home score of 1 minus an amount of 2
                                // becomes 0 rather than -1.
                                if (match.homeScore < 0) match.homeScore = 0
                                match.listener?.onMatchScoreHome()
                            } else {
                                match.awayScore -= scoreType.amount
                                if (match.awayScore < 0) match.awayScore = 0
                                match.listener?.onMatchScoreAway()
                            }
                        }
                    } else {
                        val score = Score(
                            isHome,
                            isAway,
                            scoreType,
                            false,
                            match.currentPeriod - 1,
                            currentTime,
                            totalPausedTime + currentTime,
                            player
                        )
                        match.players!!.add(score)
                        if (isHome) {
                            match.homeScore += scoreType.amount
                            match.listener?.onMatchScoreHome()
                        } else {
                            match.awayScore += scoreType.amount
                            match.listener?.onMatchScoreAway()
                        }
                    }
                }
                // This block sits outside the started check, so an update can be sent even when
                // nothing was recorded above.
                if (controller.appDataRepository.sharingLinkingMatch.sharingMatch) {
                    if (controller.appDataRepository.sharingLinkingMatch.matchCode != null) {
                        if (controller.appDataRepository.isLoggedIn) {
                            val idToken = controller.appDataRepository.sharingLinkingMatch.matchCode!!
                            controller.updateMatch(matchHolder, idToken, matchHolder.matchState.toString(), if (isHome) "SCORE_HOME" else "SCORE_AWAY")
                        }
                    }
                }
            }
            else -> {
                // Card kinds take the home flag, an index into cardTypes, the player name and a
                // period. The period comes from the caller, not from currentPeriod.
                val isHome = p1 as Boolean
                val index = p2 as Int
                val player = p3 as String
                val period = p4 as Int
                
                // The entry at index must be a CardTypeDraft, or the cast throws before any card
                // is added.
                val cardType = matchHolder.matchState.cardTypes[index] as CardTypeDraft
                matchHolder.matchState.addCard2(isHome, !isHome, cardType, player, period)
                if (controller.appDataRepository.sharingLinkingMatch.sharingMatch) {
                    if (controller.appDataRepository.sharingLinkingMatch.matchCode != null) {
                        if (controller.appDataRepository.isLoggedIn) {
                            val idToken = controller.appDataRepository.sharingLinkingMatch.matchCode!!
                            controller.updateMatch(matchHolder, idToken, matchHolder.matchState.toString(), "CARD_ADDED")
                        }
                    }
                }
                // Only the card path saves the match locally, and it does so after the share
                // request. The score path never calls saveMatch.
                MatchStorageUtils.saveMatch(
                    matchHolder.getMainActivity(),
                    matchHolder.matchState,
                    "match_current"
                )
            }
        }
    }
}

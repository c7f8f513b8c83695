/*
 * Builds the history-details lazy list for the match held in viewModel. It starts with an optional
 * title, teams and score, and a heatmap block only when locations exist. Goals, cards and, in
 * overtime matches only, substitutions follow, each split into home and away, with a none-found
 * row for an empty side. A time section follows with one row per period, then pauses and injury
 * stops. Every row receives the same ObjectRef rather than the match it holds.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.match.ui.MatchDialogContent
import app.card.Match2 as MatchData
import app.card.Card
import app.card.Score
import app.card.SessionState
import app.card.Substitution
import app.card.SyncSettings
import androidx.compose.foundation.lazy.a
import app.navigation.ScreenContentLambda
import com.google.maps.android.compose.h
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

class PeriodListContent(
    private val showHeader: Boolean,
    private val viewModel: Ref.ObjectRef<MatchData>,
    private val title: String,
    private val mapState: h,
    private val stateHolder: Ref.ObjectRef<*>,
    private val zoomLevel: MutableDoubleState,
    private val selectedItem: MutableState<Boolean>,
    private val permissions: Array<String>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (showHeader) {
                a(AddClubClickHandler.HistoryDetailsTitle)
            }

            val currentScope: Ref.ObjectRef<MatchData> = viewModel

            a(MatchTeamsItem(currentScope, title))

            item { ScoreHeaderItem(currentScope) }
            a(AddClubClickHandler.SpacerDivider)

            // The map section is only shown when locations were recorded
            if (viewModel.element.pendingEvents.isNotEmpty()) {
                a(AddClubClickHandler.HeatmapTitle)
                a(ScreenContentLambda(2, mapState, stateHolder))
                item { MatchDialogContent(1, zoomLevel)(this) }
                a(AddClubClickHandler.DividerLarge)
            }
            a(AddClubClickHandler.ScoringTitle)

            item { MatchDetailsItem(currentScope, 6)(this) }
            // players must be non-null here, or building the list throws NullPointerException; the
            // same holds for cards, timeAdjustables and pauses below. A goal with both side flags
            // set appears under both teams, and one with neither appears under none.
            if (viewModel.element.players!!.any { it.isHome }) {
                // One row per home goal, in list order. Home rows are built with ScoreItemContent,
                // while away rows below use HistoryScoringItem.
                viewModel.element.players!!.filter { it.isHome }.forEach { score ->
                    item { with(ScoreItemContent(currentScope, score, selectedItem)) { Content() } }
                }
            } else {
                a(AddClubClickHandler.ScoringNoneFound)
            }

            item { MatchDetailsItem(currentScope, 7)(this) }
            if (viewModel.element.players!!.any { it.isAway }) {
                viewModel.element.players!!.filter { it.isAway }.forEach { score ->
                    a(HistoryScoringItem(currentScope, score, selectedItem))
                }
            } else {
                a(AddClubClickHandler.ScoringNoneFoundSecond)
            }
            a(AddClubClickHandler.DividerSmall)
            a(AddClubClickHandler.CardsTitle)

            item { MatchDetailsItem(currentScope, 0)(this) }
            // Cards follow the goals' pattern: home and away rows use different builders,
            // CardItemLambda and CardDetailsItem, but take the same permissions, context and
            // selectedItem.
            if (viewModel.element.cards!!.any { it.isHome }) {
                viewModel.element.cards!!.filter { it.isHome }.forEach { card ->
                    item { CardItemLambda(currentScope, card, permissions, context, selectedItem)(this) }
                }
            } else {
                a(AddClubClickHandler.CardsNoneFound)
            }

            item { MatchDetailsItem(currentScope, 1)(this) }
            if (viewModel.element.cards!!.any { it.isAway }) {
                viewModel.element.cards!!.filter { it.isAway }.forEach { card ->
                    item(content = CardDetailsItem(currentScope, card, permissions, context, selectedItem))
                }
            } else {
                a(AddClubClickHandler.CardsNoneFoundSecond)
            }

            // Substitutions are listed only when isOvertime is set; otherwise the section, its
            // headers and its none-found rows are left out, and the closing divider and time title
            // follow the cards.
            if (viewModel.element.isOvertime) {
                a(AddClubClickHandler.DividerMedium)
                a(AddClubClickHandler.SubstitutionsTitle)
                item { MatchDetailsItem(currentScope, 2)(this) }

                // Counts only away substitutions; home rows take their position from
                // forEachIndexed, so each side is numbered from zero. With two home and three away
                // entries, home rows get 0 and 1, and away rows get 0, 1 and 2.
                var subsIndex = 0
                if (viewModel.element.timeAdjustables!!.any { it.isHome }) {
                    viewModel.element.timeAdjustables!!.filter { it.isHome }.forEachIndexed { i, sub ->
                        a(SubstitutionItem(i, currentScope, sub))
                    }
                } else {
                    a(AddClubClickHandler.SubstitutionsNoneFound)
                }

                item { MatchDetailsItem(currentScope, 3)(this) }
                if (viewModel.element.timeAdjustables!!.any { it.isAway }) {
                    viewModel.element.timeAdjustables!!.filter { it.isAway }.forEach { sub ->
                        val index = subsIndex++
                        item { SubstitutionDetailsItem(index, currentScope, sub) }
                    }
                } else {
                    a(AddClubClickHandler.SubstitutionsNoneFoundSecond)
                }
            }
            a(AddClubClickHandler.DividerMedium16)
            a(AddClubClickHandler.TimeTitle)
            item { MatchDetailsItem(currentScope, 4)(this) }
            item { with(PlaytimeSummaryItem(currentScope)) { invoke() } }
            item { MatchDetailsItem(currentScope, 5)(this) }
            // One row per period, in list order. Played time is plannedDuration minus
            // remainingTime, e.g. 2700 and 300 give 2400 before formatting; pause length is
            // pauseEnd minus pauseStart.
            viewModel.element.periods.forEach { mp ->
                val matchString: String = if (mp.additionalTime > 0 && !mp.pauseSkipped && mp.pauseEnd > 0) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_full, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.additionalTime), viewModel.element.formatMinutesSeconds(mp.pauseEnd - mp.pauseStart))
                } else if (mp.additionalTime > 0 && (mp.pauseEnd == 0L || mp.pauseSkipped)) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_additionaltime, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.additionalTime))
                } else if (mp.additionalTime == 0L && !mp.pauseSkipped && mp.pauseEnd > 0) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_pause, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.pauseEnd - mp.pauseStart))
                } else {
                    // Played time only. This covers no added time with no pause, and also any
                    // negative additionalTime, which fails all three tests above.
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_short, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime))
                }
                // A period that ended early also shows its planned duration
                val fullType: Any = if (mp.remainingTime > 0) {
                    "${mp.periodNumber} (${context.resources.getString(R.string.mobile_historydetails_time_periods_period_planned)}: ${viewModel.element.formatMinutesSeconds(mp.plannedDuration)})"
                } else {
                    // Otherwise the bare periodNumber is passed; fullType is typed Any because it
                    // holds either this value or the String above.
                    mp.periodNumber
                }
                a(ScreenContentLambda(fullType, matchString))
            }

            a(AddClubClickHandler.PausesInjuriesTitle)
            // Home entries go under PausesInjuriesTitle with 0 passed to PauseDetailsItem, and
            // away entries go under InjuriesTitle with 1.
            if (viewModel.element.pauses!!.any { it.isHome }) {
                viewModel.element.pauses!!.filter { it.isHome }.forEach { period ->
                    a(PauseDetailsItem(currentScope, period, 0))
                }
            } else {
                a(AddClubClickHandler.PausesNoneFound)
            }

            a(AddClubClickHandler.InjuriesTitle)
            if (viewModel.element.pauses!!.any { it.isAway }) {
                viewModel.element.pauses!!.filter { it.isAway }.forEach { period ->
                    a(PauseDetailsItem(currentScope, period, 1))
                }
                // Added only after away rows, so no spacer follows InjuriesNoneFound.
                a(AddClubClickHandler.Spacer)
            } else {
                a(AddClubClickHandler.InjuriesNoneFound)
            }
        }
    }

}

// The history details' names for the match record's fields: the side of a goal (Score), card,
// substitution and pause (a pause's "home" is a pause, its "away" an injury stop, as Match2 adds
// them), and a period's times (SessionState as Match2 reads it: p1 planned length, p11 the length it
// was shortened by, p10 added time, p2 pause length and p9 its shortening, p4 pause skipped, p5 number).
private val Score.isHome get() = isPrimary
private val Score.isAway get() = isSecondary
private val Card.isHome get() = home
private val Card.isAway get() = away
private val Substitution.isHome get() = flagOne
private val Substitution.isAway get() = flagTwo
private val SyncSettings.isHome get() = active
private val SyncSettings.isAway get() = repeating
private val SessionState.plannedDuration get() = baseTime
private val SessionState.remainingTime get() = deadline
private val SessionState.additionalTime get() = offsetMillis
/**
 * Above zero counts as a taken pause in the period rows, and zero means no pause ended.
 */
private val SessionState.pauseEnd get() = lastSyncTime
private val SessionState.pauseStart get() = pendingCount
/**
 * When set, the pause length is left out of a period's row even if pauseEnd is above zero.
 */
private val SessionState.pauseSkipped get() = isHidden
private val SessionState.periodNumber get() = level

package app.sharing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.match.ui.MatchDialogContent
import app.model.MatchData
import app.navigation.ScreenContentLambda
import com.google.maps.android.compose.h
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Adds the match history rows to a lazy list in a fixed order: header, score, map, goals, cards,
 * substitutions, play time, periods and pauses.
 */
class PeriodListContent(
    private val showHeader: Boolean,
    private val viewModel: Ref.ObjectRef<MatchData>,
    private val title: String,
    private val mapState: h,
    private val stateHolder: Ref.ObjectRef<*>,
    private val zoomLevel: MutableDoubleState,
    private val selectedItem: MutableState<Any?>,
    private val permissions: Array<String>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (showHeader) {
                item(content = HistoryDetailsSections.header)
            }

            val currentScope: Ref.ObjectRef<MatchData> = viewModel

            item(content = HistoryScoringItem(currentScope, title))

            item(content = ScoreHeaderItem(currentScope))
            item(content = HistoryDetailsSections.divider)

            // The map section is only shown when locations were recorded
            if (viewModel.element.locations.isNotEmpty()) {
                item(content = HistoryDetailsSections.sectionStart)
                item(content = ScreenContentLambda(2, mapState, stateHolder))
                item(content = MatchDialogContent(1, zoomLevel))
                item(content = HistoryDetailsSections.sectionEnd)
            }
            item(content = HistoryDetailsSections.scoreHeader)

            item(content = SectionHeaderItem(currentScope, 6))
            // The `!!` throws if goals is null. Each team's section gets either one row per entry
            // or a single placeholder row, never both. Cards, substitutions and pauses follow the
            // same rule.
            if (viewModel.element.goals!!.any { it.isHome }) {
                viewModel.element.goals!!.filter { it.isHome }.forEach { score ->
                    item(content = ScoreItemContent(loadImage = currentScope, scoringItem = score, selectedItem = selectedItem))
                }
            } else {
                item(content = HistoryDetailsSections.noPrimary)
            }

            item(content = SectionHeaderItem(currentScope, 7))
            if (viewModel.element.goals!!.any { it.isAway }) {
                viewModel.element.goals!!.filter { it.isAway }.forEach { score ->
                    item(content = SecondaryScoreItem(currentScope, score, selectedItem))
                }
            } else {
                item(content = HistoryDetailsSections.noSecondary)
            }
            item(content = HistoryDetailsSections.cardsStart)
            item(content = HistoryDetailsSections.cardsHeader)

            item(content = SectionHeaderItem(currentScope, 0))
            if (viewModel.element.cards!!.any { it.isHome }) {
                viewModel.element.cards!!.filter { it.isHome }.forEach { card ->
                    item(content = CardItemLambda(currentScope, card, permissions, context, selectedItem))
                }
            } else {
                item(content = HistoryDetailsSections.noCards)
            }

            item(content = SectionHeaderItem(currentScope, 1))
            if (viewModel.element.cards!!.any { it.isAway }) {
                viewModel.element.cards!!.filter { it.isAway }.forEach { card ->
                    item(content = CardDetailsItem(currentScope, card, permissions, context, selectedItem))
                }
            } else {
                item(content = HistoryDetailsSections.noCardDetails)
            }

            if (viewModel.element.substitutionsEnabled) {
                item(content = HistoryDetailsSections.penaltyStart)
                item(content = HistoryDetailsSections.penaltyHeader)
                item(content = SectionHeaderItem(currentScope, 2))

                // Home substitutions take their index from forEachIndexed, and away ones from this
                // counter. Both start at 0, so each team is numbered on its own.
                var subsIndex = 0
                if (viewModel.element.substitutions!!.any { it.isHome }) {
                    viewModel.element.substitutions!!.filter { it.isHome }.forEachIndexed { i, sub ->
                        item(content = SubstitutionItem(i, currentScope, sub))
                    }
                } else {
                    item(content = HistoryDetailsSections.noAdjustA)
                }

                item(content = SectionHeaderItem(currentScope, 3))
                if (viewModel.element.substitutions!!.any { it.isAway }) {
                    viewModel.element.substitutions!!.filter { it.isAway }.forEach { sub ->
                        item(content = SubstitutionDetailsItem(subsIndex++, currentScope, sub))
                    }
                } else {
                    item(content = HistoryDetailsSections.noAdjustB)
                }
            }
            item(content = HistoryDetailsSections.penaltyEnd)
            item(content = HistoryDetailsSections.separator)
            item(content = SectionHeaderItem(currentScope, 4))
            item(content = PlaytimeSummaryItem(currentScope))
            item(content = SectionHeaderItem(currentScope, 5))
            viewModel.element.periods.forEach { mp ->
                val matchString: String = if (mp.additionalTime > 0 && !mp.pauseSkipped && mp.pauseEnd >= 0) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_full, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.additionalTime), viewModel.element.formatMinutesSeconds(mp.pauseEnd - mp.pauseStart))
                } else if (mp.additionalTime > 0 && (mp.pauseEnd == 0L || mp.pauseSkipped)) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_additionaltime, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.additionalTime))
                } else if (mp.additionalTime == 0L && !mp.pauseSkipped && mp.pauseEnd >= 0) {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_pause, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime), viewModel.element.formatMinutesSeconds(mp.pauseEnd - mp.pauseStart))
                } else {
                    context.resources.getString(R.string.mobile_historydetails_time_periods_period_details_short, viewModel.element.formatMinutesSeconds(mp.plannedDuration - mp.remainingTime))
                }
                // A period that ended early also shows its planned duration
                val fullType: Any = if (mp.remainingTime > 0) {
                    "${mp.periodNumber} (${context.resources.getString(R.string.mobile_historydetails_time_periods_period_planned)}: ${viewModel.element.formatMinutesSeconds(mp.plannedDuration)})"
                } else {
                    // fullType is either the annotated String or the bare period number, which is
                    // why it is typed Any.
                    mp.periodNumber
                }
                item(content = ScreenContentLambda(fullType, matchString))
            }

            item(content = HistoryDetailsSections.timeHeader)
            if (viewModel.element.pauses!!.any { it.isHome }) {
                viewModel.element.pauses!!.filter { it.isHome }.forEach { period ->
                    item(content = PauseDetailsItem(currentScope, period, 0))
                }
            } else {
                item(content = HistoryDetailsSections.noPauseA)
            }

            item(content = HistoryDetailsSections.pauseSeparator)
            if (viewModel.element.pauses!!.any { it.isAway }) {
                viewModel.element.pauses!!.filter { it.isAway }.forEach { period ->
                    item(content = PauseDetailsItem(currentScope, period, 1))
                }
                // The closing pauseEnd row comes only after away pauses. With none, pauseNone
                // stands in its place.
                item(content = HistoryDetailsSections.pauseEnd)
            } else {
                item(content = HistoryDetailsSections.pauseNone)
            }
        }
    }

}

package app.sharing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.prefs.AppPreferences
import app.ui.account.TemplateContentLambda

/**
 * The template screen's settings list (StateValueReader.TemplateContent): historyItems is the
 * template's name, the click callbacks take it for the periods, score types and card types routes,
 * and expandedState holds the template.
 */
class HistoryListContent(
    val historyItems: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val onItemClick: (String) -> Unit,
    val expandedState: MutableState<Match2>,
    val selectedState: MutableState<Boolean>,
    val context: Context,
    val useDefaultState: MutableState<Boolean>,
    val defaultPointsState: MutableState<Boolean>,
    val countState: MutableState<Boolean>,
    val substitutionsState: MutableState<Boolean>,
    val scoreTypeMenuState: MutableState<Boolean>,
    val scoreTypeCountState: MutableIntState,
    val onSelect: (String) -> Unit,
    val enabledState: MutableState<Boolean>,
    val checkedState: MutableState<Boolean>,
    val cardTypeCountState: MutableIntState,
    val onCardTypeClick: (String) -> Unit,
    val templateState: MutableState<Boolean>,
    val appPreferences: AppPreferences,
    val authViewModel: AuthViewModel,
    val matchViewModel: MatchViewModel
) : (LazyListScope) -> Unit {
    /**
     * Items appear in this order. None has a key, so each is identified by its position, and
     * inserting or moving one shifts the identity of every item after it. Lazy items are composed
     * only when scrolled into view.
     */
    override fun invoke(scope: LazyListScope) {
        // historyItems is the same state object here and in the periods, score-type and card-type
        // items, so a change there shows in all of them.
        scope.item {
            TemplateHeaderItem(
                historyItems,
                loadingState,
            )
        }
        scope.item {
            PeriodsItem(
                onItemClick,
                historyItems,
                expandedState,
            )
        }

        scope.item {
            PlayTimeItem(
                expandedState,
            )
        }
        scope.item {
            PauseTimeItem(
                expandedState,
            )
        }
        scope.item {
            MatchTimeItem(
                expandedState,
            )
        }
        scope.item(content = TemplateComposables3.onboardingComposable)
        scope.item {
            // This item's useDefaultState parameter receives selectedState, not the
            // useDefaultState field passed to the items below.
            PauseAtStartSettingsItem(
                context,
                useDefaultState = selectedState,
                expandedState,
            )
        }

        scope.item {
            PeriodCountItem(
                useDefaultState,
                defaultPointsState,
                countState,
                expandedState,
                context,
            )
        }
        scope.item {
            ContinueCountingItem(
                useDefaultState,
                defaultPointsState,
                expandedState,
                context,
            )
        }
        scope.item {
            TemplateSettingsItem(
                useDefaultState,
                countState,
                expandedState,
                context,
            )
        }
        scope.item {
            SubstitutionsSettingsItem(
                context,
                substitutionsState,
                expandedState,
            )
        }

        // scoreTypeCountState is shared with ScoreTypesItem, so the count changed here drives that
        // list.
        scope.item {
            DefaultPointsItem(
                context,
                scoreTypeCountState,
                scoreTypeMenuState,
                expandedState
            )
        }
        scope.item {
            ScoreTypesItem(
                onSelect,
                historyItems,
                scoreTypeCountState,
            )
        }

        // enabledState, checkedState and cardTypeCountState are shared with the indoor item and
        // the card-type list below.
        scope.item {
            MatchSettingsCards(
                context,
                enabledState,
                checkedState,
                expandedState,
                cardTypeCountState
            )
        }

        scope.item {
            IndoorHockeyCardItem(
                context,
                enabledState,
                checkedState,
                expandedState,
                cardTypeCountState
            )
        }
        scope.item {
            CardTypesItemContent(
                onCardTypeClick,
                historyItems,
                cardTypeCountState
            )
        }

        scope.item {
            TemplateContentLambda(
                templateState,
                authViewModel,
                matchViewModel,
                appPreferences,
                expandedState
            )
        }
    }
}

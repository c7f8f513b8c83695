/*
 * Fills the template settings LazyColumn, adding one item per settings section in a fixed order.
 * The sections are built from shared MutableState holders: expandedState, the Match2 being edited,
 * goes to most of them, so they all read and write one template. Count holders are shared between
 * neighbouring rows, so a change in one row shows in the next. Some sections are invoked inside an
 * item block, some go through content() to become item composables, and some are handed to item
 * directly.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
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
     * Each scope.item call adds one row, and the rows appear on screen in the order they are added
     * here.
     */
    override fun invoke(scope: LazyListScope) {
        // The header and periods items are built inside the item block and invoked with its
        // LazyItemScope, so they run as part of that row's composition.
        scope.item {
            TemplateHeaderItem(
                historyItems,
                loadingState,
            )(this)
        }
        scope.item {
            PeriodsItem(
                onItemClick,
                historyItems,
                expandedState,
            )(this)
        }

        // The items written as compiled composable lambdas (Function3 of scope, composer and
        // changed) are handed to item as its content.
        scope.item(content = content(PlayTimeItem(
                expandedState,
            )))
        scope.item(content = content(PauseTimeItem(
                expandedState,
            )))
        // MatchTimeItem, like PauseAtStartSettingsItem below, is passed as content without the
        // content() adapter, so it must already have the item composable's type.
        scope.item(content = MatchTimeItem(
                expandedState,
            ))
        scope.item(content = content(TemplateComposables3.onboardingComposable))
        // This item's pause-at-start switch is selectedState, not the useDefaultState field passed
        // to the items below.
        scope.item(content = PauseAtStartSettingsItem(
                context,
                selectedState,
                expandedState,
            ))

        // PeriodCountItem and ContinueCountingItem share useDefaultState and defaultPointsState,
        // so a change made in one row shows in the other; countState is also given to
        // TemplateSettingsItem.
        scope.item(content = content(PeriodCountItem(
                useDefaultState,
                defaultPointsState,
                countState,
                expandedState,
                context,
            )))
        scope.item(content = content(ContinueCountingItem(
                useDefaultState,
                defaultPointsState,
                expandedState,
                context,
            )))
        scope.item {
            TemplateSettingsItem(
                useDefaultState,
                countState,
                expandedState,
                context,
            )
        }
        scope.item(content = content(SubstitutionsSettingsItem(
                context,
                substitutionsState,
                expandedState,
            )))

        // DefaultPointsItem and ScoreTypesItem share scoreTypeCountState, so the score type count
        // is read and written through one holder; only DefaultPointsItem gets the menu flag.
        scope.item(content = content(DefaultPointsItem(
                context,
                scoreTypeCountState,
                scoreTypeMenuState,
                expandedState
            )))
        scope.item(content = content(ScoreTypesItem(
                onSelect,
                historyItems,
                scoreTypeCountState,
            )))

        // MatchSettingsCards and IndoorHockeyCardItem take the same five states, and
        // CardTypesItemContent reads the same cardTypeCountState, so these three card rows stay in
        // step.
        scope.item {
            MatchSettingsCards(
                context,
                enabledState,
                checkedState,
                expandedState,
                cardTypeCountState
            )(this)
        }

        scope.item(content = content(IndoorHockeyCardItem(
                context,
                enabledState,
                checkedState,
                expandedState,
                cardTypeCountState
            )))
        scope.item {
            CardTypesItemContent(
                onCardTypeClick,
                historyItems,
                cardTypeCountState
            )
        }

        // The last row alone gets templateState, both view models and the preferences.
        scope.item(content = content(TemplateContentLambda(
                templateState,
                authViewModel,
                matchViewModel,
                appPreferences,
                expandedState
            )))
    }

    /**
     * Adapts a section object to an item composable. A ComposableLambda is wrapped in a new lambda
     * that invokes it with the item scope, the current composer and a changed value of 0. Anything
     * else is cast unchecked, so callers must pass a value that already is an item composable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content(item: Any): @Composable LazyItemScope.() -> Unit =
        // A ComposableLambda counts as a two-argument function to Kotlin's cast: it is called instead.
        if (item is androidx.compose.runtime.internal.ComposableLambda) ({ item.invoke(this, androidx.compose.runtime.currentComposer, 0) })
        else item as @Composable LazyItemScope.() -> Unit
}

/*
 * Provides the action row of a Material 3 top app bar as an object implementing the composable
 * RowScope lambda type. Three independent flags decide which buttons it emits, in this order:
 * navigation, action, menu. Each composition re-reads the signed-in preference to choose how the
 * navigation button is shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Q5_2
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.ButtonActionLambda
import app.match.ui.IconSlotContent
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope as AppScope
import app.ui.account.MultiActionFunction
import app.ui.account.TemplateContentLambda
import app.whistle.model.UserPreferences

class TopAppBarContent(
    val hasNavigation: Boolean,
    val topBarState: AuthViewModel,
    val scrollBehavior: Q5_2,
    val onNavigationClick: () -> Unit,
    val hasActions: Boolean,
    val onActionClick: () -> Unit,
    val hasMenu: Boolean,
    val menuExpanded: MutableState<Boolean>,
    val menuItems: MatchViewModel,
    val title: String,
    val navigator: AppScope,
    val resources: NavHostController,
    val actionsHandler: UserPreferences
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        if (hasNavigation) {
            // Signed-out users get the navigation button inside a TooltipBox whose tooltip is
            // built from navigator, resources and actionsHandler. Signed-in users get a plain
            // IconButton instead.
            if (!topBarState.appDataRepository
                    .getUserState().userPreferences.signedIn.value) {
                TooltipBox(
                    TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    TemplateContentLambda(
                        navigator = navigator,
                        scrollBehavior = scrollBehavior,
                        resources = resources,
                        actionsHandler = actionsHandler,
                        topBarState = topBarState
                    ),
                    scrollBehavior,
                    content = ButtonActionLambda(
                        buttonClick = onNavigationClick
                    )
                )
            } else IconButton(
                onClick = onNavigationClick,
                content = KeyConstants(topBarState)
            )
        }
        // The flags are checked separately, so any combination is valid; if all three are false,
        // nothing is emitted.
        if (hasActions) {
            IconButton(
                onClick = onActionClick,
                content = IconTokens.actionIcon
            )
        }
        if (hasMenu) {
            // The same menuExpanded state goes to both the click handler and the icon content, so
            // the two share one expanded flag.
            IconButton(
                onClick = MultiActionFunction(
                    menuExpanded = menuExpanded,
                    menuItems = menuItems,
                    navigator = topBarState,
                    title = title
                ),
                content = IconSlotContent(menuExpanded)
            )
        }
    }
}

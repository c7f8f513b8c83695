/*
 * Draws the floating action buttons for the route on top of the back stack. It branches to one of
 * three layouts: a single text add button for template sub-screens, a download button and an add
 * button for the template list, or one colored card button per card type in the current match for
 * the cards screen. All branches share a local copy of the view model's template loading flag.
 * While that flag is true, every button is dimmed and its clicks do nothing.
 */
@file:JvmName("NavigationScreens")

package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.VibrationPatterns
import app.match.ui.IconSlotContent
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/** Shows the floating action buttons that belong to the current route. */
@Composable
fun routeContent(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
) {
    // Reading the back stack as state makes this composable recompose whenever navigation changes,
    // so the buttons follow the route; before any destination is shown the route is null and
    // nothing is drawn.
    val backStackEntry = navController.currentBackStackEntryAsState().value
    val route = backStackEntry?.destination?.route

    // Routes are compared as their declared patterns, not filled-in paths, so
    // "templateperiods/{templateName}" matches for every template name; any route outside this
    // list draws nothing.
    if (route != null && (
            route == "cards" || route == "templates" ||
                route == "templateperiods/{templateName}" ||
                route == "templatecardtypes/{templateName}" ||
                route == "templatescoretypes/{templateName}" ||
                route == "accountprofile/{0}"
            )
    ) {
        // Local mirror of the view model's loading flag, shared by all branches below; the effect
        // is keyed on the view model value, so each change relaunches it and copies the new value
        // in.
        val isTemplatesLoading = remember { mutableStateOf(false) }
        LaunchedEffect(matchViewModel.isTemplatesLoading.value) {
            isTemplatesLoading.value = matchViewModel.isTemplatesLoading.value
        }
        if (route != "cards" && route != "templates") {
            // Each of the four routes reaching this branch either sets this text or returns, so
            // the button never shows it empty.
            var buttonText = ""
            when (route) {
                "templateperiods/{templateName}" -> {
                    buttonText = stringResource(R.string.mobile_templates_periods_add_period_button)
                }
                "templatecardtypes/{templateName}" -> {
                    buttonText = stringResource(R.string.mobile_templates_cardtypes_add_cardtype_button)
                    // The name comes from the navigation argument; if it is missing, no template
                    // matches and the add button is shown.
                    val templateName = navController.currentBackStackEntry?.arguments?.getString("templateName")
                    // Templates whose card types cannot be extended get no add button
                    if (matchViewModel.templates.any {
                            // Either flag is enough: a template with cardTypesReadOnly false but
                            // cardTypesFull true still hides the button.
                            it.templateName == templateName && (it.cardTypesReadOnly || it.cardTypesFull)
                        }
                    ) {
                        return
                    }
                }
                "templatescoretypes/{templateName}" -> {
                    buttonText = stringResource(R.string.mobile_templates_scoretypes_add_scoretype_button)
                    val templateName = navController.currentBackStackEntry?.arguments?.getString("templateName")
                    // Templates whose score types cannot be extended get no add button
                    if (matchViewModel.templates.any { it.templateName == templateName && it.scoreTypesReadOnly }) {
                        return
                    }
                }
                "accountprofile/{0}" -> {
                    // This route has no add action, so nothing is drawn for it.
                    return
                }
            }
            // Opacity 0.38 dims the button while templates load, and the click handler below
            // checks the same flag, so a dimmed button does nothing.
            val containerColor = if (!stateValue(isTemplatesLoading)) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
            }
            FloatingActionButton(
                onClick = {
                    if (!stateValue(isTemplatesLoading)) {
                        // The route pattern is passed as it is, so the view model receives
                        // "templatecardtypes/{templateName}" rather than the template's actual
                        // name.
                        matchViewModel.onAddButtonClick(route)
                    }
                },
                containerColor = containerColor,
            ) {
                Text(text = buttonText)
            }
        } else if (route == "templates") {
            // isDownloading blocks a second download and dims the whole button, while isSyncing
            // dims only the icon; both are set and cleared together.
            val isDownloading = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            val isSyncing = remember { mutableStateOf(false) }

            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The download button appears only when the app data holds a user; otherwise the
                // row has just the add button.
                if (authViewModel.getAppDataRepository().getAppData().user != null) {
                    val downloadColor = if (!isDownloading.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
                    }
                    FloatingActionButton(
                        onClick = {
                            if (!isDownloading.value && !stateValue(isTemplatesLoading)) {
                                // This scope is tied to the composition, so leaving the screen
                                // cancels a download job that is still running.
                                scope.launch {
                                    isDownloading.value = true
                                    isSyncing.value = true
                                    matchViewModel.downloadTemplates()
                                    isSyncing.value = false
                                    isDownloading.value = false
                                }
                            }
                        },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        containerColor = downloadColor,
                    ) {
                        // The download icon's content is not in the first commit: a refresh icon stands in
                        Icon(Icons.Filled.Refresh, null, tint = if (isSyncing.value) LocalContentColor.current.copy(alpha = 0.38f) else LocalContentColor.current)
                    }
                }

                val addColor = if (!stateValue(isTemplatesLoading)) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
                }
                FloatingActionButton(
                    onClick = {
                        if (!stateValue(isTemplatesLoading)) {
                            // Unlike the sub-screen button, this add action takes no route.
                            matchViewModel.addTemplate()
                        }
                    },
                    containerColor = addColor,
                ) {
                    // The icon receives the shared loading state object itself rather than its
                    // current value, and is invoked directly with the current composer.
                    IconSlotContent(isTemplatesLoading, 9).invoke(currentComposer, 0)
                }
            }
        } else {
            // One flag per card color; a card type seen several times just sets its flag again,
            // and codes outside 0 to 4 set none.
            var hasGreen = false
            var hasYellow = false
            var hasRed = false
            var hasBlue = false
            var hasWhite = false
            for (card in matchViewModel.currentMatch.cardTypes) {
                when (card.cardType) {
                    0 -> hasGreen = true
                    1 -> hasYellow = true
                    2 -> hasRed = true
                    3 -> hasBlue = true
                    4 -> hasWhite = true
                }
            }
            // With all five buttons shown they get less spacing
            val allColorsShown = hasGreen && hasYellow && hasRed && hasBlue && hasWhite

            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Each button takes its color from themeColors at the index equal to its card type
                // code and adds a card with that code; parseColor throws if the string is not a
                // color it can parse.
                if (hasGreen) {
                    fabButton(
                        allColorsShown,
                        stateValue(isTemplatesLoading),
                        Color(android.graphics.Color.parseColor(VibrationPatterns.themeColors[0])),
                        stringResource(R.string.mobile_cards_fabgreen_icon_description),
                        { matchViewModel.addCard(0) },
                    )
                }
                if (hasYellow) {
                    fabButton(
                        allColorsShown,
                        stateValue(isTemplatesLoading),
                        Color(android.graphics.Color.parseColor(VibrationPatterns.themeColors[1])),
                        stringResource(R.string.mobile_cards_fabyellow_icon_description),
                        { matchViewModel.addCard(1) },
                    )
                }
                if (hasRed) {
                    fabButton(
                        allColorsShown,
                        stateValue(isTemplatesLoading),
                        Color(android.graphics.Color.parseColor(VibrationPatterns.themeColors[2])),
                        stringResource(R.string.mobile_cards_fabred_icon_description),
                        { matchViewModel.addCard(2) },
                    )
                }
                if (hasBlue) {
                    fabButton(
                        allColorsShown,
                        stateValue(isTemplatesLoading),
                        Color(android.graphics.Color.parseColor(VibrationPatterns.themeColors[3])),
                        stringResource(R.string.mobile_cards_fabblue_icon_description),
                        { matchViewModel.addCard(3) },
                    )
                }
                if (hasWhite) {
                    fabButton(
                        allColorsShown,
                        stateValue(isTemplatesLoading),
                        Color(android.graphics.Color.parseColor(VibrationPatterns.themeColors[4])),
                        stringResource(R.string.mobile_cards_fabwhite_icon_description),
                        { matchViewModel.addCard(4) },
                    )
                }
            }
        }
    }
}

/**
 * Called during composition, this read makes the caller recompose when the flag changes; called
 * inside a click handler, it gives the value at click time.
 */
fun stateValue(
    state: MutableState<Boolean>,
): Boolean {
    return state.value
}

/**
 * Builds one card button with 4 dp side padding when the row is reduced and 8 dp otherwise. Its
 * color drops to opacity 0.38 while templates load. isTemplatesLoading is a plain value captured
 * at composition, so the click check uses the state from the last recomposition. Every color uses
 * the same 24 dp card drawable, so buttons differ only by color and description.
 */
@Composable
@JvmName("fabButton")
fun fabButton(
    isReducedSize: Boolean,
    isTemplatesLoading: Boolean,
    iconBackgroundColor: Color,
    iconDescription: String,
    onClick: () -> Unit,
) {
    val modifier1 = if (isReducedSize) {
        Modifier.padding(horizontal = 4.dp)
    } else {
        Modifier.padding(horizontal = 8.dp)
    }
    val containerColor = if (!isTemplatesLoading) {
        iconBackgroundColor
    } else {
        iconBackgroundColor.copy(alpha = 0.38f)
    }
    FloatingActionButton(
        onClick = {
            if (!isTemplatesLoading) {
                onClick()
            }
        },
        modifier = modifier1,
        containerColor = containerColor,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_card),
            contentDescription = iconDescription,
            modifier = Modifier
                .size(24.dp),
        )
    }
}

package app.navigation

import androidx.navigation.NavHostController

/** The app's nav controller, under the name the drawer's menu handler (ClickActionHandler) uses. */
typealias ScreenNavigator = NavHostController

/**
 * Opens a top-level screen: navigates to route and takes any earlier entry of that route off the
 * back stack, as ExplainerSkipAction does for "match", so the screen is not stacked twice.
 */
fun NavHostController.openScreen(route: String) = navigate(route) { popUpTo(route) { inclusive = true } }

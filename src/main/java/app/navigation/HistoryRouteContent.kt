package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.composeIn
import app.sharing.HistoryDetailsScreen
import app.sharing.MatchCardTypes

/**
 * The route bodies that need only the view models and a route argument: kind 0 the details of
 * history entry historyId, any other kind the card types of template templateName.
 */
class HistoryRouteContent(
    @JvmField val kind: Int,
    @JvmField val authViewModel: AuthViewModel,
    @JvmField val matchViewModel: MatchViewModel
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The argument is required; without it this throws NullPointerException.
                val historyId = navBackStackEntry.arguments?.getString("historyId")!!
                composeIn(composer) { HistoryDetailsScreen(historyId, authViewModel, matchViewModel) }
            }
            else -> {
                val templateName = navBackStackEntry.arguments?.getString("templateName")!!
                composeIn(composer) { MatchCardTypes(templateName, authViewModel, matchViewModel) }
            }
        }
    }
}

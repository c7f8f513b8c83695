package navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.ExplainerSkipAction
import nl.lanlano.whistle.R

/** The three screens the bar and the rail switch between: route, icon, title, icon description. */
private val destinations = listOf(
    arrayOf("match", R.drawable.ic_run, R.string.mobile_match_navigationbarrail_match_title, R.string.mobile_match_navigationbarrail_match_icon_descr),
    arrayOf("cards", R.drawable.ic_card, R.string.mobile_match_navigationbarrail_cards_title, R.string.mobile_match_navigationbarrail_cards_icon_descr),
    arrayOf("sharinglinking", R.drawable.ic_share, R.string.mobile_match_navigationbarrail_linkshare_title, R.string.mobile_match_navigationbarrail_linkshare_title_icon_desc)
)

/**
 * The scaffold's bottom bar: on a narrow window (below 600 dp) and on the match, cards and
 * sharing screens, one item for each of them. An item opens its screen (ExplainerSkipAction)
 * unless it is the one showing.
 */
@Composable
fun AppNavHost(navController: NavController) {
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    if (LocalConfiguration.current.screenWidthDp < 600 && destinations.any { it[0] == route }) {
        NavigationBar {
            destinations.forEachIndexed { index, (target, icon, title, description) ->
                val selected = route == target
                @Suppress("UNCHECKED_CAST")
                NavigationBarItem(
                    selected = selected,
                    onClick = ExplainerSkipAction(selected, navController as NavHostController, index) as () -> Unit,
                    icon = { Icon(painterResource(icon as Int), stringResource(description as Int)) },
                    label = { Text(stringResource(title as Int)) }
                )
            }
        }
    }
}

/** The same items as a navigation rail, for wide windows (matchTeamsRow). */
@Composable
fun AppNavRail(navController: NavHostController) {
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    NavigationRail {
        destinations.forEachIndexed { index, (target, icon, title, description) ->
            val selected = route == target
            @Suppress("UNCHECKED_CAST")
            NavigationRailItem(
                selected = selected,
                onClick = ExplainerSkipAction(selected, navController, index + 3) as () -> Unit,
                icon = { Icon(painterResource(icon as Int), stringResource(description as Int)) },
                label = { Text(stringResource(title as Int)) }
            )
        }
    }
}

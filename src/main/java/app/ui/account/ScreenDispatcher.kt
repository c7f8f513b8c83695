/*
 * Turns a two-argument callback into a navigation call chosen by kind. Kind 3 opens the club
 * search route, kind 4 opens the sign-in route, and any other kind does nothing. Arguments of the
 * wrong type throw ClassCastException.
 */
package app.ui.account

import androidx.navigation.NavController

class ScreenDispatcher(
    private val navController: NavController,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            3 -> {
                val useLocalLocation = p1 as String
                val isHomeTeamValue = p2 as Boolean
                // The home-team flag is stored in the current entry's saved state before
                // navigating, so it stays with the screen that started the search.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "searchClubHomeTeam",
                    isHomeTeamValue
                )
                val path = arrayOf(useLocalLocation, "0")
                var sb = StringBuilder("accountclubsearch")
                for (i in 0..1) {
                    sb.append("/" + path[i])
                }
                navController.navigate(sb.toString())
                return Unit
            }
            4 -> {
                val passkey = p1 as String
                val email = p2 as String
                // An empty email becomes "none" so the route always has two segments, for example
                // signin/abc/none.
                val emailSegment = email.ifEmpty { "none" }
                val path = arrayOf(passkey, emailSegment)
                var sb = StringBuilder("signin")
                for (i in 0..1) {
                    sb.append("/" + path[i])
                }
                navController.navigate(sb.toString())
                return Unit
            }
        }
        return Unit
    }
}

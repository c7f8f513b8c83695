/*
 * Turns a numeric route index and one string argument into a navigation call, so one callback type
 * serves many screens; index 1 returns a result to the previous screen instead of navigating
 * forward.
 */
package app.navigation

import androidx.navigation.NavHostController

/** Navigation callback; [routeIndex] selects the destination that receives the string argument. */
class RouteNavigator(
    val navController: NavHostController,
    val routeIndex: Int,
) : Function1<String, Unit> {
    override operator fun invoke(argument: String) {
        when (routeIndex) {
            0 -> navController.navigate("accountclubsearch/$argument/1")
            1 -> {
                // The club id is stored on the previous entry before popping so that screen can
                // read it; without a previous entry, the pop still happens.
                navController.previousBackStackEntry?.savedStateHandle?.set("addedSearchClubId", argument)
                navController.popBackStack()
            }
            2 -> navController.navigate("accounttvsettings/$argument")
            3 -> navController.navigate("accounttvdetail/$argument")
            4 -> navController.navigate("historydetails/$argument")
            // An empty argument becomes "none", so the path segment is never empty.
            5 -> navController.navigate("signup/1/${if (argument.isEmpty()) "none" else argument}")
            6 -> navController.navigate("signup/$argument/none")
            7 -> navController.navigate("templateperiods/$argument")
            8 -> navController.navigate("templatecardtypes/$argument")
            9 -> navController.navigate("templatescoretypes/$argument")
            else -> navController.navigate("template/$argument")
        }
    }
}

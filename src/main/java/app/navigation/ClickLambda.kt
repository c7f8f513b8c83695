package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * A screen's item callback that opens the route RouteNavigator numbers kind for the item: a
 * Boolean goes into the route as "1" or "0", a match as its uuid, anything else as its text.
 */
class ClickLambda(@JvmField val navController: NavController, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        // A history entry goes in by its uuid, which the details screen looks it up by (its text is its JSON).
        val segment = if (argument is Boolean) (if (argument) "1" else "0") else if (argument is app.card.Match2) argument.uuid else argument.toString()
        RouteNavigator(navController as NavHostController, kind).invoke(segment)
    }
}

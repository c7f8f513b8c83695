package app.text

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navgraph.NavArgumentSpec
import app.navgraph.NavGraphBuilder

/** The graph builder's helper (SwitchingLambda type 4) that adds each route. */
object FontLoader {
    /**
     * Adds route to builder as a composable destination with the given arguments (none when
     * null) whose content is the route body. defaults is the caller's mask of the composable()
     * parameters it left to their defaults (254 without arguments, 252 with them); all but the
     * route, the arguments and the content are left to them here.
     */
    @JvmStatic
    fun addDestination(builder: NavGraphBuilder, route: String, arguments: List<NavArgumentSpec>?, content: Any, defaults: Int) {
        builder.composable(
            route,
            arguments.orEmpty().map { spec -> navArgument(spec.name) { type = spec.argument.type } },
            content = routeBody(content)
        )
    }

    /**
     * The route body as the composable destination takes it. A composable lambda answers every
     * arity, so this leaves out the arity check a cast to a function type would make (it takes a
     * composable lambda for its first arity, two).
     */
    @Suppress("UNCHECKED_CAST")
    private fun routeBody(content: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        uncheckedCast(content)

    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T
}

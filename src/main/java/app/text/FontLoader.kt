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
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addDestination(builder: NavGraphBuilder, route: String, arguments: List<NavArgumentSpec>?, content: Any, defaults: Int) {
        builder.composable(
            route,
            arguments.orEmpty().map { spec -> navArgument(spec.name) { type = spec.argument.type } },
            content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }
}

package app.navgraph

import androidx.navigation.NavHostController
import androidx.navigation.NavType

// The navigation types as the graph builder (SwitchingLambda type 4) names them.

/** The graph the routes are added to. */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

/** The app's nav controller, the one NavHost drives. */
typealias NavController = NavHostController

/** The type of a route argument. */
typealias NavValueType = NavType<*>

/** The type a route argument has when its builder sets none: a string. */
object NavTypeDefaults {
    @JvmField
    val fallback: NavValueType = NavType.StringType
}

/** A route argument's settings: its type. */
class NavArgumentType(@JvmField val type: NavValueType)

/** A named route argument, as a destination declares it. */
class NavArgumentSpec(@JvmField val name: String, @JvmField val argument: NavArgumentType)

package app.builder

import androidx.navigation.NavType
import app.util.ValueRef

/**
 * The builder block of a route argument, numbered 17 among the graph's lambdas: configure() sets
 * the argument's type, a string, which holder then hands back.
 */
class ArgumentBuilder(private val kind: Int) {
    var holder: Any? = null

    fun configure() {
        holder = ValueRef(NavType.StringType)
    }
}

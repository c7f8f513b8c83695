package nl.lanlano.whistle

import androidx.compose.runtime.MutableState

/** Route building for the app's navigations from outside the graph. */
object Helpers {
    /** route with each argument appended as a path segment: ("signin", ["1", "none"]) gives "signin/1/none". */
    @JvmStatic
    fun extendRoute(route: String, arguments: Array<String>? = null): String =
        arguments.orEmpty().fold(route) { path, argument -> "$path/$argument" }
}

/** Sets a flag state (a loading spinner's, for instance). */
fun updateBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

package nl.lanlano.whistle

import androidx.compose.runtime.MutableState

/** Route building for the app-link and launch navigations. */
object Helpers {
    /** The route with each argument as a further path segment: ("signin", ["1", "none"]) gives "signin/1/none". */
    fun extendRoute(route: String, arguments: Array<String> = emptyArray()) = route + arguments.joinToString("") { "/$it" }
}

/** Sets a Boolean state, e.g. an alert's loading state. */
fun updateBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

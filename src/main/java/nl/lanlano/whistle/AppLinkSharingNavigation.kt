package nl.lanlano.whistle

import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun AppLinkSharingNavigation(controller: NavController, matchcode: String) {
    // The half-second pause runs before the matchcode is stored and the route is opened.
    delay(500)
    // Pass the matchcode on to the sharinglinking route via the saved state handle
    controller.currentBackStackEntry?.savedStateHandle?.set("appLinkMatchcode", matchcode)
    // Navigate only after storing the matchcode, so it stays on the entry below the new screen.
    controller.navigate(Helpers.extendRoute("sharinglinking"))
}

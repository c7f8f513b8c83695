package nl.lanlano.whistle

import androidx.navigation.NavController
import kotlinx.coroutines.delay

/**
 * Opens the account devices screen after a short delay.
 */
suspend fun AccountDevicesNavigation(controller: NavController) {
    // The same half-second pause as the other delayed navigations.
    delay(500)
    val arguments = arrayOf("1") // Fixed route argument.
    val accountDevices = Helpers.extendRoute("accountdevices", arguments)
    controller.navigate(accountDevices)
}

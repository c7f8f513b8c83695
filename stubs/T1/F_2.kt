// R8's short name for androidx.navigation.NavHostController (NavController merged into it), handing on to it.
package T1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

typealias F_2 = androidx.navigation.NavHostController

/** NavController.previousBackStackEntry */
fun NavController.n(): NavBackStackEntry? = previousBackStackEntry

/** NavController.currentBackStackEntry */
fun NavController.i(): NavBackStackEntry? = currentBackStackEntry

/*
 * Picks one of three Compose contents by kind and casts target to the type that content needs. A
 * target of any other type throws ClassCastException.
 */
package nl.lanlano.whistle

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.U4_2
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import navigation.AppNavHost
import ui.MainScreen

class WindowSizeContent(private val kind: Int, private val target: Any) {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as MainMobileActivity
                // Stored before MainScreen composes, so screens reading it from the view model get
                // the size class of the current window.
                activity.matchViewModel.windowSizeClass = calculateWindowSizeClass(activity)
                val matchViewModel = activity.matchViewModel
                MainScreen(activity.mainViewModel, matchViewModel)
            }
            1 -> {
                AppNavHost(target as NavController)
            }
            else -> {
                // Every kind other than 0 and 1, negatives included, ends up here.
                SnackbarHost(target as U4_2)
            }
        }
    }
}

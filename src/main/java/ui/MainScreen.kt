package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.AppContent

/**
 * The app's screen: drawer, top bar, scaffold and navigation host, as AppContent lays them out for
 * the two view models.
 */
@Composable
fun MainScreen(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    val content = remember(authViewModel, matchViewModel) { AppContent(authViewModel, matchViewModel) }
    content.Content()
}

package app.sharing

import androidx.compose.runtime.Composable
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * The cards and fouls section of a template, as app.navigation.ScreenContentLambda and
 * ScreenContentWrapper2 call it (neither is constructed in the tree). The tree holds no body under
 * this name; the closest real piece with the same arguments is MatchCardTypes (the card types of
 * the template named label, with the view models), so this shows that. expanded has no counterpart
 * there; its default keeps the compiled form (a default mask after the composer) that the Java
 * caller uses.
 */
@Composable
fun CardFoulsSection(label: String, expanded: Boolean = true, config: AuthViewModel, uiState: MatchViewModel) {
    MatchCardTypes(label, config, uiState)
}

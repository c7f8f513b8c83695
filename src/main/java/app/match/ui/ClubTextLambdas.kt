package app.match.ui

import androidx.compose.runtime.Composer

// The composable lambdas SettingKeys wraps for the club picker's two texts: each draws its text
// (ClubNoSelectionText.kt, ClubSelectionHint.kt) in the caller's composer.

object ClubNoSelectionText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { ClubNoSelectionText() }
}

object ClubSelectionHint : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { ClubSelectionHint() }
}

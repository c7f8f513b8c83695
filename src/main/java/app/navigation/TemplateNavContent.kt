/*
 * Renders a navigation destination: it reads the templateName argument from the back stack entry
 * and shows MatchPeriodsScreen when kind is 0 or MatchScreen otherwise, both with the
 * MatchViewModel.
 */
package app.navigation

import app.auth2.MatchViewModel
import androidx.navigation.NavBackStackEntry
import app.match.ui.composeIn
import app.sharing.MatchPeriodsScreen
import app.sharing.MatchScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class TemplateNavContent(
    val templateRoute: MatchViewModel,
    val kind: Int
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Throws NullPointerException if the entry has no arguments or no templateName string.
        val templateName = p2.arguments?.getString("templateName")!!
        when (kind) {
            0 -> {
                composeIn(p3) { MatchPeriodsScreen(templateName, templateRoute) }
            }

            else -> {
                composeIn(p3) { MatchScreen(templateName, templateRoute) }
            }
        }
    }
}

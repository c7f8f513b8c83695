/*
 * Draws a team's title as a single text label, using the same t3.c_2.t(18) style argument as the
 * header name in ClubKitLayout.
 */
package app.match.ui

import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.card.Match2

class TeamNameLabel(val team: Match2, val variant: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Every variant renders the same team name label
        if ((changed and 3) == 2 && composer.y()) {
            composer.e()
        } else {
            // team.title must be non-null here; a null title throws NullPointerException when the
            // label is built.
            val name = team.title!!
            G5_2.b(
                name,
                null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.J_2(
                    0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213,
                ),
                composer, 0, 1572864, 65534,
            )
        }
    }
}

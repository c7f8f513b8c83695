package app.ui.account

import android.content.Context
import androidx.compose.material3.G5_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.whistle.model.Role
import app.whistle.model.Sport
import nl.lanlano.whistle.R

/**
 * Composable bodies taking (composer, changed); [variant] selects the body,
 * [first] and [second] hold the values it captured.
 * Variants 3 and 4 (and any other), which nothing builds, moved to ComposeContentLambda2Rest.kt.
 */
class ComposeContentLambda2(val variant: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variants 0 to 3 have their own bodies; 4, from the secondary constructor, and any other
        // value run the last one.
        // (Variants 3 and 4 moved to ComposeContentLambda2Rest.kt; here any variant past 2 throws.)
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Only when the low two bits of p2 equal 2 (6 and 3 = 2) is y() consulted; any
                // other value always runs the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val role = first as Role
                    val roleId = role.roleId
                    val state = second as MutableState<*>
                    // A role without id falls back to the state's role unless that one has a blank name
                    val name = (if ((roleId != -1 || !(state.value as Role).role.isBlank()) && roleId == -1) state.value as Role else role).role
                    val textStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
                    // Any negative id, not only -1, gives 1; zero and above give 0.
                    val fontStyle = if (roleId < 0) 1 else 0
                    G5_2.b(name, null, 0L, 0L, V0.s_2(fontStyle), null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65518)
                }
                Unit
            }
            1 -> {
                val composer2 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer2.y()) {
                    composer2.e()
                } else {
                    val sport = first as Sport
                    val sportId = sport.sportId
                    val state = second as MutableState<*>
                    // A sport without id falls back to the state's sport unless that one has a blank name
                    val name = (if ((sportId != -1 || !(state.value as Sport).sport.isBlank()) && sportId == -1) state.value as Sport else sport).sport
                    val textStyle2 = androidx.compose.ui.text.J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
                    val fontStyle = if (sportId < 0) 1 else 0
                    G5_2.b(name, null, 0L, 0L, V0.s_2(fontStyle), null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 1572864, 65518)
                }
                Unit
            }
            2 -> {
                val composer3 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer3.y()) {
                    composer3.e()
                } else {
                    val tint = (composer3.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                    val str = second as String
                    androidx.compose.material3.a2_2.b(first as y0.e, str, null, tint, composer3, 0, 4)
                }
                Unit
            }
            else -> throw IllegalStateException("ComposeContentLambda2 variant $variant")
        }
    }
}

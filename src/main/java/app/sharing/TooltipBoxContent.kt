@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sharing

import androidx.compose.material3.Q5_2
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer

import app.app_scope.AppScope
import app.auth2.AuthViewModel
import app.prefs.AppPreferences

/**
 * kind 0 selects the primary texts and TooltipActionContent with 0. Every other value, not only 1,
 * takes the secondary texts and 1.
 */
class TooltipBoxContent(
    private val tooltipContent: AppScope,
    private val resultsState: AppPreferences,
    private val viewModel: AuthViewModel,
    private val tooltipState: Q5_2,
    private val kind: Int
) : Function3<TooltipScope, Composer, Int, Unit> {
    override fun invoke(
        p1: TooltipScope,
        p2: Composer,
        p3: Int
    ) {
        when (kind) {
            0 -> {
                // Both branches build the same caret from 32f and 16f.
                val caretSize = a3.a_2.c(32f, 16f)
                // Only bits 1–3 of p3 (mask 0xe) pass through, and the remaining flags are the
                // fixed 0x30006d80.
                androidx.compose.material3.k2_2.k(p1, null,
                    PrimaryTooltipSingletons.title,
                    h0.f_2.b(1674318896,
                    TooltipActionContent(tooltipContent, resultsState, viewModel, tooltipState, 0), p2),
                    caretSize, null, null, 0.0f, 0.0f, PrimaryTooltipSingletons.text,
                    p2, (p3 and 0xe) or 0x30006d80)
            }

            else -> {
                val caretSize = a3.a_2.c(32f, 16f)
                androidx.compose.material3.k2_2.k(p1, null,
                    SecondaryTooltipSingletons.title,
                    h0.f_2.b(-757436912,
                    TooltipActionContent(tooltipContent, resultsState, viewModel, tooltipState, 1), p2),
                    caretSize, null, null, 0.0f, 0.0f, SecondaryTooltipSingletons.text,
                    p2, (p3 and 0xe) or 0x30006d80)
            }
        }
    }
}

/*
 * Supplies the tooltip body for either pull-to-refresh tip. invoke hands p1, a title lambda, a
 * button slot and a description lambda to k2_2.k, together with the a3.a_2.c(32f, 16f) value. The
 * button slot wraps a new ButtonContent, built from the scope, preferences, view model and Q5_2
 * state held here, in h0.f_2.b with a key that differs per branch. The opt-in covers the
 * experimental TooltipScope API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sharing

import androidx.compose.material3.Q5_2
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope
import app.auth2.AuthViewModel
import app.prefs.AppPreferences

/**
 * The content of a pull-to-refresh tooltip with its "got it" button (ButtonContent). kind 0 selects
 * the history texts and ButtonContent with 0. Every other value, not only 1, takes the templates
 * texts and 1.
 */
class TooltipBoxContent(
    private val tooltipContent: CoroutineScope,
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
                val caretSize = a3.a_2.c(32f, 16f)
                // The last argument keeps only bits 0xe of p3 and sets 0x30006d80 on top; for p3 =
                // 0xff it gives 0x30006d8e.
                androidx.compose.material3.k2_2.k(p1, null,
                    CardComposableHolder.pullToRefreshTitleLambda,
                    h0.f_2.b(1674318896,
                    ButtonContent(tooltipContent, resultsState, viewModel, tooltipState, 0), p2),
                    caretSize, null, null, 0.0f, 0.0f, CardComposableHolder.pullToRefreshDescriptionLambda,
                    p2, (p3 and 0xe) or 0x30006d80)
            }

            else -> {
                // This branch matches the 0 branch except for the OnboardingComposables lambdas,
                // the h0.f_2.b key and ButtonContent's final argument.
                val caretSize = a3.a_2.c(32f, 16f)
                androidx.compose.material3.k2_2.k(p1, null,
                    OnboardingComposables.pullToRefreshTitle,
                    h0.f_2.b(-757436912,
                    ButtonContent(tooltipContent, resultsState, viewModel, tooltipState, 1), p2),
                    caretSize, null, null, 0.0f, 0.0f, OnboardingComposables.pullToRefreshDescription,
                    p2, (p3 and 0xe) or 0x30006d80)
            }
        }
    }
}

/*
 * Acts as a composable content block called with a scope, a Composer and a changed bit mask, and
 * renders one of two UIs by kind. Kind 3 renders a tooltip: it builds DialogButtonsContent from
 * the stored navigator, tooltip state, screen scope, preferences and AuthViewModel, and hands it
 * to k2_2.k. Any other kind renders a share ActionButton. Its click handler is a
 * ShareTemplateAction kept in the Composer's remembered slot and rebuilt only when needed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import androidx.compose.material3.Q5_2
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.navigation.DialogButtonsContent
import app.navigation.IconTokens
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope as Navigator
import app.ui.components.ActionButton
import androidx.navigation.NavController as ScreenScope
import nl.lanlano.whistle.R
import app.whistle.model.UserPreferences

// One class for several composable content blocks; `kind` selects which one is rendered.
@Suppress("UNCHECKED_CAST")
class TemplateContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; each constructor fixes it (kinds 0, 1, 2 and 4, which nothing
     * builds, moved to TemplateContentLambdaRest.kt).
     */
    val kind: Int
    /**
     * Untyped slots whose meaning depends on kind, and invoke casts them back to match. In both
     * constructors, model holds the AuthViewModel. For kind 5, first holds the MatchViewModel; for
     * kind 3, it holds the navigator.
     */
    val model: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(sharingState: MutableState<*>, authViewModel: AuthViewModel, matchViewModel: MatchViewModel, preferences: AppPreferences, showDialogState: MutableState<*>) {
        kind = 5
        second = sharingState
        fourth = preferences
        model = authViewModel
        first = matchViewModel
        third = showDialogState
    }

    constructor(navigator: Navigator, tooltipState: Q5_2, screenScope: ScreenScope, userPreferences: UserPreferences, authViewModel: AuthViewModel) {
        kind = 3
        first = navigator
        second = tooltipState
        third = screenScope
        fourth = userPreferences
        model = authViewModel
    }

    /**
     * p1 is used only by kind 3, as the TooltipScope; p2 is always the Composer and p3 the changed
     * bit mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            3 -> {
                val scope = p1 as TooltipScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val caretSize = a3.a_2.c(32f, 16f)
                val title = IconTokens.accountTooltipTitleLambda
                val screenScope = third as ScreenScope
                val navigator = first as Navigator
                val userPreferences = fourth as UserPreferences
                val authViewModel = model as AuthViewModel
                val tooltipState = second as Q5_2
                // The last argument keeps the caller's bits under 0xe and ORs in fixed flags. The
                // DialogButtonsContent is wrapped together with the key 625582011 and the
                // composer.
                androidx.compose.material3.k2_2.k(scope, null, title,
                    h0.f_2.b(625582011, DialogButtonsContent(navigator, tooltipState, screenScope, userPreferences, authViewModel), composer), caretSize, null, null, 0.0f, 0.0f,
                    IconTokens.accountTooltipBodyLambda, composer, (changed and 0xe) or 0x30006d80)
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the button when the changed bits under 0x11 equal 16 and the composer
                // allows skipping. For example, changed = 16 gives 16 and may skip, while changed
                // = 17 gives 17 and always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(Modifier,
                        0.0f, 8.0f, 0.0f, 0.0f, 13), 16.0f, 0.0f, 2)
                    val label = u3.c_2.J(R.string.mobile_template_sharetemplate_button, composer)
                    val icon: Int? = R.drawable.ic_share
                    val isSharing = (second as MutableState<Boolean>).value
                    val preferences = fourth as AppPreferences
                    // Sharing is only possible when idle and a share token is present
                    val isEnabled = !isSharing && !preferences.firebaseToken.isNullOrEmpty()
                    // The fixed group key keeps the remembered onClick in a stable slot across
                    // recompositions.
                    composer.startReplaceGroup(-1224400529)
                    // Each changedInstance call is evaluated because of the non-short-circuit or.
                    // This also records all three values for the next comparison.
                    val invalid = composer.changedInstance(model as AuthViewModel) or composer.changedInstance(first as MatchViewModel) or composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means this is the first composition, so a handler must be
                    // created even when nothing changed.
                    if (invalid || onClick === Composer.Empty) {
                        val showDialogState = third as MutableState<*>
                        val authViewModel = model as AuthViewModel
                        val matchViewModel = first as MatchViewModel
                        val sharingState = second as MutableState<*>
                        onClick = ShareTemplateAction(sharingState, authViewModel, matchViewModel, preferences, showDialogState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The button is enabled only when isEnabled is true; the trailing integers are
                    // fixed flag arguments passed as-is.
                    ActionButton(modifier, false, label, icon, null, null, false, false, false, false, isEnabled, onClick as Function0<*>,
                        composer, 3078, 0, 1010)
                }
            }
        }
        // Both branches return Unit, as the Function3 signature requires.
        return Unit
    }
}

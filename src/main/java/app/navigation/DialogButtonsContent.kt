@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.material3.Q5_2
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.ui.account.CallbackAction as NavigationCallback
import app.auth2.AuthViewModel
import kotlinx.coroutines.CoroutineScope as AppScope
import app.whistle.model.UserPreferences
import androidx.navigation.NavController

/**
 * Lays out two buttons in one row. The left button's action is a NavigationCallback built from
 * themeCore, pageCore and themeService. The right button's action launches, in themeCore, the save of
 * pageService through viewModel and the dismiss of themeService.
 */
class DialogButtonsContent(
    @JvmField val themeCore: AppScope,
    @JvmField val themeService: Q5_2,
    @JvmField val pageCore: NavController,
    @JvmField val pageService: UserPreferences,
    @JvmField val viewModel: AuthViewModel
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // The body is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping. Otherwise the whole row is emitted again.
        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a,
                androidx.compose.ui.b_2.j, composer, 0
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = l0.d.c(composer, baseModifier)
            val factory = K0.h.b
            // The applier is checked before the node is started; without one the branch throws and
            // nothing is emitted.
            if (composer.applier == null) {
                Z.e.A()
                throw NullPointerException()
            }
            // Both buttons are emitted between startReusableNode and endNode, so they become
            // children of this row. The property setters must run before them.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Z.e.M(composer, rowPolicy, K0.h.e)
            Z.e.M(composer, localMap, K0.h.d)
            val keyHashSetter = K0.h.f
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter)
            }
            Z.e.M(composer, materialized, K0.h.c)
            // The same spacing value feeds the padding of both buttons.
            val spacing = 8f
            val modifier = androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            composer.H(-1746271574)
            // This uses or rather than ||, so every changed() call runs each time, even after an
            // earlier one returns true. Each call keeps its own stored value, so all of them must
            // run in the same order on every composition.
            val firstChanged = composer.changed(themeCore) or
                composer.changed(themeService) or
                composer.changed(pageCore)
            var firstAction = composer.rememberedValue()
            val empty = Z.l_2.a
            // A new callback is built only on first composition, when the stored value is still
            // Composer.Empty, or when one of its three inputs changed. Otherwise the stored
            // instance is reused, so the button keeps the same lambda between recompositions.
            if (firstChanged || firstAction === empty) {
                firstAction = NavigationCallback(themeCore, pageCore, themeService, 7)
                composer.updateRememberedValue(firstAction)
            }
            val onFirstClick = firstAction as Function0<*>
            composer.v()
            k2_2.m(onFirstClick, modifier, false, null, null, null, IconTokens.learnMoreButtonLambda, composer, 805306416, 508)
            val modifier2 = androidx.compose.foundation.layout.b_2.p(baseModifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            composer.H(-1224400529)
            // These inputs include pageService and viewModel but not pageCore. A change to
            // pageCore alone keeps the old AccountCallback, which does not take pageCore.
            val secondChanged = composer.changed(themeCore) or
                composer.changed(pageService) or
                composer.changed(viewModel) or
                composer.changed(themeService)
            var secondAction = composer.rememberedValue()
            if (secondChanged || secondAction === empty) {
                // "Got it": the tooltip is not shown again (SaveAndDismissContinuation saves the setting, then dismisses it)
                val callback = { f5.x_2.i(themeCore, null, SaveAndDismissContinuation(pageService, viewModel, themeService, null), 1) }
                composer.updateRememberedValue(callback)
                secondAction = callback
            }
            val onSecondClick = secondAction as Function0<*>
            composer.v()
            k2_2.m(onSecondClick, modifier2, false, null, null, null, IconTokens.gotItButtonLambda, composer, 805306416, 508)
            composer.endNode()
        }
        return Unit
    }
}

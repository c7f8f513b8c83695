@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.navigation

import androidx.compose.material3.Q5_2
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.actions.AccountCallback
import app.actions.NavigationCallback
import app.auth2.AuthViewModel
import app.common.AppScope
import app.core.NoResult
import app.layout.NodeOps
import app.whistle.model.UserPreferences
import app.modifiers.ModifierMaterializer
import app.nodes.NodeUpdates
import app.routing.NavController
import app.runtime.ComposerEmpty
import app.runtime.ComposerUpdates

/**
 * Lays out two buttons in one row. The left button's action is a NavigationCallback built from
 * themeCore, pageCore and themeService. The right button's action is an AccountCallback built from
 * themeCore, pageService, viewModel and themeService.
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
            val materialized = ModifierMaterializer.materialize(composer, baseModifier)
            val factory = NodeOps.CONSTRUCTOR
            // The applier is checked before the node is started; without one the branch throws and
            // nothing is emitted.
            if (composer.applier == null) {
                ComposerUpdates.invalidApplier()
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
            ComposerUpdates.set(composer, rowPolicy, NodeOps.SET_MEASURE_POLICY)
            ComposerUpdates.set(composer, localMap, NodeOps.SET_LOCALS)
            val keyHashSetter = NodeOps.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposerUpdates.set(composer, materialized, NodeOps.SET_MODIFIER)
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
            val empty = ComposerEmpty.EMPTY
            // A new callback is built only on first composition, when the stored value is still
            // ComposerEmpty.EMPTY, or when one of its three inputs changed. Otherwise the stored
            // instance is reused, so the button keeps the same lambda between recompositions.
            if (firstChanged || firstAction === empty) {
                firstAction = NavigationCallback(themeCore, pageCore, themeService, 7)
                composer.updateRememberedValue(firstAction)
            }
            val onFirstClick = firstAction as Function0<*>
            composer.v()
            k2_2.m(onFirstClick, modifier, false, null, null, null, DialogButtonSlots.leftButton, composer, 805306416, 508)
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
                val callback = AccountCallback(themeCore, pageService, viewModel, themeService, 7)
                composer.updateRememberedValue(callback)
                secondAction = callback
            }
            val onSecondClick = secondAction as Function0<*>
            composer.v()
            k2_2.m(onSecondClick, modifier2, false, null, null, null, DialogButtonSlots.rightButton, composer, 805306416, 508)
            composer.endNode()
        }
        return NoResult.INSTANCE
    }
}

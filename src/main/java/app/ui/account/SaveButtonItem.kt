/*
 * Emits the save button as one lazy-list entry. It builds a modifier, the button text and icon,
 * and the enabled flag from saveEnabledState and stepState, then passes all of them to
 * ComposeUtils.FilledChipButton. The click handler is a SaveSettingsAction cached in the composer.
 * It is rebuilt only when mode, formNavigator or viewModel report a change, or when the slot holds
 * Z.l_2.a. Apart from those two states, every state is only passed through to the action.
 */
package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier

import app.ui.util.ComposeUtils
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

import nl.lanlano.whistle.R

/**
 * Lazy-list item for the save button of a TV's settings. Every setting's state is handed through to
 * SaveSettingsAction, in UpdateTvSettings' order.
 */
class SaveButtonItem(
    val mode: Int,
    val formNavigator: AuthViewModel,
    val viewModel: MatchViewModel,
    val stepState: MutableIntState,
    val indexState: MutableIntState,
    val saveEnabledState: MutableState<Boolean>,
    val nameState: MutableState<Boolean>,
    val emailState: MutableState<Boolean>,
    val phoneState: MutableState<String>,
    val addressState: MutableState<Boolean>,
    val cityState: MutableState<Boolean>,
    val zipState: MutableState<Boolean>,
    val countryState: MutableState<String?>,
    val birthState: MutableState<String?>,
    val genderState: MutableState<Boolean>,
    val consentState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 is 16, composer.y() decides whether only composer.e()
        // runs; 17, for example, always draws the button.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 0.0f, 8.0f, 1),
                16.0f,
                0.0f,
                2
            )
            val text = u3.c_2.J(R.string.mobile_account_tv_settings_save_button, composer)
            val icon: Int? = R.drawable.ic_save
            // saveEnabledState is the saving flag SaveSettingsAction sets: the button is off while a
            // save runs, and step 1 (the last call failed) enables it regardless.
            val enabled = !saveEnabledState.value || stepState.intValue == 1
            composer.H(-1224400529)
            // Only these three keys are compared, so a cached SaveSettingsAction keeps the sixteen
            // state objects it was first built with.
            val keysChanged = composer.l(formNavigator) or composer.l(viewModel) or composer.changed(mode)
            var onClick = composer.g()
            if (keysChanged || onClick === Z.l_2.a) {
                // Arguments follow SaveSettingsAction's parameter order; swapping two states of
                // the same type would still compile.
                val action = SaveSettingsAction(
                    mode,
                    formNavigator,
                    viewModel,
                    stepState,
                    indexState,
                    saveEnabledState,
                    nameState,
                    emailState,
                    phoneState,
                    addressState,
                    cityState,
                    zipState,
                    countryState,
                    birthState,
                    genderState,
                    consentState,
                    errorState,
                    loadingState,
                    resultState
                )
                composer.w(action)
                onClick = action
            }
            composer.v()
            // The button receives the cached or new handler together with enabled, the text and
            // the ic_save icon.
            ComposeUtils.FilledChipButton(
                modifier, false, text, icon, null, null, false, false, false, false, enabled,
                onClick as () -> Unit, composer, 3078, 0, 1010
            )
        }
    }
}

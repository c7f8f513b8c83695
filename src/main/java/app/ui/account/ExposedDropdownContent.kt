/*
 * Lists Country options for selection. Kind 0 fills a menu column with one item per Country, and
 * any other kind shows the selected country through C5_2.a and opens the menu through boxScope.a.
 * The menu content is a second instance with kind 0, so both share options, selectedOption and the
 * two states. Each handler comes from composer.g() and is rebuilt and stored with composer.w()
 * only when a key check reports true or the slot holds Z.l_2.a.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.B1
import androidx.compose.material3.C5_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.card.Country
import app.ui.common.ValueChangeLambda

class ExposedDropdownContent(
    val options: List<Country>,
    val selectedOption: MutableState<Country>,
    val expandedState: MutableState<*>,
    val resultState: MutableState<*>,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Kind 0 expects (ColumnScope, Composer, Int) and any other kind (F1_2, Composer, Int); the
     * casts throw otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> invoke(p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> invoke(p1 as F1_2, p2 as Composer, p3 as Int)
        }
    }

    private operator fun invoke(columnScope: ColumnScope, composer: Composer, int: Int) {
        // With int = 16 the masked value is 16, so composer.y() decides whether only composer.e()
        // runs; with int = 17 the items are always emitted.
        if ((int and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val options = options
            val empty = Z.l_2.a
            if (options.isNotEmpty()) {
                composer.H(-617758385)
                for (option in options) {
                    val text = h0.f_2.b(-276380787, CountryOptionText(option), composer)
                    composer.H(-1224400529)
                    // Only selectedOption, option and expandedState are compared; when none
                    // reports true, the handler from composer.g() is reused.
                    val keysChanged = composer.G(selectedOption) or composer.l(option) or composer.G(expandedState)
                    var onClick = composer.g()
                    if (keysChanged || onClick === empty) {
                        // In the menu built by the other kind, the fields expandedState and
                        // resultState hold that instance's resultState and expandedState, and they
                        // are passed here in field order.
                        val action = MultiActionFunction(
                            selectedOption,
                            option,
                            expandedState,
                            resultState,
                            3
                        )
                        composer.w(action)
                        onClick = action
                    }
                    composer.v()
                    o_2.a(text, onClick as () -> Unit, null, false, null, B1.b, composer, 6, 380)
                }
                composer.v()
            } else {
                composer.H(-615796395)
                // With no options a single item shows NoCountriesLambda, and its no-op handler is
                // stored once and reused.
                val text = SignupFieldComposables.NoCountriesLambda
                composer.H(1849434622)
                var onClick = composer.g()
                if (onClick === empty) {
                    onClick = {}
                    composer.w(onClick)
                }
                composer.v()
                o_2.a(text, onClick as () -> Unit, null, false, null, B1.b, composer, 54, 380)
                composer.v()
            }
        }
    }

    private operator fun invoke(boxScope: F1_2, composer: Composer, int: Int) {
        var dirty = int
        // When neither bit of 6 is set, boxScope is checked, with bit 8 choosing G or l; a true
        // result adds 4, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (if ((dirty and 8) == 0) composer.G(boxScope) else composer.l(boxScope)) 4 else 2
        }
        // Example: int = 16 with a false check gives dirty = 18, and 18 and 0x13 is 18, so
        // composer.y() may skip; int = 0 with a true check gives 4, which always draws.
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.e()
        } else {
            val modifier: Modifier = boxScope.b(
                androidx.compose.foundation.layout.Y_2.e(
                    androidx.compose.ui.k_2.V,
                    1.0f
                )
            )
            val options = options
            val enabled = options.isNotEmpty()
            // Shows the flag and the name joined by a space. With flag "P" and name "N" the
            // text is "P N". The Dutch name is used when the locale language is "nl".
            val text = listOf(
                selectedOption.value.flagEmoji,
                " ",
                if (androidx.compose.ui.text.intl.Locale.current.language == "nl") selectedOption.value.countryNl else selectedOption.value.countryUs
            ).joinToString("")
            val textStyle = androidx.compose.ui.text.J_2(
                0L, t3.c_2.t(20), null, V0.s_2(0), null, 0L, 0, 0L, null, null, 0, 16777205
            )
            composer.H(1849434622)
            var onValueChange = composer.g()
            val empty = Z.l_2.a
            // No key is checked, so the ValueChangeLambda(5) from the first pass is reused
            // afterwards.
            if (onValueChange === empty) {
                onValueChange = ValueChangeLambda(5)
                composer.w(onValueChange)
            }
            composer.v()
            C5_2.a(
                text, onValueChange as (String) -> Unit, modifier, enabled, true, textStyle,
                SignupFieldComposables.LabelLambda, null,
                h0.f_2.b(1335133660, StateComposableLambda(expandedState, 11), composer),
                null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8387968
            )
            // expandedState is untyped, so this cast throws unless it holds a Boolean.
            val expanded = expandedState.value as Boolean
            composer.H(5004770)
            var onDismissRequest = composer.g()
            // Made once and reused afterwards; it writes false into the expandedState it captured,
            // so expanded reads false on the next pass.
            if (onDismissRequest === empty) {
                onDismissRequest = { (expandedState as MutableState<Boolean>).value = false }
                composer.w(onDismissRequest)
            }
            // In the boxScope.a call below, dirty = 4 gives (4 shl 3) and 0x70 = 32, so its last
            // argument is 38.
            composer.v()
            // The menu content receives the last two states in swapped order.
            boxScope.a(
                expanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                h0.f_2.b(
                    859088055,
                    ExposedDropdownContent(options, selectedOption, resultState, expandedState, 0),
                    composer
                ),
                composer, 48, 6 or ((dirty shl 3) and 0x70)
            )
        }
    }
}

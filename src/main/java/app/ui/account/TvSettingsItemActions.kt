package app.ui.account

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import nl.lanlano.whistle.R

/**
 * A TV setting row's click, as CardsSection does it: while the settings step is below 2 (not
 * saving or failed to load), kind 3 opens the row's dialog (the ticker text) and every other kind
 * toggles the row's switch.
 */
class StateClickAction(
    private val step: MutableIntState,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (step.intValue < 2) {
            if (kind == 3) state.value = true else state.value = !state.value
        }
    }
}

/**
 * A TV setting switch's semantics, as CardsSection sets them: the row's label as content
 * description (kind 9 the settings PIN, 12 the sound warning, 13 unlinking automatically, 14 always
 * asking the linking PIN) and
 * the switch's value as state description.
 */
class ContextStateCallback(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = context.getString(
            when (kind) {
                9 -> R.string.mobile_account_tv_settings_protect_with_pin_label
                12 -> R.string.mobile_account_tv_settings_soundwarning_label
                13 -> R.string.mobile_account_tv_settings_auto_unlink_label
                else -> R.string.mobile_account_tv_settings_always_ask_pin_label
            }
        )
        receiver.stateDescription = state.value.toString()
    }
}

/** The TV setting switches' shared lambdas: the check mark the thumb shows while a switch is on. */
object SwitchLambdas {
    private val checkIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize))
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val checkedThumb = checkIcon as (Composer, Int) -> Any?
}

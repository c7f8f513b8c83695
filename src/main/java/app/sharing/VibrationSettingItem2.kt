/*
 * Draws one settings list row for the vibrate-during-injury option. It is exposed as a plain
 * Function3, so a lazy list can call it with its scope, composer and change flags. The composable
 * body lives in the content lambda, and invoke only forwards its three arguments to it. The shared
 * vibrationEnabled state drives both the switch position and the thumb icon, and the row's click
 * handler changes it through viewModel. Because the state is read during composition, the row
 * redraws when the value flips.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R

// Settings row: title and subtitle on the left, a switch on the right; tapping the row toggles the setting.
class VibrationSettingItem2(private val viewModel: AuthViewModel, private val vibrationEnabled: MutableState<Boolean>, private val context: Context) : Function3<LazyItemScope, Composer, Int, Unit> {
        /**
         * Content is a val, so every call to invoke reuses the same lambda. Its receiver is the
         * LazyItemScope that the list supplies.
         */
        private val content: @Composable LazyItemScope.() -> Unit = {
            // A row click flips vibrationEnabled and saves it as the vibrate-on-injury setting
            // (ToggleAction 3), so the switch shows the new value.
            Row(
                modifier = Modifier.fillMaxWidth(1f)
                    .defaultMinSize(minHeight = 40.dp)
                    .clickable(onClick = ToggleAction(viewModel, vibrationEnabled, 3) as () -> Unit),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the switch leaves over. Long
                // labels then wrap instead of pushing the switch off the row.
                Column(
                    modifier = Modifier.fillMaxWidth(1f)
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp)
                        .weight(1f),
                ) {
                    val labelText = stringResource(R.string.mobile_settings_vibration_during_injury)
                    // The title uses 20sp onSurface text, 2sp larger than the subtitle below it.
                    val primaryLabelStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                    )
                    Text(
                        text = labelText,
                        modifier = Modifier.fillMaxWidth(1f),
                        style = primaryLabelStyle,
                    )
                    val subtitleMessage = stringResource(R.string.mobile_settings_vibration_during_injury_subtitle)
                    // The subtitle uses the dimmer onSurfaceVariant color at 18sp to set it apart
                    // from the title.
                    val mutedValueStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 18.sp,
                    )
                    Text(
                        text = subtitleMessage,
                        modifier = Modifier.fillMaxWidth(1f),
                        style = mutedValueStyle,
                    )
                }
                // onCheckedChange is null, so the switch takes no input of its own and only
                // mirrors vibrationEnabled; toggling goes through the row's clickable.
                // Accessibility properties come from OnOffSemantics for the same state.
                // mergeDescendants is false, so the switch keeps its own semantics node.
                Switch(
                    checked = vibrationEnabled.value,
                    onCheckedChange = null,
                    modifier = Modifier.padding(vertical = 8.dp)
                        .padding(horizontal = 16.dp)
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                OnOffSemantics(
                                    context = context,
                                    state = vibrationEnabled, index = 0,
                                )(this)
                            },
                        ),
                    thumbContent = if (vibrationEnabled.value) {
                        // The thumb shows an icon only while vibration is on. With null, the
                        // switch draws a bare thumb.
                        TemplateScreenComposables.composableThree as @Composable () -> Unit
                    } else null,
                    colors = SwitchDefaults.colors(),
                )
            }
        }

        // A composable lambda compiles to a function taking the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
            (content as ComposableLambda).invoke(scope, composer, changed)
        }
    }

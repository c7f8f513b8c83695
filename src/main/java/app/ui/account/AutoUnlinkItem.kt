/*
 * Draws one lazy-list row with a title, a subtitle and a switch that shows autoUnlinkEnabled, and
 * dims and disables it once stepState reaches 2. The switch has no change handler of its own, so a
 * tap on the row goes to the clickable's StateClickAction, built from the same stepState and
 * autoUnlinkEnabled objects. The switch also carries semantics from a ContextStateCallback built
 * from the context and autoUnlinkEnabled. The state objects belong to the caller and are only read
 * here, so each recomposition shows their current values.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * Reading stepState.intValue and autoUnlinkEnabled.value inside invoke makes the row recompose
 * whenever either of these caller-owned states changes.
 */
class AutoUnlinkItem(
    private val stepState: MutableIntState,
    private val autoUnlinkEnabled: MutableState<Boolean>,
    private val context: Context
) {
    /**
     * As an operator invoke, an instance is called like a function with the LazyItemScope of the
     * item it fills.
     */
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        with(lazyListScope) {
            // AutoUnlink switch row
            Row(
                modifier          = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 40.dp)
                    .clickable (
                        onClick = remember {
                            // remember without keys builds this action on first composition and
                            // keeps the same instance on recomposition, so the modifier does not
                            // get a new click handler each time.
                            StateClickAction(
                                stepState,
                                autoUnlinkEnabled,
                                7
                            )
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val titleText = stringResource(id = R.string.mobile_account_tv_settings_auto_unlink_label)
                // Steps below 2 use full onSurface, and from 2 on the title drops to 45% alpha, in
                // step with the switch, whose enabled flag uses the same test; step 1 gives full
                // color and step 2 gives the dimmed one.
                val titleColor = if (stepState.intValue < 2) {
                    MaterialTheme.colorScheme.onSurface
                } else
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f)


                // weight(1f) gives the text column the width left after the switch is measured, so
                // long labels wrap instead of pushing the switch off the row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = titleText,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = titleColor,
                            fontSize = 20.sp,
                        ),
                    )
                    val subTitleText = stringResource(id = R.string.mobile_account_tv_settings_auto_unlink_label_subtitle)
                    val subTitleColor = if (stepState.intValue < 2) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
                    Text(
                        text = subTitleText,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = subTitleColor,
                            fontSize = 18.sp,
                        ),
                    )


                }
                // With onCheckedChange null the Material 3 switch takes no input itself and only
                // shows state, and toggling comes from the row's clickable.
                Switch(
                    checked = autoUnlinkEnabled.value,
                    onCheckedChange = null,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(horizontal = 16.dp)
                        .semantics(properties = remember(context) {
                            // Keyed on context, so this semantics object is rebuilt only when the
                            // context changes.
                            ContextStateCallback(
                                context,
                                autoUnlinkEnabled,
                                13
                            )
                        }),
                    thumbContent = if (autoUnlinkEnabled.value) {
                        {
                            // The check mark is drawn in the thumb only while the switch is on,
                            // and the null branch leaves the default thumb;
                            // SwitchDefaults.IconSize keeps the icon inside the thumb.
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier.size(SwitchDefaults.IconSize)
                            )
                        }
                    } else {
                        null
                    },
                    enabled = (stepState.intValue < 2),
                    colors = SwitchDefaults.colors()
                )
            }
        }
    }
}

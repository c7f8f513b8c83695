/*
 * Shows a full-screen result message with a large icon, the message text and optional confirm or
 * second-button actions, laid out as a centred column in portrait or as an icon column beside a
 * text column otherwise. The caller owns three MutableState values that this code reads and
 * writes: iconAnimationAtEnd drives the animated icon, doNotAskAgainState holds the switch choice,
 * and isShownState is cleared by either button. Both orientation branches build the same icon,
 * tint, text, switch and buttons. Each button first sets isShownState to false and then passes the
 * current switch value to its callback.
 */
package app.match.ui

import app.ui.util.ComposeUtils.Companion.drawModified as ScreenBackground
import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor
import nl.lanlano.whistle.R
import app.card.VibrationPatterns.themeColors as colors

/**
 * Icon choice goes by precedence: shouldShowCheckmarkIcon wins over shouldShowCardIcon, and with
 * neither set the cancel icon is shown. shouldShowActions gates the switch row and the button row
 * together. When shouldShowCardIcon is true, iconTintIdx must be a valid index into colors, and
 * that entry must be a colour string Color.parseColor accepts; otherwise composition throws.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
internal fun MobileMessageContent(
    configuration: Configuration,
    shouldShowCheckmarkIcon: Boolean,
    shouldShowCardIcon: Boolean,
    iconTintIdx: Int,
    message: String,
    shouldShowActions: Boolean,
    shouldShowDoNotAskAgainCheckbox: Boolean,
    iconAnimationAtEnd: MutableState<Boolean>,
    context: Context,
    doNotAskAgainState: MutableState<Boolean>,
    shouldShowSecondButton: Boolean,
    isShownState: MutableState<Boolean>,
    onDismissRequest: (Boolean) -> Unit,
    onConfirmRequest: (Boolean) -> Unit,
    secondButtonTextResource: String,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(Modifier.fillMaxSize(), { _: Any? -> } as Function1<*, *>, currentComposer, 6)
        // Only ORIENTATION_PORTRAIT takes the column layout. Landscape, square and undefined
        // orientations all fall through to the side-by-side layout below.
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            // Centred in the Box. The 16dp side padding keeps the full-width text and rows off the
            // screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both animated icons use iconAnimationAtEnd.value as the target state, so turning
                // it from false to true animates toward the end frame. The card icon is a static
                // painter and ignores that state.
                val iconPainter: Painter = when {
                    shouldShowCheckmarkIcon -> rememberAnimatedVectorPainter(
                        AnimatedImageVector.animatedVectorResource(R.drawable.ic_checkmarkcircle_anim),
                        iconAnimationAtEnd.value,
                    )
                    shouldShowCardIcon -> painterResource(R.drawable.ic_card)
                    else -> rememberAnimatedVectorPainter(
                        AnimatedImageVector.animatedVectorResource(R.drawable.ic_cancel_anim),
                        iconAnimationAtEnd.value,
                    )
                }

                // Follows the same precedence as the painter, so the spoken description always
                // matches the icon drawn.
                val iconContentDescription = when {
                    shouldShowCheckmarkIcon -> stringResource(R.string.mobile_message_checkmark_icon_description)
                    shouldShowCardIcon -> stringResource(R.string.mobile_message_card_icon_description)
                    else -> stringResource(R.string.mobile_message_cancel_icon_description)
                }

                // The tint depends only on shouldShowCardIcon, not on which painter was chosen.
                // With both flags true, the checkmark is drawn and still gets the tint. The
                // animated icons otherwise keep their own colours because the filter is null.
                val iconTint = if (shouldShowCardIcon) {
                    ColorFilter.tint(ComposeColor(Color.parseColor(colors[iconTintIdx])))
                } else {
                    null
                }
                // Fixed 150dp square regardless of orientation.
                Image(
                    painter = iconPainter,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(150.dp),
                    colorFilter = iconTint,
                )

                // Plays the icon animation once the content is shown
                LaunchedEffect(Unit) {
                    // Runs once each time this branch enters composition. Because the flag is
                    // owned by the caller, if it is already true on first composition the painter
                    // starts at its end state and nothing visibly animates.
                    iconAnimationAtEnd.value = true
                }

                // fillMaxWidth with TextAlign.Center centres each line across the column. The
                // colour is fixed to white rather than taken from the theme.
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = ComposeColor.White, fontSize = 24.sp),
                )

                // With shouldShowActions false, only the icon and message appear and neither
                // callback can be reached from this content.
                if (shouldShowActions) {
                    // Shown only together with the actions, so the switch value always has a
                    // button to carry it to a callback.
                    if (shouldShowDoNotAskAgainCheckbox) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the label the space left after the Switch is
                            // measured, which pushes the Switch to the row's end.
                            Text(
                                text = stringResource(R.string.generic_do_not_ask_again),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 20.sp,
                                ),
                            )
                            // Writes straight into the caller's state, so the value a button later
                            // reports is whatever the switch shows at click time.
                            Switch(
                                checked = doNotAskAgainState.value,
                                onCheckedChange = { doNotAskAgainState.value = it },
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .semantics {
                                        // The semantics block is not a composable scope, so
                                        // stringResource cannot be called here. The same text is
                                        // read through context.getString instead.
                                        contentDescription = context.getString(R.string.generic_do_not_ask_again)
                                    },
                                thumbContent = if (doNotAskAgainState.value) {
                                    {
                                        // The check mark inside the thumb appears only while the
                                        // switch is on, sized with the library's standard switch
                                        // icon size.
                                        Icon(
                                            imageVector = Icons.Filled.Check,
                                            contentDescription = null,
                                            modifier = Modifier.size(SwitchDefaults.IconSize),
                                        )
                                    }
                                } else {
                                    // A null thumbContent leaves the thumb empty when the switch
                                    // is off.
                                    null
                                },
                                colors = SwitchDefaults.colors(),
                            )
                        }
                    }

                    // Buttons are packed to the right, with 24dp kept clear at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(end = 24.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // The second button reports through onDismissRequest with the same switch
                        // value the confirm button would pass.
                        if (shouldShowSecondButton) {
                            // isShownState is set to false before the callback runs, so the caller
                            // sees the content marked hidden even if its callback reads that
                            // state.
                            TextButton(onClick = {
                                isShownState.value = false
                                onDismissRequest(doNotAskAgainState.value)
                            }) {
                                // secondButtonTextResource is shown as given, with no resource
                                // lookup.
                                Text(secondButtonTextResource)
                            }
                        }

                        // The confirm button is always present whenever actions are shown. Its
                        // 24dp start padding keeps a gap from the second button and remains even
                        // when that button is absent.
                        TextButton(
                            onClick = {
                                isShownState.value = false
                                onConfirmRequest(doNotAskAgainState.value)
                            },
                            modifier = Modifier.padding(start = 24.dp),
                        ) {
                            // Label comes from resources, unlike the second button's text passed
                            // in by the caller.
                            Text(stringResource(R.string.generic_confirm))
                        }
                    }
                }
            }
        } else {
            // Non-portrait layout: the icon column and the text column sit side by side, centred
            // both ways within 24dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // End alignment pushes the icon toward the text column. The 24dp end padding sets
                // the gap between them.
                Column(
                    modifier = Modifier.padding(end = 24.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Same painter choice and precedence as the portrait branch, so both
                    // orientations show the same icon for the same flags.
                    val iconPainter: Painter = when {
                        shouldShowCheckmarkIcon -> rememberAnimatedVectorPainter(
                            AnimatedImageVector.animatedVectorResource(R.drawable.ic_checkmarkcircle_anim),
                            iconAnimationAtEnd.value,
                        )
                        shouldShowCardIcon -> painterResource(R.drawable.ic_card)
                        else -> rememberAnimatedVectorPainter(
                            AnimatedImageVector.animatedVectorResource(R.drawable.ic_cancel_anim),
                            iconAnimationAtEnd.value,
                        )
                    }

                    // Same precedence as the painter above, keeping the description in step with
                    // the icon.
                    val iconContentDescription = when {
                        shouldShowCheckmarkIcon -> stringResource(R.string.mobile_message_checkmark_icon_description)
                        shouldShowCardIcon -> stringResource(R.string.mobile_message_card_icon_description)
                        else -> stringResource(R.string.mobile_message_cancel_icon_description)
                    }

                    // Same tint rule and same iconTintIdx precondition as in portrait.
                    val iconTint = if (shouldShowCardIcon) {
                        ColorFilter.tint(ComposeColor(Color.parseColor(colors[iconTintIdx])))
                    } else {
                        null
                    }
                    Image(
                        painter = iconPainter,
                        contentDescription = iconContentDescription,
                        modifier = Modifier.size(150.dp),
                        colorFilter = iconTint,
                    )

                    // Plays the icon animation once the content is shown
                    LaunchedEffect(Unit) {
                        // Because this effect sits in the other branch, rotating the device brings
                        // it into composition again and it runs again. By then the flag is
                        // normally already true.
                        iconAnimationAtEnd.value = true
                    }
                }

                // fillMaxWidth(0.7f) takes 70% of the width the Row offers this column, leaving
                // space for the icon column beside it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .padding(start = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Start alignment of the column does not move this text: it fills the column
                    // width and is centred by TextAlign.Center.
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = ComposeColor.White, fontSize = 24.sp),
                    )

                    // Same gating as portrait: no actions means no switch and no buttons.
                    if (shouldShowActions) {
                        // The switch row only appears when the button row does.
                        if (shouldShowDoNotAskAgainCheckbox) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(R.string.generic_do_not_ask_again),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    style = TextStyle(
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 20.sp,
                                    ),
                                )
                                // Same behaviour as the portrait switch, writing into the shared
                                // doNotAskAgainState, so the choice survives a change of
                                // orientation.
                                Switch(
                                    checked = doNotAskAgainState.value,
                                    onCheckedChange = { doNotAskAgainState.value = it },
                                    modifier = Modifier
                                        .padding(vertical = 8.dp)
                                        .semantics {
                                            // Uses context.getString for the same reason as in
                                            // portrait: the semantics block is not composable.
                                            contentDescription = context.getString(R.string.generic_do_not_ask_again)
                                        },
                                    thumbContent = if (doNotAskAgainState.value) {
                                        {
                                            Icon(
                                                imageVector = Icons.Filled.Check,
                                                contentDescription = null,
                                                modifier = Modifier.size(SwitchDefaults.IconSize),
                                            )
                                        }
                                    } else {
                                        null
                                    },
                                    colors = SwitchDefaults.colors(),
                                )
                            }
                        }

                        // Right-aligned inside the narrower text column, with the same 24dp end
                        // inset as portrait.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .padding(end = 24.dp),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            if (shouldShowSecondButton) {
                                // Same order as portrait: hide first, then report the switch value
                                // through onDismissRequest.
                                TextButton(onClick = {
                                    isShownState.value = false
                                    onDismissRequest(doNotAskAgainState.value)
                                }) {
                                    Text(secondButtonTextResource)
                                }
                            }

                            // Confirm likewise clears isShownState before calling onConfirmRequest
                            // with the switch value.
                            TextButton(
                                onClick = {
                                    isShownState.value = false
                                    onConfirmRequest(doNotAskAgainState.value)
                                },
                                modifier = Modifier.padding(start = 24.dp),
                            ) {
                                Text(stringResource(R.string.generic_confirm))
                            }
                        }
                    }
                }
            }
        }
    }
}

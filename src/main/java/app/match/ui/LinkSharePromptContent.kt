/*
 * Shows a full-screen black prompt that asks the user about link or share behaviour, with an
 * animated icon, a title, a "do not ask again" switch and two buttons. The layout is chosen from
 * the configuration's orientation: portrait stacks everything in one column, and any other
 * orientation puts the icon beside a column of text and controls. The two branches repeat the same
 * icon, switch and buttons, so a change in one branch usually has to be made in the other too. All
 * state lives in MutableState objects owned by the caller. The composable reads and writes that
 * state, and reports the user's choice through the two callbacks.
 */
package app.match.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * Caller-owned states: animationAtEnd drives the icon animation, doNotAskAgain backs the switch,
 * and showPrompt is set to false by either button. Each callback receives the switch value at the
 * moment of the tap. For example, switching on and then tapping "No thanks" calls
 * onNoThanks(true).
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun LinkSharePromptContent(
    configuration: Configuration,
    isLink: Boolean,
    title: String,
    animationAtEnd: MutableState<Boolean>,
    context: Context,
    doNotAskAgain: MutableState<Boolean>,
    showPrompt: MutableState<Boolean>,
    onNoThanks: (Boolean) -> Unit,
    onEnableSharing: (Boolean) -> Unit,
) {
    // Children of the Box are drawn in order, so the Canvas added first sits behind all the prompt
    // content.
    Box(Modifier.fillMaxSize()) {
        // Full-screen backdrop behind the prompt
        Canvas(Modifier.fillMaxSize()) {
            // drawRect with no size or offset covers the whole canvas, which fills the screen
            // through fillMaxSize.
            drawRect(Color.Black)
        }

        // Only ORIENTATION_PORTRAIT takes this branch. Landscape and any other value, including
        // undefined, use the side-by-side layout below.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: everything stacked in one centered column
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The painter shows the start of the animated vector while animationAtEnd is
                // false. It animates toward the end when the value turns true. isLink picks which
                // of the two drawables is shown.
                Image(
                    painter = rememberAnimatedVectorPainter(
                        AnimatedImageVector.animatedVectorResource(
                            if (isLink) R.drawable.ic_horloge_link_anim else R.drawable.ic_horloge_share_anim
                        ),
                        animationAtEnd.value,
                    ),
                    contentDescription = stringResource(R.string.mobile_message_questionmark_icon_description),
                    modifier = b_2.d(Modifier.size(150.dp)),
                )
                // LaunchedEffect(Unit) runs once each time this branch enters composition. It sets
                // the flag after the first frame, so the painter first draws the start state and
                // then animates. If the caller's state is already true, nothing changes, and the
                // animation does not play from the start again.
                LaunchedEffect(Unit) {
                    animationAtEnd.value = true
                }

                // fillMaxWidth together with TextAlign.Center centres each wrapped line of the
                // title across the column's width.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color.White, fontSize = 24.sp),
                )

                // "Don't ask again" toggle row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the label all the row width the switch does not need, which
                    // pushes the switch to the trailing edge.
                    Text(
                        text = stringResource(R.string.generic_do_not_ask_again),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        style = TextStyle(color = Color.White, fontSize = 20.sp),
                    )
                    // The switch is fully controlled: it shows doNotAskAgain.value and only
                    // changes when onCheckedChange writes that state, which triggers
                    // recomposition.
                    Switch(
                        checked = doNotAskAgain.value,
                        onCheckedChange = { doNotAskAgain.value = it },
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .semantics {
                                // The semantics block is not a composable scope, so the label is
                                // read through context.getString instead of stringResource.
                                contentDescription = context.getString(R.string.generic_do_not_ask_again)
                                // ToggleableState(Boolean) maps true to On and false to Off, so
                                // the accessibility state follows the switch value.
                                toggleableState = ToggleableState(doNotAskAgain.value)
                            },
                        thumbContent = if (doNotAskAgain.value) {
                            {
                                // The check icon is sized with SwitchDefaults.IconSize so that it
                                // fits inside the thumb.
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(SwitchDefaults.IconSize),
                                )
                            }
                        } else {
                            // With a null thumbContent the unchecked switch draws its plain thumb
                            // with no icon.
                            null
                        },
                        colors = SwitchDefaults.colors(),
                    )
                }

                // Buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(end = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // showPrompt is cleared before the callback runs, so the prompt is already
                    // marked hidden even if onNoThanks changes showPrompt or throws.
                    TextButton(
                        onClick = {
                            showPrompt.value = false
                            onNoThanks(doNotAskAgain.value)
                        },
                        modifier = Modifier,
                    ) {
                        // This label is a literal string, unlike the other texts, which come from
                        // string resources.
                        Text(text = "No thanks")
                    }
                    // The 24dp start padding spaces this button from "No thanks". The row's
                    // Arrangement.End keeps both buttons against the trailing edge.
                    TextButton(
                        onClick = {
                            showPrompt.value = false
                            onEnableSharing(doNotAskAgain.value)
                        },
                        modifier = Modifier.padding(start = 24.dp),
                    ) {
                        // Same ordering as the other button: hide first, then report the switch
                        // value through onEnableSharing.
                        Text(text = "Enable sharing")
                    }
                }
            }
        } else {
            // Landscape: animation on the left, text and controls on the right
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Alignment.End keeps the icon flush against the text column. The end padding sets
                // the gap between the two columns.
                Column(
                    modifier = Modifier.padding(end = 24.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Same painter setup as in portrait. The landscape branch has its own painter
                    // instance, which reads the shared animationAtEnd flag.
                    Image(
                        painter = rememberAnimatedVectorPainter(
                            AnimatedImageVector.animatedVectorResource(
                                if (isLink) R.drawable.ic_horloge_link_anim else R.drawable.ic_horloge_share_anim
                            ),
                            animationAtEnd.value,
                        ),
                        contentDescription = stringResource(R.string.mobile_message_questionmark_icon_description),
                        modifier = b_2.d(Modifier.size(150.dp)),
                    )
                    // This is a separate effect from the portrait one. It fires when the landscape
                    // branch first composes, for example after a rotation.
                    LaunchedEffect(Unit) {
                        animationAtEnd.value = true
                    }
                }

                // The start padding is added after Y_2.p(200f, 400f) in the modifier chain.
                Column(
                    modifier = Y_2.p(200f, 400f).padding(start = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The column aligns its children to Start, but fillMaxWidth with
                    // TextAlign.Center still centres the title text within the column.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = Color.White, fontSize = 24.sp),
                    )

                    // "Don't ask again" toggle row
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Same weight(1f) arrangement as in portrait, so the switch sits at the
                        // right end of this narrower column.
                        Text(
                            text = stringResource(R.string.generic_do_not_ask_again),
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            style = TextStyle(color = Color.White, fontSize = 20.sp),
                        )
                        // Mirrors the portrait switch. Both switches read and write the same
                        // doNotAskAgain state, so the value carries over across rotation.
                        Switch(
                            checked = doNotAskAgain.value,
                            onCheckedChange = { doNotAskAgain.value = it },
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .semantics {
                                    // Read through context.getString for the same reason as in
                                    // portrait, because semantics blocks cannot call
                                    // stringResource.
                                    contentDescription = context.getString(R.string.generic_do_not_ask_again)
                                    toggleableState = ToggleableState(doNotAskAgain.value)
                                },
                            thumbContent = if (doNotAskAgain.value) {
                                {
                                    // The check icon appears only while the switch is on.
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null,
                                        modifier = Modifier.size(SwitchDefaults.IconSize),
                                    )
                                }
                            } else {
                                // null leaves the unchecked thumb without an icon.
                                null
                            },
                            colors = SwitchDefaults.colors(),
                        )
                    }

                    // Buttons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(end = 24.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // Clears showPrompt and then passes the current switch value, exactly as
                        // the portrait "No thanks" button does.
                        TextButton(
                            onClick = {
                                showPrompt.value = false
                                onNoThanks(doNotAskAgain.value)
                            },
                            modifier = Modifier,
                        ) {
                            // Literal label duplicated from the portrait branch, so a wording
                            // change must be made in both places.
                            Text(text = "No thanks")
                        }
                        // Clears showPrompt and then reports the switch value through
                        // onEnableSharing, matching the portrait branch.
                        TextButton(
                            onClick = {
                                showPrompt.value = false
                                onEnableSharing(doNotAskAgain.value)
                            },
                            modifier = Modifier.padding(start = 24.dp),
                        ) {
                            // Literal label, also duplicated in the portrait branch.
                            Text(text = "Enable sharing")
                        }
                    }
                }
            }
        }
    }
}

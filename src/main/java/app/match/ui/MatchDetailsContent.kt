/*
 * Lays out a full-screen form with an icon, a title, two side-by-side single-line fields for a
 * name and a club, and a Confirm button, writing all input straight into MutableState holders the
 * caller owns. The fields pass focus to each other through the two FocusRequesters: typing in the
 * name field moves focus to the club field, and backspace in the club field moves it back. A club
 * edit that leaves both fields non-empty confirms at once, just as the button does. Both confirm
 * paths write target into selectedState, then call onConfirm, then onDismiss. Every edit clears
 * errorState, which this code never sets or shows.
 */
package app.match.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.util.ComposeUtils.Companion.drawModified
import androidx.compose.runtime.currentComposer
import nl.lanlano.whistle.R

/**
 * Callers own every state holder passed in; this composable reads and writes them but never
 * creates or resets nameState, clubState or selectedState, so clearing the form between uses is up
 * to the caller.
 */
@Composable
fun MatchDetailsContent(
    title: String,
    nameFocusRequester: FocusRequester,
    nameState: MutableState<String>,
    clubFocusRequester: FocusRequester,
    clubState: MutableState<String>,
    errorState: MutableState<String>,
    selectedState: MutableState<String>,
    target: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        drawModified(Modifier.fillMaxSize(), { _: Any? -> } as Function1<*, *>, currentComposer, 6)

        // imePadding pads the column by the soft keyboard's height, so the centred fields stay
        // visible above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .align(Alignment.Center)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A height of 150dp with aspectRatio 1 gives a 150 by 150 square, tinted white
            // whatever colours the drawable has.
            Image(
                painter = painterResource(R.drawable.ic_tv),
                contentDescription = stringResource(R.string.mobile_message_checkmark_icon_description),
                modifier = Modifier
                    .height(150.dp)
                    .aspectRatio(1f),
                colorFilter = ColorFilter.tint(Color.White)
            )

            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color.White, fontSize = 24.sp)
            )

            // Weights 3, 0.5 and 3 split the row's width, after its 8dp side padding, into 3/6.5
            // (about 46%) for each field and about 8% for the divider between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .weight(3f)
                        .alignByBaseline()
                ) {
                    OutlinedTextField(
                        value = nameState.value,
                        onValueChange = { value ->
                            nameState.value = value
                            errorState.value = ""
                            if (value.isNotEmpty() && clubState.value.isEmpty()) {
                                // Focus jumps only while the club is still empty, so typing "A"
                                // into an empty name moves the cursor to the club field after one
                                // character. Once the club has text, name edits stay in this field
                                // and never confirm, because only club edits check for both
                                // values.
                                clubFocusRequester.requestFocus()
                            }
                        },
                        modifier = Modifier.focusRequester(nameFocusRequester),
                        textStyle = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { clubFocusRequester.requestFocus() }),
                        singleLine = true,
                        maxLines = 1
                    )
                }
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 3.dp)
                        .weight(0.5f),
                    thickness = 3.dp,
                    color = Color.White
                )
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .weight(3f)
                ) {
                    // No KeyboardActions are given here, so this field confirms only through the
                    // edit check below, not through its Done key.
                    OutlinedTextField(
                        value = clubState.value,
                        onValueChange = { value ->
                            clubState.value = value
                            errorState.value = ""
                            if (nameState.value.isNotEmpty() && value.isNotEmpty()) {
                                // With name "A", the first character typed into the club confirms
                                // and dismisses at once. selectedState is written before onConfirm
                                // so the callback can read target, and onDismiss runs last.
                                selectedState.value = target
                                onConfirm()
                                onDismiss()
                            }
                        },
                        modifier = Modifier
                            .focusRequester(clubFocusRequester)
                            // Backspace moves the focus back to the first field
                            .onKeyEvent { event ->
                                if (event.key == Key.Backspace && nameState.value.isNotEmpty()) {
                                    nameFocusRequester.requestFocus()
                                    // Returning true consumes the backspace so it doesn't also
                                    // delete club text. With an empty name the handler returns
                                    // false and the key reaches the field as usual.
                                    true
                                } else {
                                    false
                                }
                            },
                        textStyle = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        maxLines = 1
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(end = 24.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The button confirms without checking either field, so it works even when both
                // are empty. It keeps the same order as the club-field path: selectedState, then
                // onConfirm, then onDismiss.
                Button(
                    onClick = {
                        errorState.value = ""
                        selectedState.value = target
                        onConfirm()
                        onDismiss()
                    },
                    modifier = Modifier.padding(start = 24.dp)
                ) {
                    Text(text = "Confirm")
                }
            }
        }
    }
}

/*
 * Renders a scrollable feedback form that comes before account deletion: a title, the account
 * email, a question, seven switch rows and a Done button. Every piece of state is a MutableState
 * passed in by whoever builds the class, so selections made here live outside this class and
 * survive recomposition. Each option row reads and flips one of the seven flags. The Done button's
 * click handler is an EmailMatchAction built from those same state objects and the two view
 * models. The content is an invoke operator on ColumnScope, so it can only be called where a
 * ColumnScope receiver is in scope.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.components.ActionButton
import nl.lanlano.whistle.R

/**
 * The seven option flags map in order to the option1 through option7 string resources.
 * otherReasonState and submitErrorState are never read by this UI; they are only handed to
 * EmailMatchAction.
 */
class DeleteAccountFeedbackSheet (
    val accountViewModel: AuthViewModel,
    val navController: MatchViewModel,
    val emailState: MutableState<String>,
    val option1Selected: MutableState<Boolean>,
    val context: Context,
    val option2Selected: MutableState<Boolean>,
    val option3Selected: MutableState<Boolean>,
    val option4Selected: MutableState<Boolean>,
    val option5Selected: MutableState<Boolean>,
    val option6Selected: MutableState<Boolean>,
    val option7Selected: MutableState<Boolean>,
    val otherReasonState: MutableState<Boolean>,
    val submitErrorState: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // rememberScrollState keeps the scroll offset across recompositions. The form has over a
        // dozen children, so on a short sheet the lower rows and the button are reached by
        // scrolling.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.mobile_account_security_deleteaccount_feedback_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp
                )
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            )

            // The email is passed as a format argument to the string resource. Reading
            // emailState.value here means the text recomposes whenever that state changes.
            Text(
                text = stringResource(
                    R.string.mobile_account_security_deleteaccount_feedback_emailconfirmation,
                    emailState.value
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                    fontSize = 16.sp
                )
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            )

            Text(
                text = stringResource(R.string.mobile_account_security_deleteaccount_feedback_question),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = stringResource(R.string.mobile_account_security_deleteaccount_feedback_heading),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                    fontSize = 16.sp
                )
            )

            // The thumb icon is chosen during composition. A true flag passes a lambda that draws
            // a blue check, and a false flag passes null for a plain thumb. For example,
            // option1Selected starts false, a tap on the row sets it true, and the next
            // recomposition swaps in the check icon. The six rows below repeat this pattern for
            // their own flags.
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option1),
                selected = option1Selected,
                icon = if (option1Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option2),
                selected = option2Selected,
                icon = if (option2Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option3),
                selected = option3Selected,
                icon = if (option3Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option4),
                selected = option4Selected,
                icon = if (option4Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option5),
                selected = option5Selected,
                icon = if (option5Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option6),
                selected = option6Selected,
                icon = if (option6Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )
            OptionRow(
                label = stringResource(R.string.mobile_account_security_deleteaccount_feedback_option7),
                selected = option7Selected,
                icon = if (option7Selected.value) {
                    {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Selected",
                            tint = Color.Blue
                        )
                    }
                } else null
            )

            // isLoading and isSecondary are fixed at false, so this button never shows a loading
            // state however long the action takes.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .padding(bottom = 20.dp),
                text = stringResource(R.string.generic_done),
                icon = R.drawable.ic_save,
                isLoading = false,
                isSecondary = false,
                onClick = remember(accountViewModel, navController) {
                    // remember is keyed only on the two view models, so one action is built and
                    // reused until either of them changes identity. The other arguments are state
                    // objects rather than their values. Toggling an option changes a value, not an
                    // object, so it never causes a new action to be built. The argument order
                    // differs from the constructor: the two flags otherReasonState and
                    // submitErrorState come first.
                    EmailMatchAction(
                        otherReasonState,
                        submitErrorState,
                        accountViewModel,
                        navController,
                        emailState,
                        option1Selected,
                        option2Selected,
                        option3Selected,
                        option4Selected,
                        option5Selected,
                        option6Selected,
                        option7Selected
                    )
                }
            )
        }
    }

    /**
     * Draws one label-and-switch line that flips the given flag. The icon parameter is passed
     * straight to the switch thumb, and null means no thumb content.
     */
    @Composable
    private fun OptionRow(
        label: String,
        selected: MutableState<Boolean>,
        icon: @Composable (() -> Unit)? = null
    ) {
        // The whole row toggles the option; the switch itself only shows the state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable { selected.value = !selected.value },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the row width the switch does not use. A long label
            // therefore wraps instead of pushing the switch off screen.
            Text(
                label,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp
                )
            )
            // With onCheckedChange set to null, the switch handles no input. Taps on it fall
            // through to the row's clickable, so each tap flips the flag exactly once instead of
            // being handled twice.
            Switch(
                checked = selected.value,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp)
                    .semantics {
                        // A switch with a null onCheckedChange exposes no toggle semantics of its
                        // own. This line and the next add the label and the on or off state, so
                        // accessibility services can still announce the option.
                        contentDescription = label
                        // ToggleableState(Boolean) maps true to On and false to Off. This keeps
                        // the announced state in step with selected.value on every recomposition.
                        toggleableState = ToggleableState(selected.value)
                    },
                thumbContent = icon,
                colors = SwitchDefaults.colors()
            )
        }
    }
}

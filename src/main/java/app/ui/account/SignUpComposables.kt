/*
 * Builds a Compose sign-up form and starts registration through AuthViewModel. The form collects
 * first and last name, a country, an email address and, unless passkey sign-up was chosen, a
 * password typed twice. Every field value and every error or progress flag lives in a remembered
 * MutableState inside SignUpScreen. Field callbacks update these states and recompute whether the
 * sign-up button is enabled. Pressing the button revalidates all fields, sets flags describing the
 * request in flight and calls signUp. Each change of the preferences' uiState restarts an effect
 * that hands these states to SignUpResultHandler, and the PIN and error dialogs appear when their
 * visibility flags turn true.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Country
import app.prefs.AppPreferences
import androidx.credentials.CredentialManager
import androidx.activity.compose.BackHandler as BackPressHandler
import app.store.CountryStore
import app.ui.components.ActionButton
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.PinDialog
import app.match.ui.ClubUtils
import app.match.ui.ClubUtils.countries as countryList

/**
 * Groups the sign-up composables with small helpers that read or write a MutableState; the object
 * declares no properties of its own.
 */
object SignUpComposables {
    /**
     * Shows a read-only field with the selected country's name and a menu listing the given
     * countries. Picking an entry writes the caller's selectedCountry, stores it in
     * CountryStore.lastCountry, sets saveButtonEnabled to true and closes the menu. The
     * open/closed flag is local remembered state, so it resets when the dropdown leaves
     * composition. With an empty countries list the menu never opens. The opt-in is needed for
     * ExposedDropdownMenuBox and menuAnchor.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CountryDropdown(
        modifier: Modifier,
        countries: List<Country>,
        selectedCountry: MutableState<Country?>,
        saveButtonEnabled: MutableState<Boolean>
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            var expanded by remember { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Expansion requests are ignored while the list is empty, so an empty menu is
                // never shown; closing still works through onDismissRequest and item clicks.
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { if (countries.isNotEmpty()) expanded = it },
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Typed input is discarded (no-op onValueChange, readOnly), so the selection
                    // changes only through menu items; a null selection displays an empty string.
                    // menuAnchor positions the menu against this field.
                    OutlinedTextField(
                        value = selectedCountry.value?.country.orEmpty(),
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth()
                    )
                    // Dismissing by tapping outside or pressing back only collapses the menu and
                    // leaves the selection unchanged.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Writing CountryStore.lastCountry is what lets SignUpScreen's
                        // LaunchedEffect(CountryStore) restore this choice the next time the
                        // screen is composed.
                        countries.forEach { country ->
                            DropdownMenuItem(
                                text = { Text(country.country) },
                                onClick = {
                                    selectedCountry.value = country
                                    CountryStore.lastCountry = country
                                    saveButtonEnabled.value = true
                                    expanded = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Renders the sign-up form and owns all of its state. initialEmail prefills the email field
     * only on first composition. A signUpMethod equal to "1" selects passkey mode, where the
     * password fields are hidden and signUp receives a null password; any other value, including
     * null, selects password mode. onNavToSignInScreen is only handed to the result handler, while
     * onNavToOtherOptionsScreen is called by the text button under the form. The button, the
     * result effect and the PIN dialog all share the remembered states declared below.
     */
    @Composable
    fun SignUpScreen(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        navController: NavController?,
        initialEmail: String,
        signUpMethod: String?,
        onNavToSignInScreen: () -> Unit,
        onNavToOtherOptionsScreen: () -> Unit
    ) {
        // Needed for string lookups inside callbacks, where stringResource cannot be called, and
        // for creating the CredentialManager.
        val context: Context = LocalContext.current
        // The uiState of these preferences keys the result effect below, so each new state value
        // starts a fresh run of the result handler.
        val settings: AppPreferences = authViewModel.appDataRepository.appData
        // Tied to this composition, so coroutines the handler launches on it are cancelled when
        // the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Can be null, which is why every hide() call goes through ?.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // Back presses are intercepted and pop the back stack; with a null navController the press
        // is still consumed and nothing happens.
        BackPressHandler { navController?.popBackStack() }

        // The focus requesters drive the keyboard's Next chain: first name, then last name, then
        // email, then password, then password repeat.
        val firstNameFocusRequester = remember { FocusRequester() }
        // Each *Focused flag remembers whether its field held focus, so onFocusChanged validates
        // only on the focused-to-unfocused transition and not on the initial unfocused callback an
        // untouched field receives.
        val firstNameFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
        var firstName: MutableState<String> = remember { mutableStateOf("") }
        var isFirstNameError: MutableState<Boolean> = remember { mutableStateOf(false) }
        val middleNameFocusRequester = remember { FocusRequester() }
        val middleName: MutableState<String> = remember { mutableStateOf("") }
        val lastNameFocusRequester = remember { FocusRequester() }
        val lastNameFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
        var lastName: MutableState<String> = remember { mutableStateOf("") }
        var isLastNameError: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Built once inside remember. The CountryStore effect below replaces it when a last
        // country was stored.
        var selectedCountry: MutableState<Country?> = remember {
            // Flag emoji built from the regional indicator symbols of the country code
            val flag = String(Character.toChars(Character.codePointAt("NL", 0) + 127397)) +
                String(Character.toChars(Character.codePointAt("NL", 1) + 127397))
            mutableStateOf(Country("NL", "Netherlands", "Nederland", "31", flag))
        }
        // Handed to CountryDropdown as saveButtonEnabled, which sets it to true when a country is
        // picked.
        var enabled: MutableState<Boolean> = remember { mutableStateOf(false) }
        val emailFocusRequester = remember { FocusRequester() }
        val emailFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
        // remember has no key, so a later change of initialEmail does not refill the field.
        var email: MutableState<String> = remember { mutableStateOf(initialEmail) }
        var isEmailError: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Kept in state rather than read at render time because the result handler also receives
        // emailErrorHint and isEmailError; each keystroke in the email field restores this default
        // text.
        var emailErrorHint: MutableState<String> =
            remember { mutableStateOf(context.getString(R.string.mobile_signup_email_error_valid)) }
        val passwordFocusRequester = remember { FocusRequester() }
        val passwordFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
        var password: MutableState<String> = remember { mutableStateOf("") }
        var isPasswordVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
        var isPasswordError: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Reset to this same resource string on every password keystroke.
        var passwordErrorHint: MutableState<String> =
            remember { mutableStateOf(context.getString(R.string.mobile_signup_password_error)) }
        val passwordRepeatFocusRequester = remember { FocusRequester() }
        val passwordRepeatFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
        val passwordRepeat: MutableState<String> = remember { mutableStateOf("") }
        val isPasswordRepeatVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isPasswordRepeatError: MutableState<Boolean> = remember { mutableStateOf(false) }
        var passwordErrorHintNotEqual: MutableState<String> =
            remember { mutableStateOf(context.getString(R.string.mobile_signup_password_error_not_equal)) }
        // Starts false, so the button stays disabled until a field callback enables it.
        val isSignUpEnabled: MutableState<Boolean> = remember { mutableStateOf(false) }
        // isSignUpStarted, isPasskeyRequested and isLoading are set by the button; isPinConfirmed
        // is set by the PIN dialog; the result handler receives them all, which lets it tell which
        // request an answer belongs to.
        val isSignUpStarted: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isSignUpFinished: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isPasskeyRequested: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isPinConfirmed: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Handed to the result handler together with the coroutine scope.
        val credentialHelper = CredentialManager.create(context)

        // This function never writes it, so the mode chosen by signUpMethod holds for the screen's
        // lifetime.
        val usePasskey: MutableState<Boolean> = remember { mutableStateOf(signUpMethod == "1") }
        val showErrorDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Starts as the generic message; the result handler receives this state, and the PIN error
        // callback resets it before showing the dialog.
        val unexpectedError: MutableState<String> =
            remember { mutableStateOf(context.resources.getString(R.string.generic_error_unexpected_error)) }
        // Passed to MessageDialog as a Boolean read during composition; it turns true when the PIN
        // dialog reports an error.
        val isErrorShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isPinVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Formatted with an empty argument at first; the result handler receives this state as
        // well.
        val pinMessage: MutableState<String> =
            remember { mutableStateOf(context.getString(R.string.mobile_signup_email_pin_validation, "")) }
        // Supplies PinDialog's code through getPinCode and is also handed to the result handler.
        val pinCode: MutableState<String> = remember { mutableStateOf("1234") }
        // The button sets passwordPending to true in password mode and false in passkey mode;
        // passkeyPending is only passed on to the handler here.
        val passkeyPending: MutableState<Boolean> = remember { mutableStateOf(false) }
        val passwordPending: MutableState<Boolean> = remember { mutableStateOf(false) }

        // A new result from the sign-up coroutines goes through the result router. The flags set
        // with each request (isPasskeyRequested, passwordPending, passkeyPending, isPinConfirmed)
        // tell it which answer came.
        LaunchedEffect(settings.uiState.value) {
            // LaunchedEffect cancels the previous run when the key changes, so only the handler
            // built for the latest uiState is running. It is invoked once with the effect's
            // CoroutineScope.
            SignUpResultHandler(settings, isSignUpStarted, isPasskeyRequested, context, isSignUpEnabled,
                showErrorDialog, passkeyPending, isPinVisible, passwordPending, isPinConfirmed, authViewModel,
                matchViewModel, scope, credentialHelper, selectedCountry, middleName, firstName, lastName, email,
                isLoading, unexpectedError, emailErrorHint, isEmailError, pinCode, pinMessage,
                onNavToSignInScreen).invoke(this)
        }

        // Keyed on the CountryStore object, which does not change, so it runs once each time the
        // screen enters composition. Because it runs after the remembered default exists, a stored
        // lastCountry overrides that default.
        LaunchedEffect(CountryStore) {
            CountryStore.lastCountry?.let { selectedCountry.value = it }
        }

        // Vertical scrolling keeps lower fields and the button reachable when the form is taller
        // than the screen, for example while the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 10.dp)
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
        ) {
            Text(
                text = stringResource(id = R.string.mobile_signup_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 28.sp
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Names are trimmed and joined with single spaces. For example, first "Ann",
                // middle "Marie" and last "Lee" give "Ann Marie Lee"; an empty middle name gives
                // "Ann Lee".
                Text(
                    text = stringResource(
                        id = R.string.mobile_signup_welcome,
                        firstName.value.trim() + " " +
                            (if (middleName.value.isNotEmpty()) middleName.value.trim() + " " else "") +
                            lastName.value.trim()
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .padding(horizontal = 10.dp),
                    fontSize = 22.sp
                )

                // Sets the error flag on every keystroke and enables sign-up when neither name nor
                // the email flag is in error. Password fields are not checked here, which is why
                // the button's onClick revalidates everything before submitting.
                OutlinedTextField(
                    value = firstName.value,
                    onValueChange = {
                        firstName.value = it
                        isFirstNameError.value = it.isBlank()
                        isSignUpEnabled.value =
                            !isFirstNameError.value && !isLastNameError.value && !isEmailError.value
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .padding(horizontal = 20.dp)
                        .onFocusChanged { focusState ->
                            if (firstNameFocused.value && !focusState.isFocused) {
                                // Validation on blur catches a field the user tabbed through
                                // without typing, since onValueChange never fired for it.
                                isFirstNameError.value = firstName.value.isBlank()
                            }
                            firstNameFocused.value = focusState.isFocused
                        }
                        .focusRequester(firstNameFocusRequester),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                    label = { Text(stringResource(id = R.string.mobile_signup_name_label_first)) },
                    placeholder = { Text(stringResource(id = R.string.mobile_signup_name_label_first)) },
                    trailingIcon = {
                        if (isFirstNameError.value) {
                            Icon(
                                imageVector = Icons.Filled.Warning,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { lastNameFocusRequester.requestFocus() }),
                    singleLine = true,
                    maxLines = 1
                )

                // Reading the flag through the helper during composition still registers the state
                // read, so the message appears and disappears on recomposition.
                if (isFirstNameError(isFirstNameError)) {
                    Text(
                        text = stringResource(id = R.string.mobile_signup_first_name_error),
                        modifier = Modifier.padding(horizontal = 36.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                }

                // The overlay is driven by isLoading, which the button sets to true when a sign-up
                // request starts.
                LoadingOverlay(isLoading, 64)

                // Mirrors the first-name field: an error when blank, and the button is enabled
                // from the same three flags.
                OutlinedTextField(
                    value = lastName.value,
                    onValueChange = {
                        lastName.value = it
                        isLastNameError.value = it.isBlank()
                        isSignUpEnabled.value =
                            !isLastNameError.value && !isFirstNameError.value && !isEmailError.value
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp)
                        .focusRequester(lastNameFocusRequester)
                        .onFocusChanged { focusState ->
                            if (lastNameFocused.value && !focusState.isFocused) {
                                // Marks the field in error when it loses focus while blank.
                                isLastNameError.value = lastName.value.isBlank()
                            }
                            lastNameFocused.value = focusState.isFocused
                        },
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                    label = { Text(stringResource(id = R.string.mobile_signup_name_label_last)) },
                    placeholder = { Text(stringResource(id = R.string.mobile_signup_name_label_last)) },
                    trailingIcon = {
                        if (isLastNameError.value) {
                            Icon(
                                imageVector = Icons.Filled.Warning,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { emailFocusRequester.requestFocus() }),
                    singleLine = true,
                    maxLines = 1
                )

                // Shown under the last-name field while its flag is true.
                if (isLastNameError(isLastNameError)) {
                    Text(
                        text = stringResource(id = R.string.mobile_signup_last_name_error),
                        modifier = Modifier.padding(horizontal = 36.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                }

                // The list is sorted by country name on each recomposition; picking a country also
                // sets the enabled state passed as saveButtonEnabled.
                CountryDropdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp),
                    countries = ClubUtils.countries.sortedBy { it.country },
                    selectedCountry = selectedCountry,
                    saveButtonEnabled = enabled,
                )

                // Uses the typed text's non-blankness instead of isEmailError for the enable
                // check. It also restores the default hint, which the result handler may have
                // replaced.
                OutlinedTextField(
                    value = email.value,
                    onValueChange = {
                        email.value = it
                        emailErrorHint.value = context.getString(R.string.mobile_signup_email_error_valid)
                        isSignUpEnabled.value =
                            !isFirstNameError.value && !isLastNameError.value && it.isNotBlank()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp)
                        .focusRequester(emailFocusRequester)
                        .onFocusChanged { focusState ->
                            if (emailFocused.value && !focusState.isFocused) {
                                // Only blankness is checked here; a non-blank address clears the
                                // flag when focus leaves.
                                isEmailError.value = email.value.isBlank()
                            }
                            // Recorded after the check so the next callback can detect the
                            // focused-to-unfocused transition.
                            emailFocused.value = focusState.isFocused
                        },
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                    label = { Text(stringResource(id = R.string.mobile_signup_email_label)) },
                    placeholder = { Text(stringResource(id = R.string.mobile_signup_email_label)) },
                    trailingIcon = {
                        if (isEmailError.value) {
                            Icon(
                                imageVector = Icons.Filled.Warning,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    supportingText = {
                        if (isEmailError.value) {
                            // Shows the current hint text, either the default or whatever the
                            // result handler put into emailErrorHint.
                            Text(emailErrorHint.value)
                        }
                    },
                    isError = isEmailError(isEmailError),
                    keyboardOptions = KeyboardOptions(
                        imeAction = if (usePasskey.value) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { softwareKeyboardController?.hide() },
                        onNext = { passwordFocusRequester.requestFocus() }
                    ),
                    singleLine = true,
                    maxLines = 1
                )

                // In passkey mode the password fields are not composed, their states keep their
                // defaults, and onClick skips their checks. The email field then uses Done instead
                // of Next, because no field follows it.
                if (!usePasskey.value) {
                    // Enables sign-up only when the password is non-empty and equals the repeat
                    // field. For example, "abc" with repeat "abc" enables the button, while "abc"
                    // with repeat "ab" disables it.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = {
                            password.value = it
                            passwordErrorHint.value = context.getString(R.string.mobile_signup_password_error)
                            isSignUpEnabled.value = !isEmailError.value && !isFirstNameError.value &&
                                !isLastNameError.value && it.isNotEmpty() && it == passwordRepeat.value
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 10.dp)
                            .focusRequester(passwordFocusRequester)
                            .onFocusChanged { focusState ->
                                if (passwordFocused.value && !focusState.isFocused) {
                                    // Marks the password in error when it loses focus while blank;
                                    // the mismatch with the repeat field is checked by the repeat
                                    // field and by onClick.
                                    isPasswordError.value = password.value.isBlank()
                                }
                                passwordFocused.value = focusState.isFocused
                            },
                        textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                        label = { Text(stringResource(id = R.string.mobile_signup_password_label)) },
                        placeholder = { Text(stringResource(id = R.string.mobile_signup_password_label)) },
                        trailingIcon = {
                            IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                                // The lock icon toggles masking through isPasswordVisible and
                                // turns to the error color while isPasswordError is true.
                                Icon(
                                    imageVector = Icons.Filled.Lock,
                                    contentDescription = context.getString(R.string.mobile_signup_password_label),
                                    tint = if (isPasswordError.value) MaterialTheme.colorScheme.error
                                    else LocalContentColor.current
                                )
                            }
                        },
                        supportingText = {
                            if (isPasswordError.value) {
                                // Shows the password hint only while the password flag is set.
                                Text(passwordErrorHint.value)
                            }
                        },
                        isError = isPasswordError(isPasswordError),
                        visualTransformation = if (isPasswordVisible.value)
                            VisualTransformation.None else
                            PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { softwareKeyboardController?.hide() },
                            onNext = { passwordRepeatFocusRequester.requestFocus() }
                        ),
                        singleLine = true,
                        maxLines = 1
                    )

                    // Unlike the other fields, the mismatch flag is updated on every keystroke, so
                    // the hint appears while typing. For example, password "abc" with repeat "ab"
                    // sets the flag and disables the button until the repeat becomes "abc".
                    OutlinedTextField(
                        value = passwordRepeat.value,
                        onValueChange = {
                            passwordRepeat.value = it
                            passwordErrorHintNotEqual.value =
                                context.getString(R.string.mobile_signup_password_error_not_equal)
                            isPasswordRepeatError.value = it != password.value
                            isSignUpEnabled.value = !isPasswordRepeatError.value && !isPasswordError.value &&
                                !isEmailError.value && !isFirstNameError.value && !isLastNameError.value
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 10.dp)
                            .focusRequester(passwordRepeatFocusRequester)
                            .onFocusChanged { focusState ->
                                if (passwordRepeatFocused.value && !focusState.isFocused) {
                                    // Re-checks on blur, because the password may have changed
                                    // after the repeat was typed.
                                    isPasswordRepeatError.value = passwordRepeat.value != password.value
                                }
                                passwordRepeatFocused.value = focusState.isFocused
                            },
                        textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                        label = { Text(stringResource(id = R.string.mobile_signup_repeat_password_label)) },
                        placeholder = { Text(stringResource(id = R.string.mobile_signup_repeat_password_label)) },
                        trailingIcon = {
                            IconButton(onClick = {
                                isPasswordRepeatVisible.value = !isPasswordRepeatVisible.value
                            }) {
                                // Toggles masking for the repeat field independently of the first
                                // password field.
                                Icon(
                                    imageVector = Icons.Filled.Lock,
                                    contentDescription = context.getString(R.string.mobile_signup_repeat_password_label),
                                    tint = if (isPasswordRepeatError.value) MaterialTheme.colorScheme.error
                                    else LocalContentColor.current
                                )
                            }
                        },
                        supportingText = {
                            if (isPasswordRepeatError.value) {
                                // Shows the not-equal hint while the repeat field differs from the
                                // password.
                                Text(passwordErrorHintNotEqual.value)
                            }
                        },
                        isError = isPasswordRepeatError.value,
                        visualTransformation = if (isPasswordRepeatVisible.value)
                            VisualTransformation.None else
                            PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
                        singleLine = true,
                        maxLines = 1
                    )
                }

                // stringResource can only be called during composition, so the texts are read here
                // and passed to ActionButton as plain strings.
                val signUpIconDescription = stringResource(id = R.string.mobile_signup_signup_icon)
                // The button label follows the mode fixed by usePasskey.
                val signUpButtonText = if (usePasskey.value) {
                    stringResource(id = R.string.mobile_signup_signup_button_passkey)
                } else {
                    stringResource(id = R.string.mobile_signup_signup_button_password)
                }
                // The enabled flag comes from the field callbacks, whose checks are partial;
                // onClick therefore recomputes every flag from the current text before deciding to
                // submit.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                        .padding(horizontal = 20.dp),
                    text = signUpButtonText,
                    icon = R.drawable.ic_person,
                    contentDescription = signUpIconDescription,
                    isOutlined = false,
                    fillWidth = true,
                    enabled = isSignUpEnabled.value,
                    onClick = {
                        isFirstNameError.value = firstName.value.isBlank()
                        isLastNameError.value = lastName.value.isBlank()
                        isEmailError.value = email.value.isBlank()
                        if (!usePasskey.value) {
                            // Password checks apply only in password mode. For example, password
                            // "abc" with repeat "abd" sets isPasswordRepeatError, which makes
                            // hasError true.
                            isPasswordError.value = password.value.isBlank()
                            isPasswordRepeatError.value = passwordRepeat.value != password.value
                        }
                        val hasError = isFirstNameError.value || isLastNameError.value || isEmailError.value ||
                            (!usePasskey.value && (isPasswordError.value || isPasswordRepeatError.value))
                        if (!hasError) {
                            // The button is disabled first so a second tap cannot start another
                            // request; the loading overlay then shows.
                            isSignUpEnabled.value = false
                            isLoading.value = true
                            // These flags tell the result handler that a sign-up is in flight and
                            // whether it was a passkey or a password request. isSignUpFinished is
                            // reset to false for the new attempt.
                            isSignUpStarted.value = true
                            isSignUpFinished.value = false
                            isPasskeyRequested.value = usePasskey.value
                            passwordPending.value = !usePasskey.value
                            // Club settings are cleared on the match view model before the sign-up
                            // request receives it.
                            matchViewModel.clearClubSettings()
                            // Names and email are trimmed, but the password is passed exactly as
                            // typed, including any spaces; in passkey mode the password is null.
                            authViewModel.signUp(
                                matchViewModel,
                                firstName.value.trim(),
                                middleName.value.trim(),
                                lastName.value.trim(),
                                email.value.trim(),
                                if (usePasskey.value) null else password.value,
                                selectedCountry.value
                            )
                        }
                    }
                )

                // Centered divider text between the sign-up button and the link to other options.
                Text(
                    text = stringResource(id = R.string.mobile_signup_or),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                        .padding(bottom = 10.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                // Navigation to the other sign-up options is left to the caller's callback.
                TextButton(
                    onClick = { onNavToOtherOptionsScreen() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 15.dp)
                ) {
                    Text(text = stringResource(id = R.string.mobile_signup_other_options))
                }
            }
        }

        // Composed only while showErrorDialog is true; the state itself is passed in along with
        // the current message text.
        if (showErrorDialog.value) {
            MessageDialog(
                showErrorDialog,
                2,
                isErrorShown(isErrorShown),
                getUnexpectedError(unexpectedError),
                showCancelButton = false,
                showInput = false,
                signupHint = "",
                isInputError = false,
                onConfirm = {},
                onCancel = {},
                onDismiss = {}
            )
        }

        // Composed while isPinVisible is true. The first callback confirms the PIN; the second
        // reports a PIN error.
        if (isPinVisible.value) {
            PinDialog(
                isPinVisible,
                getPinError(pinMessage),
                getPinCode(pinCode),
                {
                    // Marks the PIN as confirmed, then asks for confirmation of the email address
                    // as currently entered, trimmed as at sign-up.
                    isPinConfirmed.value = true
                    // Club settings are cleared again before the confirmation request, as they are
                    // before signUp.
                    matchViewModel.clearClubSettings()
                    authViewModel.confirmEmailPin(matchViewModel, email.value.trim())
                },
                {
                    // unexpectedError is shared with the result handler, so it is reset to the
                    // generic text before the dialog shows it.
                    unexpectedError.value = context.getString(R.string.generic_error_unexpected_error)
                    isErrorShown.value = true
                    // Setting isErrorShown first ensures the dialog's flag is already true on the
                    // recomposition that first composes MessageDialog.
                    showErrorDialog.value = true
                }
            )
        }
    }


    /**
     * Returns the flag's current value. Called during composition, the read subscribes the caller
     * to later changes.
     */
    fun isFirstNameError(isFirstNameError: MutableState<Boolean>): Boolean {
        return isFirstNameError.value
    }


    /**
     * Returns the last-name flag's current value, with the same recomposition effect when called
     * during composition.
     */
    fun isLastNameError(isLastNameError: MutableState<Boolean>): Boolean {
        return isLastNameError.value
    }


    /**
     * Returns the email flag's current value; the email field uses it as its isError.
     */
    fun isEmailError(isEmailError: MutableState<Boolean>): Boolean {
        return isEmailError.value
    }


    /**
     * Returns the password flag's current value; the password field uses it as its isError.
     */
    fun isPasswordError(isPasswordError: MutableState<Boolean>): Boolean {
        return isPasswordError.value
    }

    /**
     * Returns the current message text passed to MessageDialog.
     */
    fun getUnexpectedError(unexpectedError: MutableState<String>): String {
        return unexpectedError.value
    }



    /**
     * Returns the current value handed to MessageDialog as its shown flag.
     */
    fun isErrorShown(isErrorShown: MutableState<Boolean>): Boolean {
        return isErrorShown.value
    }


    /**
     * Writes toggleState into data, which triggers recomposition of any composable that read it.
     */
    fun setToggle(data: MutableState<Boolean>, toggleState: Boolean): Unit {
        data.value = toggleState
    }

    /**
     * Returns whatever string the state holds; at its call site it receives pinMessage.
     */
    fun getPinError(pinCode: MutableState<String>): String {
        return pinCode.value
    }

    /**
     * Returns the current PIN string passed to PinDialog.
     */
    fun getPinCode(pinCode: MutableState<String>): String {
        return pinCode.value
    }
}

/*
 * Builds the account profile screen and the sheets and selectors it opens. ProfileScreen owns most
 * of the state as remembered MutableState values and hands them to helpers: a loader run on entry,
 * picture launchers, and an effect keyed on the request status that turns each result into sheet,
 * dialog and list updates. The edit sheet and the tell-us-more sheet write into the same sport and
 * role states, and each raises its own request flag before calling the view model, so the status
 * effect can tell which request a result answers. SportSelector and RoleSelector are mirror
 * images: a read-only dropdown of the loaded list, plus an entry that adds a typed name. In both,
 * id -2 marks an unanswered question and -1 a typed entry.
 */
package app.ui.account

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.components.ActionButton
import app.ui.dialogs.InputDialog
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.MessageDialog
import app.match.ui.ClubUtils
import app.card.Country
import app.whistle.model.Role
import app.whistle.model.Sport
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User
import app.theme.AvatarBackground
import app.theme.CameraButtonBackground
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.account.SignUpComposables.CountryDropdown
import androidx.compose.runtime.mutableStateListOf
import android.net.Uri
import nl.lanlano.whistle.helper.generic.ProfilePictureFileProvider

/**
 * The profile (route accountprofile/{0}): picture, name, e-mail, city and country, sport and role,
 * with sheets to change the picture, edit the personal data and answer the sport and role
 * questions. source is the route's argument: "1" opens the sport and role questions at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    navController: NavController?,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    source: String?
) {

    // The context serves string lookups for the initial role, sport and error texts, the camera
    // file URI and ProfileDataLoader.
    val context = LocalContext.current
    // authState and user are read from the auth manager on every recomposition rather than
    // remembered, so the header below always shows what the manager holds at that moment.
    val authState = authViewModel.authManager.appData
    val user = authViewModel.authManager.user
    // Starts as "Netherlands" and is handed to ProfileDataLoader; apart from this line, that is
    // the only code here that receives it. The delegated country is read in the city line of the
    // header.
    val countryName = remember { mutableStateOf<String?>("Netherlands") }
    val country by countryName
    // Set by ProfileDataLoader when the camera may be used; the camera item then opens it at once.
    val cameraPermissionGranted = remember { mutableStateOf(false) }
    // A granted permission opens the camera only while this is true. It is passed to
    // ProfilePictureSheet, which receives the same state object as the permission callback.
    val showCamera = remember { mutableStateOf(false) }
    // The file the camera writes into. The same state is shared by the permission callback, the
    // camera launcher, ProfilePictureCallback and ProfilePictureSheet, so all of them see the URI
    // of the latest capture.
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }
    var cameraPermissionDenied by remember { mutableStateOf(false) }
    var showPermissionMessage by remember { mutableStateOf(false) }

    // Back resets the caller's pick to 0 before popping this route; with a null navController only
    // the pick changes.
    BackHandler {
        currentPick.intValue = 0
        navController?.popBackStack()
    }

    // One loading flag for every request started here. It is drawn by the overlay at the end of
    // this screen and by the one inside the edit sheet, and AccountProfileEffect receives it.
    val isLoading = remember { mutableStateOf(false) }
    val showErrorDialog = remember { mutableStateOf(false) }
    // Starts as the generic error text; the status effect replaces it with the effect's message
    // whenever the error dialog is raised.
    var unexpectedError by remember {
        mutableStateOf(context.getString(R.string.generic_error_unexpected_error))
    }
    var showSignupButton by remember { mutableStateOf(false) }
    var imageUploadFailed by remember { mutableStateOf(false) }
    // The state object is kept alongside the delegate so helpers such as ProfilePictureCallback
    // and AccountProfileEffect can write it, while the status effect reads imageChanged directly.
    val imageChangedState = remember { mutableStateOf(false) }
    var imageChanged by imageChangedState
    val pictureUploading = remember { mutableStateOf(false) }
    val pictureRemoved = remember { mutableStateOf(false) }
    // Holds the last URI picked from the gallery or taken by the camera; a new camera grant clears
    // it before the capture starts.
    var selectedImage by remember { mutableStateOf<Any?>(null) }

    // Each of the three sheets has its own sheet state and visibility flag. Only the edit sheet's
    // flag is also kept as a state object, because AccountProfileEffect receives it and can close
    // that sheet.
    val pictureSheetState = rememberModalBottomSheetState()
    var showPictureSheet by remember { mutableStateOf(false) }
    val editSheetState = rememberModalBottomSheetState()
    val showEditSheetState = remember { mutableStateOf(false) }
    var showEditSheet by showEditSheetState
    val tellUsMoreSheetState = rememberModalBottomSheetState()
    var showTellUsMoreSheet by remember { mutableStateOf(false) }

    // Filled by ProfileDataLoader from the stored list, and again by AccountProfileEffect once a
    // fetch has stored a new one.
    val roles = remember { mutableStateListOf<Role>() }
    // Starts as the placeholder with id -2 and the "not selected" text. Both save buttons test for
    // -2 to see that the role question is still unanswered, while -1 marks a role the user typed
    // (customRole below).
    val selectedRole = remember {
        mutableStateOf(
            Role(
                -2,
                context.getString(R.string.mobile_account_profile_editpersonaldata_role_question_roleselection_not_selected)
            )
        )
    }
    val customRole = remember { mutableStateOf(Role(-1, "")) }
    // Shared by both sheets and both selectors: any pick in a selector sets it true, and the edit
    // form recomputes it from its error flags.
    val saveButtonEnabled = remember { mutableStateOf(false) }
    // rolesRequested stops a second fetch of roles; rolesLoaded only mirrors whether the list is
    // non-empty (see the sizes effect below).
    val rolesRequested = remember { mutableStateOf(false) }
    val rolesLoaded = remember { mutableStateOf(false) }
    // Set true by the status effect on a success and set false by the edit form just before it
    // sends personal data.
    val profileSaved = remember { mutableStateOf(false) }
    val sports = remember { mutableStateListOf<Sport>() }
    val selectedSport = remember {
        mutableStateOf(
            Sport(
                -2,
                context.getString(R.string.mobile_account_profile_editpersonaldata_sport_question_sportselection_not_selected)
            )
        )
    }
    val customSport = remember { mutableStateOf(Sport(-1, "")) }
    val sportsRequested = remember { mutableStateOf(false) }
    val sportsLoaded = remember { mutableStateOf(false) }
    // The tell-us-more sheet's own error flags, kept apart from the edit form's local sportInError
    // and roleInError.
    val tellUsMoreSportError = remember { mutableStateOf(false) }
    val tellUsMoreRoleError = remember { mutableStateOf(false) }
    // The request AccountProfileEffect answers: the personal data, or the sport and role asked.
    val personalDataRequested = remember { mutableStateOf(false) }
    val sportConfirmRequested = remember { mutableStateOf(false) }
    val roleConfirmRequested = remember { mutableStateOf(false) }
    val tellUsMoreRequested = remember { mutableStateOf(false) }
    // AccountProfileEffect writes both; the status effect copies the message into the error dialog
    // and uses the visibility as the signup-button switch.
    val snackbarMessage = remember { mutableStateOf("") }
    val snackbarVisible = remember { mutableStateOf(false) }

    // GetContent returns null when the user backs out, and then nothing changes. A picked image is
    // copied to cacheDir/images and uploaded from there (ProfilePictureCallback); the loading flag
    // set there is cleared by AccountProfileEffect.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedImage = uri
            ProfilePictureCallback(matchViewModel, isLoading, imageChangedState, authViewModel, user, cameraImageUri).invoke(uri)
        }
    }
    // TakePicture writes the photo to cameraImageUri, a file in cacheDir/images, and reports
    // whether it did; the file is uploaded from there.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) {
            selectedImage = cameraImageUri.value
            ProfilePictureCallback(isLoading, imageChangedState, authViewModel, matchViewModel, user, cameraImageUri).invoke(taken)
        }
    }
    // After a grant the camera opens on a new file. A refusal only sets the denial flags.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted && showCamera.value) {
            selectedImage = null
            cameraPermissionGranted.value = true
            // A new URI is requested on every grant, so each capture writes to a fresh file rather
            // than to the previous one.
            cameraImageUri.value = ProfilePictureFileProvider.getImageUri(context)
            cameraLauncher.launch(cameraImageUri.value!!)
        } else if (!granted) {
            cameraPermissionDenied = true
            showPermissionMessage = true
        }
    }

    // Runs once each time the screen enters composition: the stored roles and sports, or a fetch
    // of them when missing or old, the country's name and the camera permission. The requested
    // flags keep roles and sports to a single fetch in that span.
    LaunchedEffect(Unit) {
        // A missing route argument is passed as "0", so the sport and role questions only open at
        // once for "1". The route lambda lets the loader navigate without holding the controller,
        // and it does nothing when the controller is null.
        ProfileDataLoader(
            context, { route -> navController?.navigate(route) }, authState, rolesRequested, isLoading, roles, user,
            authViewModel, sportsRequested, sports, source ?: "0", tellUsMoreRequested, cameraPermissionGranted,
            countryName, matchViewModel, selectedSport, selectedRole
        ).load()
    }
    // Keyed on the flag's value, so only a change to true opens the sheet. Dismissing the sheet
    // while the flag stays true does not open it again.
    LaunchedEffect(tellUsMoreRequested.value) {
        if (tellUsMoreRequested.value) {
            showTellUsMoreSheet = true
        }
    }
    // Keyed on the two sizes, so any fill or clear of either list reruns it. Example: 5 roles
    // loaded and no sports yet gives rolesLoaded true and sportsLoaded false, and the tell-us-more
    // save stays disabled.
    LaunchedEffect(sports.size, roles.size) {
        sportsLoaded.value = sports.isNotEmpty()
        rolesLoaded.value = roles.isNotEmpty()
    }

    // The top bar's edit action on this route raises the flag; it is lowered again once the sheet
    // is open, so the next tap opens it again.
    val editRequested = matchViewModel.showAccountProfileInfo.value
    LaunchedEffect(editRequested) {
        if (editRequested) {
            // The sheet opens with save disabled; it turns on only after a field loses focus
            // cleanly or a sport or role is picked.
            saveButtonEnabled.value = false
            showEditSheet = true
            matchViewModel.showAccountProfileInfo.value = false
        }
    }

    // Reading the status during composition makes a status change recompose this screen, which
    // rekeys the effect below.
    val status = authState.uiState.value.status
    // Keyed on the result status, so this effect reruns only when it changes. AccountProfileEffect
    // handles the outcome of the pending request and resets the result; a success closes the open
    // sheets, a failure shows the error and marks the image upload as failed when an image was
    // picked.
    LaunchedEffect(status) {
        if (status == 1) {
            // profileSaved is handed to the edit form, which lowers it again before its next save.
            profileSaved.value = true
            showEditSheet = false
            showPictureSheet = false
            // Only the sport and role save closes this sheet; its roles and sports loads end in 1 too.
            if (sportConfirmRequested.value || roleConfirmRequested.value) showTellUsMoreSheet = false
        } else if (status == 2) {
            imageUploadFailed = imageChanged
        }
        // Receives every flag and list touched by a request, so it can close the edit sheet, open
        // the error dialog, store fetched roles and sports, and set the message states read just
        // below.
        AccountProfileEffect(
            authState, isLoading, imageChangedState, pictureUploading, pictureRemoved, authViewModel, user,
            personalDataRequested, selectedSport, customSport, selectedRole, customRole, context,
            showEditSheetState, showErrorDialog, rolesRequested, roles, roleConfirmRequested,
            sportsRequested, sports, sportConfirmRequested, snackbarMessage, snackbarVisible
        )
        // Runs after AccountProfileEffect returns, so the dialog text and the signup switch follow
        // what the effect has just set.
        if (showErrorDialog.value) {
            unexpectedError = snackbarMessage.value
            // The effect raises snackbarVisible with a success's message and lowers it on a failure
            showSignupButton = snackbarVisible.value
        }
    }

    // Scrolls so that the header and the optional sport, role and tell-us-more sections fit on
    // short screens.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // The weights 1, 3 and 1 give the middle box three fifths of the row's width, centring
            // the avatar.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            Box(
                modifier = Modifier.fillMaxWidth().weight(3f),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(200.dp)
                        .clip(CircleShape)
                        .background(AvatarBackground)
                        .padding(if (authState.profileImage.value == null) 4.dp else 0.dp)
                        .clickable { showPictureSheet = true },
                    contentAlignment = Alignment.Center
                ) {
                    if (authState.profileImage.value == null) {
                        // The first character of the first name and of the last name; the prefix
                        // is left out. Example: firstname "Ann" and lastname "Smith" give "AS".
                        val initials = "" + user.firstname[0] + user.lastname[0]
                        Text(
                            text = initials,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Clip,
                            maxLines = 1,
                            style = TextStyle(fontSize = 106.sp)
                        )
                    } else {
                        // Image takes an ImageBitmap here, scaled to fill the 200dp clipped
                        // circle.
                        Image(
                            bitmap = authState.profileImage.value!!,
                            contentDescription = stringResource(R.string.mobile_account_profile_icon_description),
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                // Wider than the 200dp circle and centred on the same spot, so the camera button
                // at its bottom end sits past the circle's right edge. At the full 256dp the
                // overhang is (256 − 200) / 2 = 28dp.
                Box(
                    modifier = Modifier.width(256.dp).height(200.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Both this button and the avatar itself open the same picture sheet.
                    Box(
                        modifier = Modifier
                            .width(54.dp)
                            .clip(CircleShape)
                            .background(CameraButtonBackground)
                            .padding(8.dp)
                            .clickable { showPictureSheet = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Filled.CameraAlt,
                            stringResource(R.string.mobile_account_profile_camera_icon_description)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        }

        // The prefix and its trailing space are added only when the prefix is non-empty. Example:
        // "Ann", "van", "Dam" give "Ann van Dam"; with an empty prefix it is "Ann Dam", with one
        // space.
        Text(
            text = user.firstname + " " +
                (if (user.lastnameprefix.isNotEmpty()) user.lastnameprefix + " " else "") +
                user.lastname,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 36.sp)
        )
        Text(
            text = user.email,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp)
        )
        // A non-blank city is joined to the country by " - ". Example: city "Utrecht" gives
        // "Utrecht - Netherlands", and a null city shows only the country.
        Text(
            text = (user.city ?: "") + (if (!user.city.isNullOrBlank()) " - $country" else country),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp)
        )
        // The sport and role sections each appear only for a non-blank value.
        if (!user.sport.isNullOrBlank()) {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_sport_label),
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 22.sp)
                )
                Text(
                    text = user.sport!!,
                    modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp)
                )
            }
        }
        if (!user.role.isNullOrBlank()) {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_role_label),
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 22.sp)
                )
                Text(
                    text = user.role!!,
                    modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp)
                )
            }
        }
        // Shown while either answer is missing, so it disappears only once both the sport and the
        // role are stored on the user.
        if (user.role.isNullOrBlank() || user.sport.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 36.dp)
                    .padding(bottom = 8.dp)
                    .clickable { showTellUsMoreSheet = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_tellusmore),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    maxLines = 2,
                    style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 22.sp)
                )
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    stringResource(R.string.mobile_account_profile_tellusmore_icon),
                    Modifier.padding(start = 8.dp)
                )
            }
        }
    }

    if (showPictureSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPictureSheet = false },
            sheetState = pictureSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Delete, gallery and camera; the camera opens at once when the permission was given
            // (ComposeAction 1), otherwise after the grant (permissionLauncher).
            with(ProfilePictureSheet(
                authViewModel, matchViewModel, galleryLauncher, context, permissionLauncher, cameraLauncher,
                isLoading, pictureRemoved, cameraPermissionGranted, showCamera, cameraImageUri
            )) { invoke() }
        }
    }
    // The ime insets keep the form's fields above the on-screen keyboard while typing.
    if (showEditSheet) {
        ModalBottomSheet(
            onDismissRequest = { showEditSheet = false },
            sheetState = editSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets.ime }
        ) {
            // The sport and role states passed here are the same objects the tell-us-more sheet
            // uses, so a choice made in one sheet shows up in the other.
            EditPersonalDataScreen(
                authViewModel,
                matchViewModel,
                saveButtonEnabled,
                isLoading,
                profileSaved,
                sportsLoaded,
                sports,
                selectedSport,
                customSport,
                rolesLoaded,
                roles,
                selectedRole,
                customRole,
                user,
                personalDataRequested
            )
        }
    }
    if (showTellUsMoreSheet) {
        ModalBottomSheet(
            onDismissRequest = { showTellUsMoreSheet = false },
            sheetState = tellUsMoreSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // The selectors here get a bare Modifier, so no check runs when they lose focus; the
            // errors are set only by the save click below.
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_sport_question),
                    fontSize = 18.sp
                )
                SportSelector(Modifier, sports, selectedSport, customSport, saveButtonEnabled, tellUsMoreSportError)
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_role_question),
                    fontSize = 18.sp
                )
                RoleSelector(Modifier, roles, selectedRole, customRole, saveButtonEnabled, tellUsMoreRoleError)
                // Enabled once something was picked and both lists are non-empty. A typed entry is
                // sent as is, with id -1, because the selectors store it as the selected item
                // itself.
                ActionButton(
                    Modifier.padding(vertical = 8.dp),
                    false,
                    stringResource(R.string.generic_save),
                    R.drawable.ic_save,
                    contentDescription = stringResource(R.string.generic_save),
                    isDestructive = false,
                    enabled = saveButtonEnabled.value && sportsLoaded.value && rolesLoaded.value,
                    onClick = {
                        tellUsMoreSportError.value = selectedSport.value.sportId == -2
                        tellUsMoreRoleError.value = selectedRole.value.roleId == -2
                        if (!tellUsMoreSportError.value && !tellUsMoreRoleError.value) {
                            // The confirm flags are raised before the call, so the success branch
                            // of the status effect closes this sheet when the result arrives.
                            isLoading.value = true
                            sportConfirmRequested.value = true
                            roleConfirmRequested.value = true
                            authViewModel.updateSportAndRole(matchViewModel, selectedSport.value, selectedRole.value)
                        }
                    }
                )
            }
        }
    }

    // Composed after the column, so the spinner is drawn over the profile content.
    LoadingOverlay(isLoading, 64)

    // The signup switch passed here follows the effect's snackbarVisible, as copied by the status
    // effect.
    if (showErrorDialog.value) {
        val signupText = stringResource(R.string.mobile_signin_error_user_not_exist_signup)
        MessageDialog(
            showErrorDialog,
            2,
            showSignupButton,
            unexpectedError,
            showCancelButton = false,
            showInput = false,
            isPassword = false,
            signupHint = signupText,
            showSignupHint = false,
            onConfirm = {},
            onCancel = {},
            onDismiss = {}
        )
    }
}

/**
 * The form inside the edit sheet. Field text and name errors live in local remembered state, while
 * the sport, role, save switch and request flags belong to ProfileScreen. Errors appear when a
 * field loses focus or on the save click, and a valid save passes the whole form to
 * updatePersonalData after raising personalDataRequested.
 */
@Composable
fun EditPersonalDataScreen(
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    saveButtonEnabled: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    profileSaved: MutableState<Boolean>,
    sportsLoaded: MutableState<Boolean>,
    sports: List<Sport>,
    selectedSport: MutableState<Sport>,
    customSport: MutableState<Sport>,
    rolesLoaded: MutableState<Boolean>,
    roles: List<Role>,
    selectedRole: MutableState<Role>,
    customRole: MutableState<Role>,
    user: User,
    personalDataRequested: MutableState<Boolean>
) {
    // Regional indicator symbols for the country code form the flag emoji
    val flag = String(Character.toChars(Character.codePointAt("NL", 0) + 127397)) +
        String(Character.toChars(Character.codePointAt("NL", 1) + 127397))
    // Used when the user's country code is not found in ClubUtils.countries. Its flag is made of
    // two regional indicators; for example 'N' is code point 78, and 78 + 127397 = 127475, the
    // indicator for N.
    var defaultCountry = Country("NL", "Netherlands", "Nederland", "31", flag)

    LaunchedEffect(Unit) {
        // Matches on the country code stored on the user. No match keeps the Netherlands default.
        ClubUtils.countries.firstOrNull { it.countryCode == user.country }?.let { defaultCountry = it }
    }

    // The FocusRequesters let each keyboard Next action move focus to the following field.
    val firstNameFocus = remember { FocusRequester() }
    var firstNameFocused by remember { mutableStateOf(false) }
    // Each field is filled from user only on the first composition; later changes to user do not
    // reset what was typed while the sheet stays open.
    var firstName by remember { mutableStateOf(user.firstname) }
    var firstNameError by remember { mutableStateOf(false) }
    val prefixFocus = remember { FocusRequester() }
    var prefix by remember { mutableStateOf(user.lastnameprefix) }
    val lastNameFocus = remember { FocusRequester() }
    var lastNameFocused by remember { mutableStateOf(false) }
    var lastName by remember { mutableStateOf(user.lastname) }
    var lastNameError by remember { mutableStateOf(false) }
    // The city may be null, and it stays null until the field is typed into; the field shows it as
    // an empty string.
    var city by remember { mutableStateOf(user.city) }
    var cityError by remember { mutableStateOf(false) }
    val cityFocus = remember { FocusRequester() }
    var cityFocused by remember { mutableStateOf(false) }
    val countryFocus = remember { FocusRequester() }
    var countryFocused by remember { mutableStateOf(false) }
    // remember captures the user's country, or else defaultCountry, only as it stands during the
    // first composition. Later
    // assignments to that plain var do not reach this state; only writes to the state itself, such
    // as through the dropdown it is passed to, change it.
    val country = remember {
        mutableStateOf<Country?>(ClubUtils.countries.firstOrNull { it.countryCode == user.country } ?: defaultCountry)
    }
    var sportFocused by remember { mutableStateOf(false) }
    var sportError by remember { mutableStateOf(false) }
    var roleFocused by remember { mutableStateOf(false) }
    var roleError by remember { mutableStateOf(false) }
    // These are states rather than plain vars because the selectors receive them and clear them on
    // a pick.
    val sportInError = remember { mutableStateOf(false) }
    val roleInError = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.mobile_account_profile_editpersonaldata_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 28.sp
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .background(MaterialTheme.colorScheme.surface)
        ) {
            OutlinedTextField(
                value = firstName,
                onValueChange = { value ->
                    firstName = value
                    firstNameError = value.isBlank()
                    saveButtonEnabled.value = !firstNameError
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(horizontal = 20.dp)
                    .onFocusChanged { focusState ->
                        if (firstNameFocused && !focusState.isFocused) {
                            // The check runs only when the field had focus and loses it. The first
                            // focus callback arrives unfocused while firstNameFocused is still
                            // false, so an untouched field shows no error.
                            firstNameError = firstName.isBlank()
                        }
                        firstNameFocused = focusState.isFocused
                        // The save switch is recomputed from all four error flags on every focus
                        // change, including when the field gains focus.
                        saveButtonEnabled.value = !firstNameError && !lastNameError &&
                            !sportInError.value && !roleInError.value
                    }
                    .focusRequester(firstNameFocus),
                textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                label = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_first_name_label)) },
                placeholder = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_first_name_hint)) },
                trailingIcon = {
                    if (firstNameError) {
                        Icon(Icons.Filled.Error, null, tint = MaterialTheme.colorScheme.error)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { lastNameFocus.requestFocus() }),
                singleLine = true,
                maxLines = 1
            )
            // A line of error text under the field, next to the red icon.
            if (firstNameError) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_first_name_error),
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            // The sheet is drawn above the screen, so this overlay shows the spinner while the
            // sheet covers the screen's own overlay.
            LoadingOverlay(isLoading, 64)
            OutlinedTextField(
                value = lastName,
                onValueChange = { value ->
                    lastName = value
                    lastNameError = value.isBlank()
                    saveButtonEnabled.value = !lastNameError
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
                    .focusRequester(lastNameFocus)
                    .onFocusChanged { focusState ->
                        if (lastNameFocused && !focusState.isFocused) {
                            // Same rule as the first name: blank is only flagged after the field
                            // has had focus and loses it.
                            lastNameError = lastName.isBlank()
                        }
                        lastNameFocused = focusState.isFocused
                        saveButtonEnabled.value = !firstNameError && !lastNameError &&
                            !sportInError.value && !roleInError.value
                    },
                textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                label = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_last_name_label)) },
                placeholder = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_last_name_hint)) },
                trailingIcon = {
                    if (lastNameError) {
                        Icon(Icons.Filled.Error, null, tint = MaterialTheme.colorScheme.error)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { cityFocus.requestFocus() }),
                singleLine = true,
                maxLines = 1
            )
            if (lastNameError) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_last_name_error),
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            // The city is never flagged as an error here; cityError is only ever cleared.
            OutlinedTextField(
                value = city ?: "",
                onValueChange = { value ->
                    city = value
                    cityError = false
                    saveButtonEnabled.value = !firstNameError && !lastNameError
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
                    .focusRequester(cityFocus)
                    .onFocusChanged { focusState ->
                        if (cityFocused && !focusState.isFocused) {
                            // Spaces around the city are trimmed when the field loses focus.
                            // Example: "  Utrecht " becomes "Utrecht".
                            city = city?.trim()
                        }
                        cityFocused = focusState.isFocused
                    },
                textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                label = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_city_label)) },
                placeholder = { Text(stringResource(R.string.mobile_account_profile_editpersonaldata_city_hint)) },
                trailingIcon = {
                    if (cityError) {
                        Icon(Icons.Filled.Error, null, tint = MaterialTheme.colorScheme.error)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { countryFocus.requestFocus() }),
                singleLine = true,
                maxLines = 1
            )
            // The list is sorted by the country name. The dropdown writes the chosen Country into
            // the country state and also receives the save switch.
            CountryDropdown(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
                    .focusRequester(countryFocus)
                    .onFocusChanged { countryFocused = it.isFocused },
                ClubUtils.countries.sortedBy { it.country },
                country,
                saveButtonEnabled
            )
            Text(
                text = stringResource(R.string.mobile_account_profile_editpersonaldata_sport_question),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp),
                fontSize = 18.sp
            )
            SportSelector(
                Modifier
                    .padding(horizontal = 20.dp)
                    .onFocusChanged { focusState ->
                        if (sportFocused && !focusState.isFocused) {
                            // Leaving the sport selector with the placeholder still selected (id
                            // -2) marks the question as unanswered.
                            sportInError.value = selectedSport.value.sportId == -2
                        }
                        sportFocused = focusState.isFocused
                        saveButtonEnabled.value = !firstNameError && !lastNameError &&
                            !sportInError.value && !roleInError.value
                    },
                sports,
                selectedSport,
                customSport,
                saveButtonEnabled,
                sportInError
            )
            // The error text is driven by the shared state, so a pick inside SportSelector, which
            // clears that state, also hides this text.
            if (sportInError.value) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_sport_error),
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            Text(
                text = stringResource(R.string.mobile_account_profile_editpersonaldata_role_question),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp),
                fontSize = 18.sp
            )
            RoleSelector(
                Modifier
                    .padding(horizontal = 20.dp)
                    .onFocusChanged { focusState ->
                        if (roleFocused && !focusState.isFocused) {
                            // Same check for the role: the placeholder id -2 still selected on
                            // leaving focus sets the error.
                            roleInError.value = selectedRole.value.roleId == -2
                        }
                        roleFocused = focusState.isFocused
                        saveButtonEnabled.value = !firstNameError && !lastNameError &&
                            !sportInError.value && !roleInError.value
                    },
                roles,
                selectedRole,
                customRole,
                saveButtonEnabled,
                roleInError
            )
            if (roleInError.value) {
                Text(
                    text = stringResource(R.string.mobile_account_profile_editpersonaldata_role_error),
                    modifier = Modifier.padding(horizontal = 36.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp)
                    .padding(bottom = 22.dp),
                horizontalArrangement = Arrangement.End
            ) {
                ActionButton(
                    Modifier.padding(horizontal = 8.dp),
                    false,
                    stringResource(R.string.generic_save),
                    R.drawable.ic_save,
                    contentDescription = stringResource(R.string.generic_save),
                    isDestructive = false,
                    enabled = saveButtonEnabled.value,
                    onClick = {
                        sportInError.value = selectedSport.value.sportId == -2
                        roleInError.value = selectedRole.value.roleId == -2
                        firstNameError = firstName.isBlank()
                        lastNameError = lastName.isBlank()
                        if (!sportInError.value && !roleInError.value && !firstNameError && !lastNameError) {
                            // The switch is turned off at once, so a second tap cannot send the
                            // same data again before the result arrives.
                            saveButtonEnabled.value = false
                            isLoading.value = true
                            profileSaved.value = false
                            // Tells AccountProfileEffect that the coming result belongs to the
                            // personal data save.
                            personalDataRequested.value = true
                            // An id of -1 means a typed entry, so the custom state is sent. The
                            // selectors set both states to the same item, so both ways send the
                            // same item.
                            val sport = if (selectedSport.value.sportId == -1) customSport.value else selectedSport.value
                            val role = if (selectedRole.value.roleId == -1) customRole.value else selectedRole.value
                            // The city can still be null here, and the country state is nullable.
                            authViewModel.updatePersonalData(matchViewModel, firstName, prefix, lastName, city, country.value, sport, role)
                        }
                    }
                )
            }
        }
    }
}

/**
 * A read-only dropdown of roles with an extra item that asks for a typed name. Every pick writes
 * the shared selected role, clears the error and turns save on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoleSelector(
    modifier: Modifier,
    roles: List<Role>,
    selectedRole: MutableState<Role>,
    customRole: MutableState<Role>,
    saveButtonEnabled: MutableState<Boolean>,
    selectedRoleInError: MutableState<Boolean>
) {
    // Raised by the add item; the input dialog below is composed only while it is true, and it
    // receives this state.
    val showAddRole = remember { mutableStateOf(false) }

    Row (
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The open state is local to this selector and is reset on each pick or dismissal.
        var expanded by remember { mutableStateOf(false) }
        Column (
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            ExposedDropdownMenuBox (
                expanded = expanded,
                onExpandedChange = { if (roles.isNotEmpty()) expanded = it },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Shows the selected role's name, which is the "not selected" text while the
                // placeholder is selected; isError outlines the field in red.
                OutlinedTextField(
                    value = selectedRole.value.role,
                    onValueChange = {},
                    readOnly = true,
                    isError = selectedRoleInError.value,
                    singleLine = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = expanded
                        )
                    },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // A pick turns save on outright; the name checks run again on the edit form's
                    // save click.
                    roles.forEach { role ->
                        DropdownMenuItem(
                            text = { Text(role.role) },
                            onClick = {
                                selectedRole.value = role
                                selectedRoleInError.value = false
                                saveButtonEnabled.value = true
                                expanded = false
                            }
                        )
                    }
                    HorizontalDivider()
                    // Closes the menu before raising the dialog flag, so the menu and the dialog
                    // are never open together.
                    DropdownMenuItem(
                        text = {
                            Text(stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_role_question_roleselection_addnewrole_title))
                        },
                        onClick = {
                            expanded = false
                            showAddRole.value = true
                        }
                    )
                }
            }
        }
    }
    if (showAddRole.value) {
        // Prefilled with the last typed role, which starts empty because customRole begins as
        // Role(-1, "").
        InputDialog(
            showAddRole,
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_role_question_roleselection_addnewrole_title),
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_role_question_roleselection_addnewrole_label),
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_role_question_roleselection_addnewrole_label_hint),
            customRole.value.role,
            25
        ) { name ->
            val role = roles.firstOrNull { it.role.equals(name, ignoreCase = true) } ?: Role(-1, name)
            // A name matching a listed role, ignoring case, reuses that role with its id;
            // otherwise a new Role(-1, name) is made. Example: "coach" picks a listed "Coach",
            // while "Scout" with no match becomes id -1. Both states point at the same item.
            customRole.value = role
            selectedRole.value = role
            selectedRoleInError.value = false
            saveButtonEnabled.value = true
        }
    }
}

/**
 * The sport counterpart of RoleSelector, with the same flow over the sports list: picks write the
 * shared selected sport, clear its error and turn save on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SportSelector(
    modifier: Modifier,
    sports: List<Sport>,
    selectedSport: MutableState<Sport>,
    customSport: MutableState<Sport>,
    saveButtonEnabled: MutableState<Boolean>,
    selectedSportInError: MutableState<Boolean>
) {
    val showAddSport = remember { mutableStateOf(false) }

    Row (
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        var expanded by remember { mutableStateOf(false) }
        Column (
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // With no sports loaded the menu stays closed, which also hides the add item.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { if (sports.isNotEmpty()) expanded = it },
                modifier = Modifier.fillMaxWidth()
            ) {
                OutlinedTextField(
                    value = selectedSport.value.sport,
                    onValueChange = {},
                    readOnly = true,
                    isError = selectedSportInError.value,
                    singleLine = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = expanded
                        )
                    },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // As with roles, a pick turns save on no matter what the name fields hold.
                    sports.forEach { sport ->
                        DropdownMenuItem(
                            text = { Text(sport.sport) },
                            onClick = {
                                selectedSport.value = sport
                                selectedSportInError.value = false
                                saveButtonEnabled.value = true
                                expanded = false
                            }
                        )
                    }
                    HorizontalDivider()
                    // Closes the menu before raising the dialog flag.
                    DropdownMenuItem(
                        text = {
                            Text(stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_sport_question_sportselection_addnewsport_title))
                        },
                        onClick = {
                            expanded = false
                            showAddSport.value = true
                        }
                    )
                }
            }
        }
    }

    if (showAddSport.value) {
        // Prefilled with the last typed sport, which starts empty because customSport begins as
        // Sport(-1, "").
        InputDialog(
            showAddSport,
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_sport_question_sportselection_addnewsport_title),
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_sport_question_sportselection_addnewsport_label),
            stringResource(R.string.mobile_account_profile_tellusmore_bottomsheet_sport_question_sportselection_addnewsport_label_hint),
            customSport.value.sport,
            25
        ) { name ->
            val sport = sports.firstOrNull { it.sport.equals(name, ignoreCase = true) } ?: Sport(-1, name)
            // A case-insensitive match reuses the listed sport and its id; otherwise a new
            // Sport(-1, name) is made. Example: "football" selects a listed "Football", while an
            // unknown name gets id -1.
            customSport.value = sport
            selectedSport.value = sport
            selectedSportInError.value = false
            saveButtonEnabled.value = true
        }
    }
}

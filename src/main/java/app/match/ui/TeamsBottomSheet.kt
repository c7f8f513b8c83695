/*
 * Builds the team entry sheet for a match, in which the home and away sides each get a club
 * dropdown, a club logo or jersey icon, and a team name field, with a swap button between the two
 * sides. The selected clubs are MutableState objects owned by the caller and shared with
 * clubSelector, while the team names, error flags and dialog flags are local state read again on
 * every recomposition. Typing the same trimmed name on both sides under the same club number sets
 * an error that disables Confirm. Confirm either passes the trimmed names to onConfirm or first
 * opens a dialog when a club is picked but a name is empty. Choosing club search in either
 * dropdown records the side and goes through checkAndRequestLocationPermission, which navigates at
 * once or launches the permission request whose callback navigates.
 */
@file:JvmName("TeamsBottomSheet")

package app.match.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.auth2.AuthViewModel
import app.card.MatchDetails
import app.ui.components.ActionButton
import app.ui.dialogs.ConfirmDialog
import androidx.compose.material.icons.filled.SwapHoriz
import coil.compose.AsyncImage
import nl.lanlano.whistle.R
import java.util.Locale

/**
 * Lays out the whole sheet in one scrolling column, with the two dialogs drawn after it. The
 * selected clubs are written through the caller's MutableState, so the caller sees dropdown picks
 * and swaps directly, but the caller only receives team names through onConfirm or the dialog
 * callbacks.
 */
@Composable
fun content(
    authViewModel: AuthViewModel,
    selectedHomeClub: MutableState<MatchDetails?>,
    selectedAwayClub: MutableState<MatchDetails?>,
    teamHome: String,
    teamAway: String,
    onConfirm: (homeTeam: String, awayTeam: String) -> Unit,
    onCancel: () -> Unit,
    onAccountClubSearchScreenNavigated: (String, Boolean) -> Unit,
    onAccountProfileScreenNavigated: () -> Unit,
    onAccountClubScreenNavigated: () -> Unit
) {
    val context = LocalContext.current
    // Passed to clubSelector as its showError flag; the code here only ever clears it, on a club
    // pick and on confirm.
    var homeClubError = remember { mutableStateOf<Boolean>(false) }
    var awayClubError = remember { mutableStateOf<Boolean>(false) }
    // rememberSaveable keeps typed text across recreation; teamHome only seeds the first value, so
    // later changes to the parameter do not reach the field.
    val homeTeamString = rememberSaveable { mutableStateOf(teamHome) }
    val homeTeamFocus = remember { FocusRequester() }
    val awayTeamString = rememberSaveable { mutableStateOf(teamAway) }
    val awayTeamFocus = remember { FocusRequester() }
    // Set only by the name field handlers below and cleared by clearTeamNameErrorsUnlessSameName;
    // while true it disables Confirm and shows the warning icon and message.
    val homeTeamError = remember { mutableStateOf<Boolean>(false) }
    val awayTeamError = remember { mutableStateOf<Boolean>(false) }
    // A club picked on either side can end a clash of two same-named teams of one club.
    fun clearTeamNameErrorsUnlessSameName() {
        // The rule matches the name field handlers, and null club numbers count as equal. For
        // example, both names "JO11" with no clubs is a clash, but picking a home club with number
        // 7 against an empty away club makes the numbers differ, so both flags clear.
        val sameName = homeTeamString.value.trim().isNotEmpty() &&
                homeTeamString.value.trim() == awayTeamString.value.trim() &&
                selectedHomeClub.value?.number == selectedAwayClub.value?.number
        // This only clears flags and never sets them, so a club pick cannot raise a name error by
        // itself; errors are raised only by typing.
        if (!sameName) {
            homeTeamError.value = false
            awayTeamError.value = false
        }
    }
    // Holds the message shown under the home field; it is shown only while homeTeamError is true,
    // so a stale text stays hidden after the flag clears.
    var showHomeIdError by remember { mutableStateOf<String>("") }
    var showAwayIdError by remember { mutableStateOf<String>("") }
    // Whether the club search is started for the home club
    val searchHomeClub = remember { mutableStateOf<Boolean>(true) }
    // Set to true when Confirm finds a selected club with an empty team name, and read below to
    // show the empty team names dialog.
    var showTeamDialog = remember { mutableStateOf<Boolean>(false) }
    var showSportDialog = remember { mutableStateOf<Boolean>(false) }
    // The default locale's language code, trimmed and upper-cased, decides between Dutch and
    // English jersey drawables; for example "nl" becomes "NL", and any other language falls to
    // "EN".
    val locale = Locale.getDefault().language.toString().trim().uppercase()
    val language = if (locale == "NL") "NL" else "EN"

    // Result handler for the permission request. A grant switches settings.locationPermissionStatus to 2 and saves it
    // only when it differs. Navigation happens on grant and on denial alike, carrying the flag and
    // the side that started the search.
    val requestLocationPermissionLauncher = rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        // Either location counts, as in checkAndRequestLocationPermission
        val isGranted = results.containsValue(true)
        if (isGranted == true) {
            // The settings object is changed in place and then handed to saveSettings, so the
            // in-memory value is updated before the save runs.
            val settings = authViewModel.appDataRepository.appData.settings
            if (settings.locationPermissionStatus != 2) {
                settings.locationPermissionStatus = 2
                authViewModel.saveSettings(settings)
            }
        }
        // searchHomeClub is read when the result arrives, so it carries the side set in onSearch
        // before the launcher was started.
        onAccountClubSearchScreenNavigated(if (isGranted == true) "1" else "0", searchHomeClub.value)
    }

    // Scrolls vertically so the fields, buttons and error texts stay reachable when the keyboard
    // or a small screen cuts the height.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.mobile_match_teams_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            fontWeight = androidx.camera.core.impl.utils.e.z(),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 22.sp)
        )

        Text(
            text = stringResource(R.string.mobile_match_teams_home_title),
            style = TextStyle(fontSize = 20.sp)
        )
        // The dropdown works only for a logged-in user; without login it stays disabled and the
        // team name fields are the only input.
        clubSelector(
            modifier = Modifier.padding(top = 8.dp),
            enabled = authViewModel.appDataRepository.isLoggedIn,
            ownClub = authViewModel.appDataRepository.appData.userClub.value,
            clubs = authViewModel.appDataRepository.appData.favoriteClubs,
            selectedClub = selectedHomeClub,
            showError = homeClubError,
            label = stringResource(R.string.mobile_match_teams_home_club_label),
            language = language,
            onSelect = {
                homeClubError.value = false
                awayClubError.value = false
                clearTeamNameErrorsUnlessSameName()
            },
            onSearch = {
                searchHomeClub.value = true
                checkAndRequestLocationPermission(
                    authViewModel,
                    onAccountClubSearchScreenNavigated,
                    searchHomeClub,
                    context,
                    requestLocationPermissionLauncher
                )
            },
            onAccountClubScreenNavigated = onAccountClubScreenNavigated
        )

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Logo and jersey appear only for a logged-in user, which matches the 8 dp start
            // padding given to the name field only in that case.
            if (authViewModel.appDataRepository.isLoggedIn) {
                if (selectedHomeClub.value != null) {
                    // The !! holds because the branch runs only when selectedHomeClub is non-null,
                    // and the value is read again in the same composition.
                    AsyncImage(
                        model = selectedHomeClub.value!!.logo,
                        contentDescription = stringResource(R.string.mobile_account_club_logo_description),
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(2.dp)
                    )
                } else {
                    // Shows a language-specific jersey drawable as a placeholder until a home club
                    // is chosen.
                    Icon(
                        painter = painterResource(
                            if (language == "NL") R.drawable.ic_jersey_thuis else R.drawable.ic_jersey_home
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .background(Color.White, RoundedCornerShape(10.dp)),
                        tint = Color.Black
                    )
                }
            }
            Column(modifier = Modifier) {
                // Each keystroke compares the new text against the current away text, so the side
                // being typed in gets the flag. For example, with away "Heren 1" and no clubs,
                // typing "Heren 1 " trims to an equal name, so the home field is marked and
                // Confirm turns off.
                OutlinedTextField(
                    value = homeTeamString.value,
                    onValueChange = { value ->
                        homeTeamString.value = value
                        val sameName = value.trim().isNotEmpty() &&
                                value.trim() == awayTeamString.value.trim() &&
                                selectedHomeClub.value?.number == selectedAwayClub.value?.number
                        homeTeamError.value = sameName
                        showHomeIdError = if (sameName) {
                            // context.getString is used because stringResource is composable and
                            // cannot be called inside this callback.
                            context.getString(R.string.mobile_match_teams_error_both_club_names)
                        } else {
                            ""
                        }
                        if (!sameName) awayTeamError.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(homeTeamFocus)
                        .padding(start = if (authViewModel.appDataRepository.isLoggedIn) 8.dp else 0.dp),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = androidx.camera.core.impl.utils.e.x()),
                    label = { Text(stringResource(R.string.mobile_match_teams_home_team_label)) },
                    placeholder = { Text(stringResource(R.string.mobile_match_teams_home_team_placeholder)) },
                    trailingIcon = {
                        if (homeTeamError.value) {
                            Icon(Icons.Filled.Warning, contentDescription = null, tint = Color.Red)
                        }
                    },
                    isError = homeTeamError.value,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { awayTeamFocus.requestFocus() }),
                    singleLine = true,
                    maxLines = 1
                )
                if (homeTeamError.value) {
                    Text(
                        text = showHomeIdError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(top = 2.dp),
                        style = TextStyle(
                            color = Color.Red,
                            fontSize = 14.sp,
                            fontWeight = androidx.camera.core.impl.utils.e.x()
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Swaps clubs and names together. Error flags and messages are left alone, which is
            // consistent because the same-name test depends on both sides together and gives the
            // same answer after a swap.
            ActionButton(
                isSecondary = true,
                text = stringResource(R.string.mobile_match_teams_swap),
                iconVector = Icons.Filled.SwapHoriz,
                contentDescription = stringResource(R.string.mobile_match_teams_swap_icon_description),
                onClick = {
                    val club = selectedHomeClub.value
                    selectedHomeClub.value = selectedAwayClub.value
                    selectedAwayClub.value = club
                    val team = homeTeamString.value
                    homeTeamString.value = awayTeamString.value
                    awayTeamString.value = team
                }
            )
        }
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.mobile_match_teams_away_title),
            style = TextStyle(fontSize = 20.sp)
        )
        clubSelector(
            modifier = Modifier,
            enabled = authViewModel.appDataRepository.isLoggedIn,
            ownClub = authViewModel.appDataRepository.appData.userClub.value,
            clubs = authViewModel.appDataRepository.appData.favoriteClubs,
            selectedClub = selectedAwayClub,
            showError = awayClubError,
            label = stringResource(R.string.mobile_match_teams_away_club_label),
            language = language,
            onSelect = {
                awayClubError.value = false
                homeClubError.value = false
                clearTeamNameErrorsUnlessSameName()
            },
            onSearch = {
                searchHomeClub.value = false
                checkAndRequestLocationPermission(
                    authViewModel,
                    onAccountClubSearchScreenNavigated,
                    searchHomeClub,
                    context,
                    requestLocationPermissionLauncher
                )
            },
            onAccountClubScreenNavigated = onAccountClubScreenNavigated
        )

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (authViewModel.appDataRepository.isLoggedIn) {
                // Mirrors the home row: the club logo once a club is picked, otherwise the away
                // jersey for the current language.
                if (selectedAwayClub.value != null) {
                    AsyncImage(
                        model = selectedAwayClub.value!!.logo,
                        contentDescription = stringResource(R.string.mobile_account_club_logo_description),
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(2.dp)
                    )
                } else {
                    Icon(
                        painter = painterResource(
                            if (language == "NL") R.drawable.ic_jersey_uit else R.drawable.ic_jersey_away
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .background(Color.White, RoundedCornerShape(10.dp)),
                        tint = Color.Black
                    )
                }
            }
            Column(modifier = Modifier) {
                // Mirrors the home field handler with the sides exchanged, checking the new away
                // text against the current home text and the two club numbers.
                OutlinedTextField(
                    value = awayTeamString.value,
                    onValueChange = { value ->
                        awayTeamString.value = value
                        val sameName = value.trim().isNotEmpty() &&
                                value.trim() == homeTeamString.value.trim() &&
                                selectedHomeClub.value?.number == selectedAwayClub.value?.number
                        awayTeamError.value = sameName
                        showAwayIdError = if (sameName) {
                            context.getString(R.string.mobile_match_teams_error_both_club_names)
                        } else {
                            ""
                        }
                        if (!sameName) homeTeamError.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(awayTeamFocus)
                        .padding(start = if (authViewModel.appDataRepository.isLoggedIn) 8.dp else 0.dp),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = androidx.camera.core.impl.utils.e.x()),
                    label = { Text(stringResource(R.string.mobile_match_teams_away_team_label)) },
                    placeholder = { Text(stringResource(R.string.mobile_match_teams_away_team_placeholder)) },
                    trailingIcon = {
                        if (awayTeamError.value) {
                            Icon(Icons.Filled.Warning, contentDescription = null, tint = Color.Red)
                        }
                    },
                    isError = awayTeamError.value,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    maxLines = 1
                )
                if (awayTeamError.value) {
                    Text(
                        text = showAwayIdError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(top = 2.dp),
                        style = TextStyle(
                            color = Color.Red,
                            fontSize = 14.sp,
                            fontWeight = androidx.camera.core.impl.utils.e.x()
                        )
                    )
                }
            }
        }

        if (authViewModel.appDataRepository.isLoggedIn) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Compares the whole MatchDetails values with !=, while the error and Confirm
                // checks compare only number, so two values with the same number can still count
                // as different here. With either club missing the result is false.
                val clubsDiffer = if (selectedHomeClub.value != null && selectedAwayClub.value != null) {
                    selectedHomeClub.value!! != selectedAwayClub.value
                } else {
                    false
                }
                // Empties both names but leaves the clubs and error flags unchanged; it is enabled
                // only when clubsDiffer is true.
                Button(
                    onClick = {
                        homeTeamString.value = ""
                        awayTeamString.value = ""
                    },
                    enabled = clubsDiffer
                ) {
                    Text(stringResource(R.string.mobile_match_teams_clear_team_names))
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.End
        ) {
            Button(
                onClick = { onCancel() },
                modifier = Modifier.padding(end = 24.dp)
            ) {
                Text(stringResource(R.string.mobile_match_cancel))
            }

            // Recomputed on each recomposition from the state it reads, so any edit, pick or swap
            // updates the button at once.
            val enableConfirm =
                if (!homeClubError.value && !awayClubError.value && !homeTeamError.value && !awayTeamError.value) {
                    val bothClubsSelected = selectedHomeClub.value != null && selectedAwayClub.value != null
                    // Also true when both clubs are null, but it is only used together with
                    // bothClubsSelected, so that case does not matter.
                    val sameClub = selectedHomeClub.value?.number == selectedAwayClub.value?.number
                    val homeName = homeTeamString.value.trim()
                    val awayName = awayTeamString.value.trim()
                    // Examples: clubs 3 and 8 with empty names give true through the first branch;
                    // club 3 on both sides with empty names reaches else, where something is set
                    // and a name is empty, so the result is false; no clubs with "A" and "B" gives
                    // true; no clubs with only "A" gives false.
                    when {
                        // Two different clubs
                        bothClubsSelected && !sameClub -> true
                        // The same club twice needs both team names
                        bothClubsSelected && homeName.isNotEmpty() && awayName.isNotEmpty() -> true
                        // Nothing entered at all, or two different team names
                        else -> !((selectedHomeClub.value != null || selectedAwayClub.value != null ||
                                homeName.isNotEmpty() || awayName.isNotEmpty()) &&
                                (homeName.isEmpty() || awayName.isEmpty() || homeName == awayName))
                    }
                } else {
                    false
                }
            Button(
                enabled = enableConfirm,
                onClick = {
                    if ((selectedHomeClub.value != null || selectedAwayClub.value != null) &&
                        (homeTeamString.value.trim().isEmpty() || awayTeamString.value.trim().isEmpty())
                    ) {
                        showTeamDialog.value = true
                    } else {
                        homeClubError.value = false
                        awayClubError.value = false
                        // Names are trimmed on this path, unlike the dialog's dismiss path below.
                        onConfirm(homeTeamString.value.trim(), awayTeamString.value.trim())
                    }
                }
            ) {
                Text(stringResource(R.string.mobile_match_confirm))
            }
        }
    }

    // The ConfirmDialog receives the flag's MutableState, and either of its callbacks then
    // finishes the entry through onConfirm.
    if (showTeamDialog.value) {
        ConfirmDialog(
            showTeamDialog,
            androidx.camera.core.impl.utils.executor.g_2.G(),
            Color(0xFFFFBF00),
            stringResource(R.string.mobile_match_teams_selected_clubs_empty_teamnames_dialog_question),
            stringResource(R.string.mobile_match_teams_selected_clubs_empty_teamnames_dialog_description),
            confirmText = stringResource(R.string.mobile_match_teams_selected_clubs_empty_teamnames_dialog_confirm),
            dismissText = stringResource(R.string.mobile_match_teams_selected_clubs_empty_teamnames_dialog_cancel),
            onConfirm = {
                onConfirm(
                    selectedHomeClub.value?.name ?: homeTeamString.value,
                    selectedAwayClub.value?.name ?: awayTeamString.value
                )
            },
            onDismiss = { onConfirm(homeTeamString.value, awayTeamString.value) }
        )
    }
    // Confirming navigates to the profile screen, and dismissing does nothing.
    if (showSportDialog.value) {
        ConfirmDialog(
            showSportDialog,
            androidx.camera.core.impl.utils.executor.g_2.G(),
            Color(0xFFFFBF00),
            stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_question),
            stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_description),
            confirmText = stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_confirm),
            dismissText = stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_cancel),
            onConfirm = { onAccountProfileScreenNavigated() },
            onDismiss = {}
        )
    }
}

/**
 * Draws one club dropdown that writes the chosen club into the shared selectedClub state and then
 * calls onSelect so the caller can recheck its errors. The menu lists the own club first, if there
 * is one, then the favorite clubs in list order, then search and manage entries that close the
 * menu before their callbacks run.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun clubSelector(
    modifier: Modifier,
    enabled: Boolean,
    ownClub: MatchDetails?,
    clubs: List<MatchDetails>,
    selectedClub: MutableState<MatchDetails?>,
    showError: MutableState<Boolean>,
    label: String,
    language: String,
    onSelect: () -> Unit,
    onSearch: () -> Unit,
    onAccountClubScreenNavigated: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each selector keeps its own open or closed state, so the home and away menus open
        // independently.
        val expanded = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { if (enabled) expanded.value = it },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Read-only display of the chosen club's name, or empty text when none is
                // selected; picking from the menu is the only way to change it.
                OutlinedTextField(
                    value = selectedClub.value?.name ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    enabled = enabled,
                    readOnly = true,
                    label = { Text(label) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) }
                )
                ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // If the own club is also in the favorites list, it appears twice, and either
                    // entry selects the same value.
                    if (ownClub != null) {
                        DropdownMenuItem(
                            text = { Text(ownClub.name) },
                            onClick = {
                                selectedClub.value = ownClub
                                expanded.value = false
                                onSelect()
                            }
                        )
                    }
                    clubs.forEach { club ->
                        DropdownMenuItem(
                            text = { Text(club.name) },
                            onClick = {
                                selectedClub.value = club
                                expanded.value = false
                                onSelect()
                            }
                        )
                    }
                    // The menu is closed before onSearch, which may navigate away or launch the
                    // permission request.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.mobile_match_teams_search_club)) },
                        onClick = {
                            expanded.value = false
                            onSearch()
                        }
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.mobile_match_teams_manage_clubs)) },
                        onClick = {
                            expanded.value = false
                            onAccountClubScreenNavigated()
                        }
                    )
                }
            }
            // Shows a fixed error string under the dropdown for as long as the caller's showError
            // flag is true.
            if (showError.value) {
                Text(
                    text = stringResource(R.string.mobile_match_teams_error_both_club_names),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Checks fine location first, then coarse. The first granted permission switches settings.locationPermissionStatus to
 * 2, saves only if it changed, and reports "1" with the side being searched. The !hasPermission
 * guard keeps onResult to a single call when both permissions are granted.
 */
fun checkAndRequestLocationPermission(
    authViewModel: AuthViewModel,
    onResult: (String, Boolean) -> Unit,
    searchHomeClub: MutableState<Boolean>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    Log.d("TeamsBottomSheet", "checkAndRequestFusedLocationPermission")
    // Fine is checked before coarse, so when both are granted the fine check is the one that
    // reports.
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    var hasPermission = false
    for (perm in permissions) {
        if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED && !hasPermission) {
            if (authViewModel.appDataRepository.appData.settings.locationPermissionStatus != 2) {
                authViewModel.appDataRepository.appData.settings.locationPermissionStatus = 2
                authViewModel.saveSettings(authViewModel.appDataRepository.appData.settings)
            }

            // Navigation happens synchronously in the click path, with no system dialog, when
            // location is already granted.
            onResult("1", searchHomeClub.value)
            hasPermission = true
        }
    }

    // Reached only if neither permission is granted; the result then arrives later in
    // requestLocationPermissionLauncher's callback.
    if (!hasPermission) {
        // Fine and coarse location are requested together, as Android 12 and later require. The
        // launcher callback then navigates with "1" or "0", so the search screen opens either way.
        launcher.launch(permissions)
    }
}

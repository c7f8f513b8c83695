@file:JvmName("AccountClubScreen")

package app.ui.account

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.MatchDetails
import app.imageloading.ClubLogoImage
import app.match.ui.ClubUtils
import nl.lanlano.whistle.R

/**
 * The user's own club (route "accountclub"): "Learn more" (the clubs explainer), the club's details, or a
 * hint when none is chosen, and the button that opens the club search to choose one. Before the search opens, AccountClubAction
 * checks that the user has a favourite sport (otherwise it offers the profile, [onEditProfile]) and
 * asks for the location permission; [onSearchClub] gets "1" when the search may start at the
 * device's location, "0" otherwise.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ClubSearchScreen(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    onSearchClub: (String) -> Unit,
    onEditProfile: () -> Unit
) {
    val context = LocalContext.current
    val appData = authViewModel.getAppDataRepository().appData
    val loading = remember { mutableStateOf(false) }
    val clubsLoading = remember { mutableStateOf(false) }
    val sportsLoading = remember { mutableStateOf(false) }
    val teamsLoading = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val locationGranted = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showNoSport = remember { mutableStateOf(false) }

    BackHandler(onBack = remember(navController) { BackHandlerAction(navController as NavHostController, currentPick, 0) } as () -> Unit)

    // Clubs, sports, the own club and the location permission, from memory, file or server
    LaunchedEffect(Unit) {
        AccountClubLoader(authViewModel, context, appData, loading as MutableState<Boolean?>, clubsLoading as MutableState<Boolean?>,
            sportsLoading as MutableState<Boolean?>, teamsLoading as MutableState<Boolean?>, matchViewModel,
            locationGranted as MutableState<Boolean?>).load()
    }
    LaunchedEffect(appData.uiState.value) {
        ClubResultsCollector(appData, loading, clubsLoading, sportsLoading, teamsLoading, saving, context, hasError,
            authViewModel, busy, errorMessage).invoke(this)
    }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        ComposeCallback(appData, authViewModel, onSearchClub, locationGranted, 0).invoke(granted.containsValue(true))
    }
    val onSearch = remember(authViewModel) {
        AccountClubAction(appData, showNoSport as MutableState<Any?>, context, permissionLauncher,
            locationGranted as MutableState<Any?>, authViewModel, onSearchClub)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp)
                .padding(top = 10.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.mobile_account_club_subtitle),
                modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
                fontSize = 28.sp
            )
            // The clubs explainer, as the TV screen's "Learn more" opens its own
            TextButton(onClick = remember(navController) { NavigationAction(navController as NavHostController, 0) } as () -> Unit) {
                Text(stringResource(R.string.generic_learn_more))
            }
            val club = appData.currentClub.value
            if (club != null) {
                ClubDetails(
                    viewModel = authViewModel,
                    disableActions = false,
                    matchDetails = club,
                    showLogout = false,
                    executeNotification = {}
                )
            } else {
                Text(
                    stringResource(R.string.mobile_match_teams_club_no_selection),
                    modifier = Modifier.fillMaxWidth().padding(top = 25.dp),
                    fontSize = 18.sp
                )
            }
            Button(
                onClick = onSearch,
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth().padding(top = 25.dp)
            ) {
                Text(stringResource(R.string.mobile_match_teams_search_club))
            }
        }
        if (loading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    if (showNoSport.value) {
        AlertDialog(
            onDismissRequest = { showNoSport.value = false },
            title = { Text(stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_question)) },
            text = { Text(stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_description)) },
            confirmButton = {
                TextButton(onClick = {
                    showNoSport.value = false
                    onEditProfile()
                }) { Text(stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showNoSport.value = false }) {
                    Text(stringResource(R.string.mobile_match_teams_selected_clubs_no_favoritesport_dialog_cancel))
                }
            }
        )
    }
    if (hasError.value) {
        AlertDialog(
            onDismissRequest = { hasError.value = false },
            title = { Text(stringResource(R.string.generic_error)) },
            text = { Text(errorMessage.value ?: stringResource(R.string.generic_error_unexpected_error)) },
            confirmButton = { TextButton(onClick = { hasError.value = false }) { Text(stringResource(R.string.generic_ok)) } }
        )
    }
}

/**
 * A club's details: logo, name, address, founding year and sports, the buttons that open the route,
 * the dialer, a mail app and the website (ContactActionLauncher, only for what the club has), and a
 * star that keeps it among the favourite clubs (file "user_favorite_clubs"). [disableActions] turns
 * the contact buttons and the star off. With [showLogout] a Select button hands the club's number
 * to [executeNotification]: in the club search that makes it the own club or a team's club.
 */
@Composable
fun ClubDetails(
    viewModel: AuthViewModel,
    requestedFocus: Boolean = false,
    disableActions: Boolean,
    matchDetails: MatchDetails,
    showLogout: Boolean,
    executeNotification: (Int) -> Unit
) {
    val context = LocalContext.current
    val appData = viewModel.getAppDataRepository().appData
    val favorite = remember(matchDetails.number) {
        mutableStateOf(appData.favoriteClubs.any { it.number == matchDetails.number })
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ClubLogoImage(
                imageUrl = matchDetails.phone,
                contentDescription = stringResource(R.string.mobile_account_club_logo_description),
                modifier = Modifier
                    .height(64.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White)
                    .padding(2.dp)
            )
            Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                Text(
                    matchDetails.name,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(fontSize = 20.sp, color = MaterialTheme.colorScheme.onSurface)
                )
                Text(
                    matchDetails.tags.orEmpty().filterNotNull().joinToString(", "),
                    style = TextStyle(fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                )
            }
            IconButton(
                enabled = !disableActions,
                onClick = {
                    // The list is saved whole, so the file always holds the current favourites.
                    if (favorite.value) {
                        appData.favoriteClubs.removeAll { it.number == matchDetails.number }
                    } else {
                        appData.favoriteClubs.add(matchDetails)
                    }
                    favorite.value = !favorite.value
                    ClubUtils.saveLocalClubs(context, appData.favoriteClubs)
                }
            ) {
                Icon(if (favorite.value) Icons.Filled.Star else Icons.Filled.StarBorder, contentDescription = null)
            }
        }
        Text(
            listOfNotNull(
                matchDetails.nickname,
                "${matchDetails.city} ${matchDetails.country}".trim(),
                matchDetails.venue,
                matchDetails.stadium
            ).filter { it.isNotBlank() }.joinToString("\n"),
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            style = TextStyle(fontSize = 18.sp)
        )
        matchDetails.birthDate?.let {
            Text(
                "${stringResource(R.string.mobile_account_club_search_add_club_club_founded)} ${it.year}",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                style = TextStyle(fontSize = 16.sp)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            if (matchDetails.latitude != null && matchDetails.longitude != null) {
                IconButton(enabled = !disableActions, onClick = ContactActionLauncher(matchDetails, context, 0)) {
                    Icon(Icons.Filled.Directions, contentDescription = null)
                }
            }
            if (!matchDetails.timezone.isNullOrEmpty()) {
                IconButton(enabled = !disableActions, onClick = ContactActionLauncher(matchDetails, context, 1)) {
                    Icon(Icons.Filled.Call, contentDescription = matchDetails.timezone)
                }
            }
            if (!matchDetails.url.isNullOrEmpty()) {
                IconButton(enabled = !disableActions, onClick = ContactActionLauncher(matchDetails, context, 2)) {
                    Icon(Icons.Filled.Email, contentDescription = matchDetails.url)
                }
            }
            if (!matchDetails.logo.isNullOrEmpty()) {
                IconButton(enabled = !disableActions, onClick = ContactActionLauncher(matchDetails, context, 3)) {
                    Icon(Icons.Filled.Language, contentDescription = matchDetails.logo)
                }
            }
        }
        if (showLogout) {
            Button(
                onClick = { executeNotification(matchDetails.number) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                Text(stringResource(R.string.generic_select))
            }
        }
    }
}

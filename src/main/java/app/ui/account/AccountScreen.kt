/*
 * Shows the account screen: a lazy list of profile items above a tappable info bar that opens the
 * "advantages" route, plus a message dialog drawn while showDialog is true. Four remembered states
 * (showDialog, dialogMessage, showMarkedAttended and isLoading) are shared between profileItems,
 * which gets isLoading, and AccountResultsCollector, which gets all four. The collector runs again
 * each time the app data's status changes. This makes it the route by which outside results reach
 * the dialog. A back press resets currentPick to 0 before popping the back stack.
 */
package app.ui.account

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.dialogs.MessageDialog
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

@Composable
fun AccountScreen(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {
    val context = LocalContext.current
    val fontScale = LocalDensity.current.fontScale
    val density = LocalDensity.current.density

    // appData and user are read from the repository on every composition. Reading
    // appData.uiState.value.status below subscribes this composable to that state, so a status
    // change recomposes and restarts the keyed effect.
    val appDataRepository = authViewModel.getAppDataRepository()
    val appData = appDataRepository.getAppData()
    val user = appDataRepository.user

    val showDialog = remember { mutableStateOf(false) }
    // Starts as the generic unexpected-error text, so the dialog still has a message if none is
    // assigned before it opens.
    val dialogMessage = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }
    val showMarkedAttended = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    BackHandler {
        // The shared pick is set back to 0 first, and then exactly one back-stack entry is popped.
        currentPick.intValue = 0
        navController.popBackStack()
    }

    // Keyed on Unit, so this logs once when the screen enters composition and not on
    // recompositions.
    LaunchedEffect(Unit) {
        Log.d("AccountScreen", "density=$density fontScale=$fontScale")
    }

    // Handles each new result while the screen is shown: a sign-out (started with isLoading set)
    // that succeeded logs out and leaves the screen, a failure shows its message.
    LaunchedEffect(appData.uiState.value.status) {
        // Only while this screen is on top: not the devices screen's answers while fading out
        if (navController.currentBackStackEntry?.destination?.route != "account") return@LaunchedEffect
        // The effect's CoroutineScope is passed in with invoke(this). Any work the collector
        // starts in it is cancelled when the status changes again or the screen leaves
        // composition.
        AccountResultsCollector(
            appData, isLoading, authViewModel, matchViewModel, navController, context, showDialog, showMarkedAttended, dialogMessage
        ).invoke(this)
    }

    // Main content
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isLoading is the same state the result collector reads, so items that start work can
            // mark it.
            profileItems(
                navController, authViewModel, user, matchViewModel, isLoading
            )
        }
        // Info bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .padding(horizontal = 8.dp)
                .weight(1f, fill = false)
                .clickable { navController.navigate("advantages") }
        ) {
            // The surrounding row uses weight(1f, fill = false), so it takes at most the height
            // left below the list without being stretched. The whole row, not just the text,
            // navigates.
            Text(
                text = stringResource(R.string.mobile_account_account_advantages),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }

    if (showDialog.value) {
        // The showDialog state holder is passed rather than its value. All three callbacks are
        // empty, so closing the dialog has no further effect here. The signup hint is resolved but
        // hidden by showSignupHint = false.
        MessageDialog(
            showDialog,
            2,
            showMarkedAttended.value,
            dialogMessage.value,
            showCancelButton = false,
            showInput = false,
            isPassword = false,
            signupHint = stringResource(R.string.mobile_signin_error_user_not_exist_signup),
            showSignupHint = false,
            onConfirm = {},
            onCancel = {},
            onDismiss = {}
        )
    }
}

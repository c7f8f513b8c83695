/*
 * Composes the account screen as a full-size box holding a padded lazy column whose rows come from
 * LinkHandler, plus a result dialog. On first composition AndroidTvDeviceFilter runs once with the
 * match view model, the app data and a shared list. A second effect runs AccountTvResultsEffect
 * whenever the UI status changes, handing it the states that drive the dialog. Pressing back
 * resets currentPick to 0 and pops the back stack. The dialog is composed only while
 * applyClubComposeneed is true, and that same state is passed to it as showDialog.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.dialogs.MessageDialog
import androidx.navigation.NavHostController
import nl.lanlano.whistle.R
import androidx.compose.ui.res.stringResource

@Composable
fun AccountNavigation(
    navController: NavHostController?,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    onSignInScreenNavigated: () -> Unit,
    onAccountDevicesScreenNavigated: () -> Unit,
    onAccountTVDetailScreenNavigated: (String) -> Unit,
    onAccountTVExplainerScreenNavigated: () -> Unit
) {
    val context = LocalContext.current
    val appDataRepository = authViewModel.getAppDataRepository()
    // This holds getAppData(), not getCurrentSession(); its uiState status keys the result effect
    // below.
    val currentSession = appDataRepository.getAppData()
    // remember keeps this list across recompositions; the same instance goes to
    // AndroidTvDeviceFilter and to LinkHandler.
    val isLoading = remember {
        mutableStateListOf<Any>()
    }
    val applyClubComposeneed: MutableState<Boolean> = remember { mutableStateOf(false) }
    val applyClubComposeerror: MutableState<String> = remember {
        // Because of remember, the default message is read from resources only on first
        // composition.
        mutableStateOf(context.getString(R.string.generic_error_unexpected_error))
    }
    val androidTvFeatureEnabled: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Keyed on Unit, so the filter runs once each time this composable enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        AndroidTvDeviceFilter(matchViewModel, currentSession, isLoading, null).invokeSuspend(Unit)
    }
    BackHandler {
        // The pick is reset before popping, so it is already 0 when the previous screen is shown.
        currentPick.intValue = 0
        navController?.popBackStack()
    }
    // A change of status cancels the running effect and starts a new one; the effect also runs
    // once on entry.
    LaunchedEffect(key1 = currentSession.uiState.value.status) {
        // Only the screen on top takes a result: while navigation fades to the next screen this one is still
        // composed, and would take (and reset) the answer to the next screen's call
        if (navController != null && navController.currentBackStackEntry?.destination?.route != "accounttv") return@LaunchedEffect
        // With a null navController the route check is skipped, so the result is always handled.
        AccountTvResultsEffect(
            currentSession,
            context,
            applyClubComposeneed,
            authViewModel,
            androidTvFeatureEnabled,
            applyClubComposeerror
        ).invoke(this)
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Adds 8dp of padding at the top and 8dp on each side.
        val columnModifier: Modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 8.dp)
        LazyColumn(modifier = columnModifier) {
            LinkHandler(
                currentSession,
                isLoading,
                onSignInScreenNavigated,
                onAccountTVDetailScreenNavigated,
                onAccountDevicesScreenNavigated,
                onAccountTVExplainerScreenNavigated
            )
        }
    }
    if (applyClubComposeneed.value) {
        // The feature flag set by the result effect decides the dialog's isSuccess style.
        val isLive: Boolean = androidTvFeatureEnabled.value
        val shouldShowData = applyClubComposeerror.value
        // The hint is resolved on every composition of the dialog even though showSignupHint is
        // false.
        val gmsPurchaseLabelLink = stringResource(R.string.mobile_signin_error_user_not_exist_signup)
        // All three callbacks are empty.
        MessageDialog(
            showDialog = applyClubComposeneed,
            dialogType = 2,
            isSuccess = isLive,
            message = shouldShowData,
            showCancelButton = false,
            showInput = false,
            isPassword = false,
            signupHint = gmsPurchaseLabelLink,
            showSignupHint = false,
            onConfirm = {},
            onCancel = {},
            onDismiss = {}
        )
    }
}

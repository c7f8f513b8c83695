/*
 * Builds the TV detail screen and a scoreboard preview. AccountTvSettingsContent remembers a set
 * of state holders and hands them to helper objects: a loader that runs once, a sync handler that
 * runs on each new app-data uiState, and a list builder that fills the LazyColumn. The dialogs are
 * shown through visibility flags. Their callbacks set flags, turn on loading and send a request
 * through AuthViewModel; the answer comes back through uiState to the sync handler. A dispose hook
 * stops the refresh started by the loader. AccountTvSetupContent draws the preview from
 * TvMatchViewModel state, with fixed clock values and an NL or EN locale.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.InputDialog
import app.ui.dialogs.MessageDialog
import app.card.LinkedDevice
import app.size.ScoreboardContent
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R
import java.time.LocalDateTime
import java.util.Locale

@Composable
fun AccountTvSettingsContent(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    selectedIndex: Int,
    onAccountTVSettingsScreenNavigated: (Int) -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The app's state holder: its uiState carries the result of each call this screen makes.
    val account = authViewModel.getAppDataRepository().getAppData()
    // This scope belongs to the composition, so coroutines launched in it by the loader or the
    // sync handler are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Taken from the current ViewModelStoreOwner, so the same instance is returned on every
    // recomposition and its preview state outlives this function's local states.
    val tvConnectionViewModel: TvMatchViewModel = viewModel()
    // Not remembered. Both Unit-keyed effects capture this holder from the first composition
    // only, so onDispose sees the job stored by the refresh effect. A later recomposition creates
    // a new, unused copy.
    val refreshJob = Ref.ObjectRef<Job?>()

    // Despite its name, this is the refresh flag: it goes to TvDetailLoader, and
    // stopTvStatusRefresh receives it as isRefreshing and sets it false on dispose.
    val isDialogNameVisible = remember { mutableStateOf(false) }
    val isTvLinked = remember { mutableStateOf(false) }
    // Both sync times start at 0. lastSyncTime goes to the loader and the list, while
    // lastSyncTime2 goes to the loader and the sync handler.
    val lastSyncTime = remember { mutableLongStateOf(0) }
    val isVisible = remember { mutableStateOf(true) };
    val lastSyncTime2 = remember { mutableLongStateOf(0) }
    // isNameChanged, isPinChanged and isUnlinked are set by the name, link and unlink dialogs
    // before their requests. They are passed to the sync handler together with the uiState it
    // receives.
    val isNameChanged = remember { mutableStateOf(false) }
    val isPinChanged = remember { mutableStateOf(false) }
    val isUnlinked = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val tvName = remember { mutableStateOf("") }
    val uniqueCode = remember { mutableStateOf("") }

    // Starts as the "not up to date" text, so the list shows that status until the loader or the
    // sync handler writes a new one.
    val status = remember {
        mutableStateOf(context.resources.getString(R.string.mobile_account_tv_detail_status_refresh_not_up_to_date))
    }
    val linkButtonLabel = remember {
        mutableStateOf(context.resources.getString(R.string.mobile_account_tv_detail_button_link_label))
    }

    // Placeholder device with id 0 and empty fields until the loader fills it. The name dialog
    // reads its name as the starting text.
    val tvLinked = remember { mutableStateOf(LinkedDevice(0, "", "", "", "", "", "", "", LocalDateTime.now())) }

    val isDialogNameEditVisible = remember { mutableStateOf(false) }
    val isPinProtectDialogVisible = remember { mutableStateOf(false) }
    val isUnlinkDeviceDialogVisible = remember { mutableStateOf(false) }
    // Title and message are read once from resources and never reassigned here, so the confirm
    // dialog always shows the unlink texts.
    val isLinkDialogTitle = remember {
        mutableStateOf(context.resources.getString(R.string.mobile_account_tv_detail_unlink_dialog_title))
    }
    val isLinkDialogMessage = remember {
        mutableStateOf(context.resources.getString(R.string.mobile_account_tv_detail_unlink_dialog_message))
    }

    val isDialogPinVisible = remember { mutableStateOf(false) }

    // Default error text, shown by the message dialog unless the sync handler writes a more
    // specific one first.
    val errorMessage = remember {
        mutableStateOf(context.resources.getString(R.string.generic_error_unexpected_error))
    }
    val isErrorActionVisible = remember { mutableStateOf(false) }
    val contentSize = remember { mutableStateOf(Size.Zero) }
    val isDialogDeleteDeviceVisible = remember { mutableStateOf(false) }

    // Overrides system back: currentPick is set to 0 before the pop.
    BackHandler {
        navigateBack(navController, currentPick)
    }

    // Keyed on Unit, so it starts on the first composition only and is not restarted by later
    // recompositions.
    LaunchedEffect(Unit) {
        TvDetailLoader(
            configuration,
            matchViewModel,
            tvConnectionViewModel,
            context,
            refreshJob,
            scope,
            isDialogDeleteDeviceVisible,
            account,
            selectedIndex,
            tvLinked,
            tvName,
            isDialogNameVisible,
            lastSyncTime,
            lastSyncTime2,
            isVisible,
            status,
            isTvLinked,
            isLoading,
            authViewModel
        ).invoke(this)
    }
    // Registered once; onDispose runs when the screen leaves composition and ends the refresh job
    // that the loader stored in refreshJob.
    DisposableEffect(Unit) {
        onDispose {
            stopTvStatusRefresh(isDialogNameVisible, refreshJob, tvConnectionViewModel)
        }
    }

    // Handles each new result of this screen's calls (status, name, link, unlink).
    LaunchedEffect(account.uiState.value) {
        // Only while this screen is on top (as the TV list): not the settings screen's answers while fading out
        if (navController.currentBackStackEntry?.destination?.route != "accounttvdetail/{deviceId}") return@LaunchedEffect
        // Handed the same flags and dialogs that the callbacks below set, plus a null last
        // argument, and run with Unit as its input.
        TvDetailSyncCoroutine(
            account,
            isNameChanged,
            isLoading,
            matchViewModel,
            context,
            isTvLinked,
            isDialogPinVisible,
            scope,
            tvConnectionViewModel,
            lastSyncTime2,
            isPinChanged,
            isUnlinked,
            authViewModel,
            selectedIndex,
            tvLinked,
            tvName,
            isErrorActionVisible,
            errorMessage,
            navController,
            uniqueCode,
            linkButtonLabel,
            null
        ).j(Unit)
    }

    // MatchListBuilder receives the LazyListScope as this and adds the rows. It also gets the
    // visibility flags for the edit, link and unlink dialogs, so rows can open them.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        MatchListBuilder(
            tvLinked,
            isDialogNameEditVisible,
            tvName,
            authViewModel,
            matchViewModel,
            selectedIndex,
            isVisible,
            lastSyncTime,
            isTvLinked,
            isLoading,
            tvConnectionViewModel,
            status,
            isDialogDeleteDeviceVisible,
            contentSize,
            linkButtonLabel,
            isPinProtectDialogVisible,
            isUnlinkDeviceDialogVisible,
            onAccountTVSettingsScreenNavigated
        ).invoke(this)
    }

    LoadingOverlay(isLoading, 64)

    // The edit dialog caps input at 20 characters. OK passes the new name to SearchTextHandler
    // together with isNameChanged and isLoading, so the sync handler can match the answer.
    if (isDialogNameEditVisible.value) {
        InputDialog(
            dialogVisible = isDialogNameEditVisible,
            title = stringResource(id = R.string.mobile_account_tv_detail_name_edit_title),
            labelInput = stringResource(id = R.string.mobile_account_tv_detail_name_edit_label),
            labelInputHint = stringResource(id = R.string.mobile_account_tv_detail_name_edit_label_hint),
            inputText = tvLinked.value.name,
            maxInputNameLength = 20,
            onOkClick = { newName: String ->
                SearchTextHandler(
                    selectedIndex,
                    authViewModel,
                    matchViewModel,
                    tvLinked,
                    isNameChanged,
                    isLoading,
                    tvName
                ).invoke(newName)
            }
        )
    }

    // Only the confirm button sends a request: it runs ActionCallback with isUnlinked and
    // isLoading. The dismiss callback is empty.
    if (isUnlinkDeviceDialogVisible.value) {
        ConfirmDialog(
            isUnlinkDeviceDialogVisible,
            Icons.Filled.Warning,
            Color(0xFFFFBF00),
            isLinkDialogTitle.value,
            isLinkDialogMessage.value,
            false,
            stringResource(id = R.string.generic_yes),
            stringResource(id = R.string.generic_no),
            onConfirm =
            {
                ActionCallback(isUnlinked, isLoading, authViewModel, matchViewModel, selectedIndex).invoke()
            },
            onDismiss =
            {

            })
    }

    // Input is capped at 9 characters. If the shared match has no code, the field starts empty.
    if (isPinProtectDialogVisible.value) {
        // The link button's dialog: the match code to show, starting from the match this phone shares
        InputDialog(
            isPinProtectDialogVisible,
            stringResource(id = R.string.mobile_account_tv_detail_matchcode_dialog_title),
            stringResource(id = R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_label),
            stringResource(id = R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_hint),
            authViewModel.getAppDataRepository().getSharingLinkingMatch().matchCode ?: "",
            9,
            { matchCode: String ->
                linkTvToMatchCode(
                    matchCode,
                    isPinChanged,
                    isLoading,
                    authViewModel,
                    matchViewModel,
                    tvConnectionViewModel,
                    uniqueCode
                )
            }
        )
    }

    if (isDialogPinVisible.value) {
        // All three callbacks are empty. This dialog only shows errorMessage and the error-action
        // flag that TvDetailSyncCoroutine sets.
        MessageDialog(
            isDialogPinVisible,
            2,
            isErrorActionVisible.value,
            errorMessage.value,
            false,
            0,
            false,
            false,
            false,
            stringResource(id = R.string.mobile_signin_error_user_not_exist_signup),
            false,
            {

            },
            {

            },
            {

            })
    }
}

/**
 * currentPick is reset before popping so the previous screen reads 0 when it shows again.
 */
private fun navigateBack(navController: NavController, currentPick: MutableIntState) {
    currentPick.intValue = 0
    navController.popBackStack()
}

/** Ends what TvDetailLoader started: the refresh text loop, its job and the preview's MatchStatsLoop. */
private fun stopTvStatusRefresh(isRefreshing: MutableState<Boolean>, refreshJob: Ref.ObjectRef<Job?>, tvConnectionViewModel: TvMatchViewModel) {
    // Clearing the flag first lets a loop that checks it stop on its next pass, even if cancel
    // below finds no job.
    isRefreshing.value = false
    // Safe call: element is still null if the loader never stored a job.
    refreshJob.element?.cancel()
    // Turning off isRunning stops the preview loop; the preview's values keep their last state.
    tvConnectionViewModel.isRunning.value = false
}

/**
 * Links the TV (its unique code in uniqueCode) to the match with matchCode, asking for an immediate
 * link; TvDetailSyncCoroutine takes the answer (isLinkRequested) and then asks for the TV's status.
 */
private fun linkTvToMatchCode(
    matchCode: String,
    isLinkRequested: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    @Suppress("UNUSED_PARAMETER") tvConnectionViewModel: TvMatchViewModel,
    uniqueCode: MutableState<String>
) {
    // Both flags are set before the request. When the answer changes uiState, the sync handler
    // then sees that a link was asked for and that loading is on.
    isLinkRequested.value = true
    isLoading.value = true
    // Sends the TV's stored unique code and the typed match code. uniqueCode must already be set,
    // or an empty code is sent.
    authViewModel.linkMatch(matchViewModel, uniqueCode.value, matchCode, 1, null)
}

@Composable
fun AccountTvSetupContent(showCardsForRedDots: Boolean, tvConnectionViewModel: TvMatchViewModel) {
    // Any default language other than Dutch falls back to English. For example, "nl" uppercases to
    // "NL" and is kept, while "de" becomes "EN".
    val locale = when (Locale.getDefault().language.uppercase()) {
        "NL" -> "NL"
        else -> "EN"
    }

    // Times are fixed at 0L and "00:45", and the current time is read on each recomposition. All
    // other values come from TvMatchViewModel states, so the preview redraws whenever one of them
    // changes.
    ScoreboardContent(
        locale,
        0L,
        0L,
        0L,
        tvConnectionViewModel.itemCount.intValue,
        tvConnectionViewModel.activeIndex.intValue,
        tvConnectionViewModel.isFinished.value,
        tvConnectionViewModel.isPaused.value,
        tvConnectionViewModel.isOvertime.value,
        tvConnectionViewModel.isHalfTime.value,
        tvConnectionViewModel.isInjured.value,
        tvConnectionViewModel.isExtraTime.value,
        false,
        System.currentTimeMillis(),
        "00:45",
        tvConnectionViewModel.periodClock.value,
        tvConnectionViewModel.scoreText.value,
        tvConnectionViewModel.stoppageTime.value,
        tvConnectionViewModel.elapsedText.value,
        tvConnectionViewModel.remainingText.value,
        tvConnectionViewModel.homeTeamName.value,
        tvConnectionViewModel.awayTeamName.value,
        null,
        tvConnectionViewModel.homeScore.intValue,
        null,
        tvConnectionViewModel.awayScore.intValue,
        tvConnectionViewModel.showSubstitutes.value,
        tvConnectionViewModel.showHome.value,
        tvConnectionViewModel.showAway.value,
        tvConnectionViewModel.lastMessage.value,
        true,
        tvConnectionViewModel.isRefreshing.value,
        tvConnectionViewModel.homeColor.value,
        tvConnectionViewModel.greenActiveCount.value,
        tvConnectionViewModel.yellowActiveCount.value,
        tvConnectionViewModel.redActiveCount.value,
        tvConnectionViewModel.blueActiveCount.value,
        tvConnectionViewModel.whiteActiveCount.value,
        tvConnectionViewModel.homeTimeText.value,
        tvConnectionViewModel.awayColor.value,
        tvConnectionViewModel.greenInactiveCount.value,
        tvConnectionViewModel.yellowInactiveCount.value,
        tvConnectionViewModel.redInactiveCount.value,
        tvConnectionViewModel.blueInactiveCount.value,
        tvConnectionViewModel.whiteInactiveCount.value,
        tvConnectionViewModel.awayTimeText.value,
        tvConnectionViewModel.retryCode.value,
        showCardsForRedDots,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}

/*
 * Shows an account's saved matches as a swipeable list and lets the user open or delete each one.
 * HistoryContent owns the screen state and the shared matches list. It clears the list on first
 * composition, fills it through loadHistory whenever the signed-in email changes, and hands every
 * change of the account's uiState to HistoryLoadEffect. HistoryList draws each match through
 * ConfirmDeleteDialog, which wraps an ActionButton card in a SwipeToDismissBox. A start-to-end
 * swipe there opens a confirmation, and confirming goes back to HistoryList, which calls
 * DeleteItemHandler and then removes the row itself.
 */
@file:JvmName("HistoryScreens")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.sharing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Q5_2
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2 as Match
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.MessageDialog
import app.prefs.AppPreferences as UserState
import java.util.Locale
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

@Composable
fun DeleteAction(dismissState: SwipeToDismissBoxState) {
    // dismissDirection follows the drag while it is under way, so the delete colour and label show
    // only on a start-to-end drag. That is the same direction confirmValueChange accepts, and any
    // other drag leaves the background transparent.
    val isDeleting = dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd
    val deleteBgColor = if (isDeleting) Color(0xFFFF1744) else Color.Transparent
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(deleteBgColor, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its label are composed only during a delete swipe, so nothing sits behind
        // the card at rest.
        if (isDeleting) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = a.a_2.x(),
                    contentDescription = stringResource(R.string.mobile_history_delete_icon_description),
                    tint = Color.White
                )
                Text(
                    stringResource(R.string.generic_delete),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(color = Color.White, fontSize = 16.sp)
                )
            }
        }
    }
}

/**
 * Wraps one history row so a swipe opens a confirmation instead of deleting at once. onDelete is
 * called only after the user confirms, and cancelling slides the row back into place.
 */
@Composable
fun ConfirmDeleteDialog(
    match: Match,
    language: String,
    listState: LazyListState,
    onClick: (Match) -> Unit,
    onDelete: (Match) -> Unit
) {
    // onDismiss is a plain callback, but reset() is a suspend function, so it needs this
    // composition-bound scope to run.
    val scope = rememberCoroutineScope()
    val isVisible = remember { mutableStateOf(true) }
    // onConfirm reads the match through this holder, so it gets the newest match passed in even if
    // the row recomposed after the dialog opened.
    val currentMatch = rememberUpdatedState(match)
    // This flag is handed to ConfirmDialog as dialogState, so the dialog works on the same state
    // that decides whether it is shown.
    val showConfirm = remember { mutableStateOf(false) }
    // Returning true lets the box settle in the swiped position, and false makes it spring back. A
    // swipe that happens while the list is still scrolling is rejected, so a vertical fling with
    // some sideways drift opens nothing. The threshold is half the row width: on a 360 px row, the
    // drag must pass 180 px.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            // A swipe to the end only opens the confirmation dialog
            if (value == SwipeToDismissBoxValue.StartToEnd && !listState.isScrollInProgress) {
                showConfirm.value = true
                true
            } else {
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance / 2 }
    )
    AnimatedVisibility(
        visible = isVisible.value,
        exit = fadeOut(tween())
    ) {
        // DeleteAction is drawn behind the card and shows as the card slides away, driven by the
        // same dismissState.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { DeleteAction(dismissState) }
        ) {
            ActionButton(
                match = match,
                language = language,
                onClick = onClick
            )
        }
    }
    LaunchedEffect(isVisible.value) {
    }
    // The strings are read here, in composable scope, because stringResource cannot be called
    // inside the dialog's callbacks.
    if (showConfirm.value) {
        val confirmTitle = stringResource(R.string.mobile_history_delete_confirm_title)
        val confirmDesc = stringResource(R.string.mobile_history_delete_confirm_description)
        val confirmBtn = stringResource(R.string.generic_confirm)
        val cancelBtn = stringResource(R.string.generic_cancel)
        // Cancelling runs reset(), which moves the box back to Settled. Without it, the card would
        // stay swiped off, because confirmValueChange already accepted StartToEnd.
        ConfirmDialog(
            dialogState = showConfirm,
            icon = Icons.Filled.Warning,
            iconTint = Color(0xFFFFBF00),
            title = confirmTitle,
            message = confirmDesc,
            confirmText = confirmBtn,
            dismissText = cancelBtn,
            onConfirm = { onDelete(currentMatch.value) },
            onDismiss = {
                scope.launch { dismissState.reset() }
                isVisible.value = true
            }
        )
    }
}

/**
 * Makes the whole card clickable, passing this row's match to onClick, and fills the card with
 * MatchHistoryCard.
 */
@Composable
fun ActionButton(
    match: Match,
    language: String,
    onClick: (Match) -> Unit
) {
    // The two padding calls add up: 16 dp on each side, then 4 dp above and below.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(vertical = 4.dp)
    Card(
        onClick = { onClick(match) },
        modifier = modifier
    ) {
        (MatchHistoryCard(match, language) as @Composable ColumnScope.() -> Unit)()
    }
}

/**
 * Holds the history screen's state and chooses whether the list gets pull-to-refresh. The list is
 * wrapped only while signed in.
 */
@Composable
fun HistoryContent(
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    navController: T1.F_2?,
    currentPick: MutableIntState,
    onItemClick: (Match) -> Unit
) {
    val context = LocalContext.current
    // This shared app data is read for the signed-in email, uiState and signedIn. It is also
    // passed to the loaders and to HistoryList.
    val user = authViewModel.appDataRepository.appData
    val scope = rememberCoroutineScope()
    // Back resets the pick to 0 and leaves the screen, as the templates screen does.
    BackHandler(onBack = { currentPick.intValue = 0; navController?.popBackStack() })
    // This list is the only source HistoryList draws from. loadHistory and HistoryLoadEffect write
    // into it, and deletes remove from it.
    val matches = remember { mutableStateListOf<Match>() }
    // Persistent: the tooltip stays until its "Got it"
    val materialState: Q5_2 = rememberTooltipState(isPersistent = true)
    val listState = rememberLazyListState()
    val isLoading = remember { mutableStateOf(false) }
    val rateLimitedState = remember { mutableStateOf(false) }
    // Shared by the refresh action, HistoryLoadEffect and HistoryList, and set by those helpers
    // rather than by this function.
    val offsetSecondsState = remember { mutableStateOf(false) }
    val deletedKey = remember { mutableIntStateOf(0) }
    val droppedMob = remember { mutableStateOf(false) }
    // Starts as the unexpected-error text, which is what MessageDialog shows unless
    // HistoryLoadEffect puts other text here first.
    val lastBaseCacheKey = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }
    val hasScrolledToInitialItem = remember { mutableStateOf(false) }
    // Only the language part of the default locale is checked. For example, "nl" becomes "NL" and
    // keeps "NL", while "de" becomes "DE" and falls back to "EN".
    val regionCode = Locale.getDefault().language.toString().uppercase()
    val initialPath = if (regionCode != "NL") "EN" else "NL"
    // Starts at 0 and is shared by the pull-to-refresh sync and HistoryLoadEffect.
    val lastDeletionTime = remember { mutableLongStateOf(0L) }
    // Only StartSyncOnClick and HistoryLoadEffect receive this state; nothing else in this
    // function writes it.
    val showErrorDialog = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // A pull reloads the account's history (syncUser); HistoryLoadEffect copies it into the list.
    val onRefresh: () -> Unit = {
        StartSyncOnClick(scope, offsetSecondsState, showErrorDialog, authViewModel, matchViewModel, lastDeletionTime, 0).invoke()
    }

    // Keyed on Unit, so this runs only when HistoryContent first enters composition, and the
    // screen never shows rows left over from an earlier visit.
    LaunchedEffect(Unit) {
        matches.clear()
    }

    // Runs again whenever the email changes, including to or from null, and cancels the load still
    // running for the previous account. isLoading stays true for the length of one load.
    LaunchedEffect(user.currentUser?.email) {
        isLoading.value = true
        loadHistory(matches, matchViewModel, user, materialState)
        isLoading.value = false
    }

    // Each API result (a reload, a delete) is answered here: a reload asked for is copied into the
    // list, a delete done on the server reloads the history.
    LaunchedEffect(user.uiState.value) {
        // HistoryLoadEffect returns a function that is called here with the effect's own scope. It
        // is cancelled and run again each time uiState's value changes.
        HistoryLoadEffect(user, offsetSecondsState, matches, matchViewModel, scope, isLoading, rateLimitedState, authViewModel, context,
            droppedMob, lastDeletionTime, showErrorDialog, hasScrolledToInitialItem, lastBaseCacheKey)(this)
    }

    // Both branches show the same list. The only difference is whether the pull-to-refresh wrapper
    // is there (only while signed in). The refresh indicator shows while showErrorDialog is true.
    if (user.settings.signedIn.value) {
        // This branch is taken only while signed in, so only a signed-in user can pull to run a
        // sync.
        PullToRefreshBox(
            isRefreshing = showErrorDialog.value,
            onRefresh = onRefresh,
            modifier = Modifier.padding(0.dp),
            state = pullToRefreshState
        ) {
            // The pull-to-refresh tooltip loadHistory shows, in a row above the list
            // as the templates list's PullRefreshContent draws its own; its "Got it" (ButtonContent 0)
            // turns showTooltipHistory off for good (ResetCardSuspend)
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The anchor content is empty; the box exists only to show the tooltip that
                // materialState controls, the same state loadHistory receives.
                TooltipBox(
                    TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    TooltipBoxContent(scope, user, authViewModel, materialState, 0) as @Composable TooltipScope.() -> Unit,
                    materialState
                ) {}
            }
            // The list sits below the tooltip row inside the refresh box, so the pull gesture
            // works over the whole list.
            HistoryList(
                listState = listState,
                authViewModel = authViewModel,
                matchViewModel = matchViewModel,
                matches = matches,
                language = initialPath,
                user = user,
                rateLimitedState = rateLimitedState,
                offsetSecondsState = offsetSecondsState,
                deletedKey = deletedKey,
                isLoading = isLoading,
                onItemClick = onItemClick
            )
        }
    } else {
        // When signed out, the same list is drawn with no refresh wrapper, so a pull does nothing.
        HistoryList(
            listState = listState,
            authViewModel = authViewModel,
            matchViewModel = matchViewModel,
            matches = matches,
            language = initialPath,
            user = user,
            rateLimitedState = rateLimitedState,
            offsetSecondsState = offsetSecondsState,
            deletedKey = deletedKey,
            isLoading = isLoading,
            onItemClick = { onItemClick(it) }
        )
    }
    // A failed history load: HistoryLoadEffect raises droppedMob once lastBaseCacheKey holds its text
    if (droppedMob.value) {
        // droppedMob is passed in so the dialog can clear it, and the text shown is whatever
        // lastBaseCacheKey holds at that moment.
        MessageDialog(droppedMob, 2, hasScrolledToInitialItem.value, lastBaseCacheKey.value)
    }
}

/**
 * Draws the matches as a lazy list of swipe-to-delete rows and wires each row's delete to both the
 * server handler and the local list.
 */
@Composable
fun HistoryList(
    listState: LazyListState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    matches: SnapshotStateList<Match>,
    language: String,
    user: UserState,
    rateLimitedState: MutableState<Boolean>,
    offsetSecondsState: MutableState<Boolean>,
    deletedKey: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    onItemClick: (Match) -> Unit
) {
    // A confirmed delete first passes the match to DeleteItemHandler, then removes the row
    // locally, so it disappears without waiting for a reload. If a reload has already dropped that
    // match, indexOfFirst returns -1 and nothing is removed.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed by the match's uuid: a swiped row's state goes with its match when a row is removed.
        items(matches, key = { it.uuid }) { match ->
            ConfirmDeleteDialog(
                match = match,
                language = language,
                listState = listState,
                onClick = onItemClick,
                onDelete = { deleted ->
                    DeleteItemHandler(user, rateLimitedState, offsetSecondsState, authViewModel, matchViewModel, deletedKey as MutableState<Int?>, isLoading, 0)(deleted)
                    // Match2's equals compares only the default card and score names: the row is found by identity.
                    val index = matches.indexOfFirst { it === deleted }
                    if (index != -1) matches.removeAt(index)
                }
            )
        }
    }
}

package app.sharing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.MutatePriority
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
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.ui.dialogs.ConfirmDialog
import app.prefs.AppPreferences
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/** The swipe background SwipeDismissContent reaches under this file's name. */
object TemplateDeleteComponents {
    /**
     * Background shown behind a template while it is swiped towards deletion.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SwipeDeleteBackground(dismissState: SwipeToDismissBoxState) {
        // Only a start-to-end swipe gets the red fill and label. Any other direction leaves the
        // background transparent and the row empty.
        val color = if (dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd) Color(0xFFFF1744) else Color.Transparent
        val direction = dismissState.dismissDirection
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (direction == SwipeToDismissBoxValue.StartToEnd) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        a.a_2.x(),
                        stringResource(R.string.mobile_templates_delete_template_icon_description),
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
}

/**
 * Scrollable list of templates.
 */
@Composable
fun TemplateItemContent(
    state: LazyListState,
    viewModel: AuthViewModel,
    snackbarViewModel: MatchViewModel,
    item: SnapshotStateList<Match2>,
    prefs: AppPreferences,
    visible: MutableState<Boolean>,
    processing: MutableState<Boolean>,
    completed: MutableState<Int>,
    deleteMode: MutableState<Boolean>,
    onDelete: (Match2) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Removing a template from this snapshot list recomposes the column without that row.
        // deleteMode is set before the removal.
        // Keyed by the template, so a row's state (hidden by its swipe) stays with its template, not its place.
        items(item, key = { it.uuid }) { template ->
            val selectedId = remember { mutableStateOf<Int?>(null) }
            TemplateDeleteDialogHost(
                match = template,
                viewModel = viewModel,
                listState = state,
                onComplete = onDelete,
                onDeleteClick = { deleted ->
                    // Signed in, the server deletes it too; the stored list loses it either way.
                    DeleteItemHandler(prefs, processing, visible, viewModel, snackbarViewModel, selectedId, deleteMode, 1)(deleted)
                    // By index: removeAll shifts the rest by set(), which the snapshot list drops when the list stays
                    // equal, and Match2.equals compares only the card names (the deleted template stayed, the next went)
                    item.removeAt(item.indexOfFirst { it === deleted })
                }
            )
        }
    }
}

/**
 * Swipeable template entry that asks for confirmation before the template is deleted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateDeleteDialogHost(
    match: Match2,
    viewModel: AuthViewModel,
    listState: LazyListState,
    onComplete: (Match2) -> Unit,
    onDeleteClick: (Match2) -> Unit
) {
    val scope = rememberCoroutineScope()

    // State
    val visible = remember { mutableStateOf(true) }
    // onConfirm reads the latest match through this holder, so a recomposed entry that now shows
    // another template deletes that template, not the one first captured.
    val currentMatch = rememberUpdatedState(match)
    val showDialog = remember { mutableStateOf(false) }

    // confirmValueChange always returns false, so the box never settles in the dismissed state. A
    // start-to-end swipe instead hides the entry and opens the confirmation dialog, and a swipe
    // made while the list is scrolling is ignored. The threshold is half the swipe distance, so
    // 400px gives 200px.
    val dismissState = rememberTemplateDismissState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.StartToEnd && !listState.isScrollInProgress) {
                // The entry is hidden before the dialog opens, so it fades out while confirmation
                // is pending. Cancelling the dialog brings it back.
                visible.value = false
                showDialog.value = true
            }
            false
        },
        positionalThreshold = { distance -> distance * 0.5f }
    )
    AnimatedVisibility(visible = visible.value, exit = fadeOut(tween())) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { TemplateDeleteComponents.SwipeDeleteBackground(dismissState) }
        ) {
            // A tap on the card forwards the template to onComplete. Deletion is reached only
            // through the swipe and dialog.
            DeleteActionButton(match, viewModel, onComplete)
        }
    }
    LaunchedEffect(visible.value) { }

    if (showDialog.value) {
        // The dialog receives showDialog itself as its state, and cancelling resets the swipe
        // offset. reset() suspends, so it runs in the scope while visibility is restored at once.
        ConfirmDialog(
            dialogState = showDialog,
            icon = Icons.Filled.Warning,
            iconTint = Color(0xFFFFBF00),
            title = stringResource(R.string.mobile_templates_delete_confirm_title),
            message = stringResource(R.string.mobile_templates_delete_confirm_description),
            confirmText = stringResource(R.string.generic_confirm),
            dismissText = stringResource(R.string.generic_cancel),
            onConfirm = { onDeleteClick(currentMatch.value) },
            onDismiss = {
                // Puts the swiped entry back in place
                scope.launch { dismissState.reset() }
                visible.value = true
            }
        )
    }
}

/**
 * Clickable card for a single template.
 */
@Composable
fun DeleteActionButton(
    template: Match2,
    viewModel: AuthViewModel,
    onDeleteClick: (Match2) -> Unit
) {
    val baseMod = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(vertical = 4.dp)
    Card(
        onClick = { onDeleteClick(template) },
        modifier = baseMod
    ) {
        TemplateCard(template, viewModel)()
    }
}

/**
 * Main screen composable for template deletion.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateDeleteScreen(
    nav: NavController?,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    snackbarHostState: SnackbarHostState,
    onItemClick: (Any?) -> Unit
) {
    val ctx = LocalContext.current
    val prefs = authViewModel.session().appData
    val scope = rememberCoroutineScope()

    // Back resets the pick to 0 before popping. When nav is null, only the reset happens.
    BackHandler {
        currentPick.intValue = 0
        nav?.popBackStack()
    }

    val items = remember { mutableStateListOf<Match2>() }
    // Persistent: the tooltip stays until its "Got it"
    val overlayState: Q5_2 = rememberTooltipState(isPersistent = true)
    val listState = rememberLazyListState()

    // State
    val sheetState = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(false) }
    val processing = remember { mutableStateOf(false) }
    val completed = remember { mutableStateOf(false) }
    val sort = remember { mutableIntStateOf(0) }
    val order = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf(ctx.getString(R.string.generic_error_unexpected_error)) }
    val errState = remember { mutableStateOf(false) }
    // pendingItem starts as an empty Match2, so onItemClick is never given null from here. Match2's
    // equals compares only its card names, so the state compares by reference: a new template
    // taking the place of the empty one is a change.
    val pendingItem = remember { mutableStateOf(Match2(), referentialEqualityPolicy()) }
    val deleteCount = remember { mutableLongStateOf(0L) }
    val deleteDialog = remember { mutableStateOf(false) }

    val pullState = rememberPullToRefreshState()
    val refreshScope = rememberCoroutineScope()
    // deleteDialog drives the pull-to-refresh indicator. deleteCount records the refresh time in
    // epoch milliseconds.
    // Signed in, the list comes from the server: TemplatesResultEffect fills it and ends the
    // refresh. Signed out, it is the stored templates.
    val refresh: () -> Unit = {
        refreshScope.launch {
            deleteCount.longValue = System.currentTimeMillis()
            if (prefs.settings.signedIn.value) {
                if (!visible.value) {
                    deleteDialog.value = true
                    visible.value = true
                    completed.value = true
                    authViewModel.reloadTemplates(matchViewModel)
                }
            } else {
                items.clear()
                items.addAll(matchViewModel.templates)
                deleteDialog.value = false
            }
        }
    }
    // The states above as TemplatesResultEffect and NewTemplateEffect know them: visible is the
    // list loading, completed a request running, processing a template being inserted, sheetState
    // one being removed (sort its id), order busy, deleteDialog refreshing and deleteCount when.
    LaunchedEffect(prefs.uiState.value) {
        TemplatesResultEffect(prefs, visible, items, matchViewModel, refreshScope, completed, processing, pendingItem, ctx,
            { uuid -> onItemClick(uuid) }, sheetState, errState, authViewModel, deleteCount, deleteDialog, sort, order, errorMsg)(this)
    }
    // The add button (MatchViewModel.addTemplate) and the download button.
    LaunchedEffect(matchViewModel.isFullscreen.value) {
        NewTemplateEffect(matchViewModel, ctx, pendingItem, authViewModel, processing, completed, { uuid -> onItemClick(uuid) }, order).run()
    }
    LaunchedEffect(matchViewModel.downloadRequested.value) {
        if (matchViewModel.downloadRequested.value) {
            matchViewModel.downloadRequested.value = false
            refresh()
        }
    }

    // This refreshes only once, on first composition, and only if the list is still empty.
    LaunchedEffect(Unit) {
        if (items.isEmpty()) refresh()
    }
    // This is keyed on the flag's value, so it runs again only when the flag changes. A second
    // error while the flag stays true shows no new snackbar.
    LaunchedEffect(errState.value) {
        if (errState.value) {
            snackbarHostState.showSnackbar(ctx.getString(R.string.generic_error_unexpected_error))
        }
    }
    // A change of account id clears the list and resets view state. This also runs once on first
    // composition.
    LaunchedEffect(authViewModel.appDataRepository.user.email) {
        items.clear()
        visible.value = false
        completed.value = false
        sort.intValue = 0
        errState.value = false
        refresh()
    }

    // The pull-to-refresh tooltip, shown signed in until the user turned it off
    // (as ListRefreshCoroutine shows it after a load)
    LaunchedEffect(prefs.settings.signedIn.value) {
        if (prefs.settings.signedIn.value && prefs.settings.showTooltipTemplates) {
            overlayState.show(MutatePriority.Default)
        }
    }

    // The error text is drawn only in the pull-to-refresh branch.
    if (prefs.settings.signedIn.value) {
        PullToRefreshBox(
            isRefreshing = deleteDialog.value,
            onRefresh = refresh,
            modifier = Modifier.padding(0.dp),
            state = pullState
        ) {
            // The tooltip in a row above the list, as PullRefreshContent draws it; its
            // "Got it" (ButtonContent 1) turns showTooltipTemplates off for good (PlaybackStopCoroutine)
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                TooltipBox(
                    TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    TooltipBoxContent(scope, prefs, authViewModel, overlayState, 1) as @Composable TooltipScope.() -> Unit,
                    overlayState
                ) {}
            }
            TemplateItemContent(
                listState, authViewModel, matchViewModel, items, prefs, visible, completed, sort, sheetState
            ) { template -> onItemClick(template) }
            if (errState.value) {
                Text(errorMsg.value)
            }
        }
    } else {
        TemplateItemContent(
            listState, authViewModel, matchViewModel, items, prefs, visible, completed, sort, sheetState
        ) { template -> onItemClick(template) }
    }
}

/**
 * Remembers the swipe state of a template entry, starting settled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTemplateDismissState(
    confirmValueChange: (SwipeToDismissBoxValue) -> Boolean,
    positionalThreshold: (Float) -> Float
): SwipeToDismissBoxState =
    rememberSwipeToDismissBoxState(
        initialValue = SwipeToDismissBoxValue.Settled,
        confirmValueChange = confirmValueChange,
        positionalThreshold = positionalThreshold
    )

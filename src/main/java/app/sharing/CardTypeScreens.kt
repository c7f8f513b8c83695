/*
 * Shows a match's card types as a scrolling list in which one card type at a time can be edited
 * and the others swiped away. MatchCardTypes picks the match whose title equals the search key,
 * loads its card type drafts into a snapshot list and renders each draft through CardTypeList. A
 * single string state holds the key of the card type open in the editor, and for every row it
 * decides whether the row shows a swipeable summary, a dimmed summary or the editor. Confirming
 * the editor writes the new draft into that shared list and passes the key and draft to the
 * actions object. A completed swipe passes the draft to the handler, and both objects receive the
 * same reference to the match.
 */
@file:JvmName("CardTypeScreens")
package app.sharing

import android.graphics.Color
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Match2
import app.match.ui.ShareTemplateActions
import app.match.ui.rememberPickerState
import app.ui.dialogs.TimePickerDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Picks one of three looks for a row. Here showMenu says whether the list may be edited, and
 * searchKey is the key of the card type open in the editor, empty when none is open. For example,
 * with editing allowed and searchKey empty, every row is a swipeable summary. Once a row is tapped
 * and searchKey becomes its key, that row turns into the editor and every other row into a dimmed
 * summary that cannot be tapped.
 */
@Composable
fun CardTypeList(
    sessionViewModel: AuthViewModel,
    currentMatch: Match2,
    array: SnapshotStateList<CardTypeDraft>,
    cardType: CardTypeDraft,
    showMenu: Boolean,
    searchKey: String,
    isMatch: Boolean,
    showDialog: (CardTypeDraft) -> Unit,
    dismissDialog: () -> Unit,
    actions: ShareTemplateActions,
    handler: UiEventHandler,
) {
    // Whether this row is still shown. It only goes from true to false, on a confirmed swipe, and
    // the row then fades out through AnimatedVisibility.
    val mutableShowMenu = remember {
        mutableStateOf(true)
    }

    // Lets the effect below read the latest card type. The effect is keyed only on the visibility
    // flag, so without this it would keep the card type it first saw.
    val currentCardType by rememberUpdatedState(cardType)

    // A swipe from start to end hides the item; the effect below then deletes it
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.StartToEnd) {
                mutableShowMenu.value = false
                true
            } else {
                // End-to-start swipes are refused and the row settles back. A start-to-end swipe
                // is confirmed only once it passes half the row width, per the threshold below.
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.5f }
    )

    // Runs on first composition with the flag true and does nothing then. It runs again after a
    // confirmed swipe, so the handler gets the card type once when the flag flips to false.
    LaunchedEffect(mutableShowMenu.value) {
        if (!mutableShowMenu.value) {
            handler(currentCardType)
        }
    }

    // isSearching is true while any card type is open in the editor. isEditing is true only for
    // the row whose key matches that open key.
    val isSearching = showMenu && searchKey.isNotEmpty()
    val isEditing = showMenu && searchKey == cardType.searchKey
    // With editing allowed and nothing open, the row is a swipeable summary. Otherwise a row that
    // is not the open one gets a dimmed summary with an empty click action, and the open row gets
    // the editor. When editing is not allowed, isEditing is false, so every row falls to the
    // dimmed summary.
    if (showMenu && !isSearching) {
        AnimatedVisibility(
            visible = mutableShowMenu.value,
            exit = fadeOut(animationSpec = tween())
        ) {
            // The delete background sits beneath the summary and shows through as the summary is
            // dragged.
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = { DeleteCardTypeButton(dismissState) }
            ) {
                // Passing true makes the summary tappable and fully coloured. A tap calls
                // showDialog, which opens this row in the editor.
                CardTypeSummary(sessionViewModel, currentMatch, cardType, true, showDialog)
            }
        }
    } else if (!isEditing) {
        CardTypeSummary(sessionViewModel, currentMatch, cardType, false) {}
    } else {
        // Cancel only calls dismissDialog and leaves array untouched. On confirm, cardType must
        // still be in array, because indexOf returns -1 otherwise and the assignment throws.
        // second must also be a CardTypeDraft for the cast to pass, which the editor's Check
        // button provides.
        CardTypeEditor(currentMatch, cardType, { dismissDialog() }) { first, second ->
            // The list shows the edited card type as the editor closes
            array[array.indexOf(cardType)] = second as CardTypeDraft
            actions(first, second)
        }
    }
}

/**
 * Edits one card type's name and time penalty inside a card. The original values are captured so
 * Close can restore them, and Check builds a new draft from the edited state. All state is
 * remembered, so it is read from cardType only on first composition.
 */
@Composable
fun CardTypeEditor(
    currentMatch: Match2,
    cardType: CardTypeDraft,
    dismissDialog: () -> Unit,
    editCardType: (Any?, Any?) -> Unit
) {
    val context = LocalContext.current
    // Read once here and passed unchanged as the first argument of editCardType on confirm.
    val key = cardType.searchKey
    val originalName = cardType.name
    val originalColor = cardType.label
    val originalType = cardType.cardType
    val originalPenalty = cardType.timePenalty
    // Starts from the card type and is reset only by Close; its value goes into the confirmed
    // draft.
    val selectedType = remember { mutableIntStateOf(cardType.cardType) }
    val cardStateName = remember { mutableStateOf(cardType.name) }
    val cardPenalty = remember { mutableLongStateOf(cardType.timePenalty) }
    val dialogLabel = remember { mutableStateOf("") }
    val minutesPicker = rememberPickerState()
    val secondsPicker = rememberPickerState()

    val showPenaltyDialog = remember {
        mutableStateOf(false)
    }

    val cardColor = remember {
        // Color.parseColor throws IllegalArgumentException for strings it does not accept, such as
        // anything other than "#RRGGBB", "#AARRGGBB" or a known colour name. The label must
        // therefore hold one of these.
        mutableStateOf(ComposeColor(Color.parseColor(cardType.label)))
    }

    // Short card name used as the text field label: type 0 is green, 1 yellow, 2 red, 3 blue, and
    // any other value white.
    val cardLabel = remember {
        mutableStateOf(
            when (cardType.cardType) {
                0 -> context.resources.getString(R.string.generic_card_green)
                1 -> context.resources.getString(R.string.generic_card_yellow)
                2 -> context.resources.getString(R.string.generic_card_red)
                3 -> context.resources.getString(R.string.generic_card_blue)
                else -> context.resources.getString(R.string.generic_card_white)
            }
        )
    }

    // The same mapping to the full card names, shown as the heading in the card's colour.
    val cardLabelFull = remember {
        mutableStateOf(
            when (cardType.cardType) {
                0 -> context.resources.getString(R.string.generic_card_green_full)
                1 -> context.resources.getString(R.string.generic_card_yellow_full)
                2 -> context.resources.getString(R.string.generic_card_red_full)
                3 -> context.resources.getString(R.string.generic_card_blue_full)
                else -> context.resources.getString(R.string.generic_card_white_full)
            }
        )
    }

    val expanded = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = cardLabelFull.value, color = cardColor.value)
            OutlinedTextField(
                value = cardStateName.value,
                onValueChange = { cardStateName.value = it },
                label = { Text(cardLabel.value) },
                modifier = Modifier.fillMaxWidth()
            )
            TextButton(onClick = { showPenaltyDialog.value = true }) {
                // The penalty is kept in milliseconds, but formatElapsedTime takes seconds. For
                // example, 150000 ms becomes 150 s and shows as 02:30. Integer division drops any
                // leftover milliseconds.
                Text(DateUtils.formatElapsedTime(cardPenalty.longValue / 1000))
            }
            if (dialogLabel.value.isNotEmpty()) {
                Text(text = dialogLabel.value, color = MaterialTheme.colorScheme.error)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Close restores the captured originals and calls dismissDialog. editCardType is
                // not called, so nothing is handed back.
                IconButton(onClick = {
                    cardStateName.value = originalName
                    cardPenalty.longValue = originalPenalty
                    selectedType.intValue = originalType
                    cardColor.value = ComposeColor(Color.parseColor(originalColor))
                    expanded.value = false
                    dismissDialog()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                // The key and the edited card type (name and penalty) are sent on confirm; a card type with a penalty
                // time gives it (t3, as the default card types have it with their times)
                IconButton(onClick = { editCardType(key, CardTypeDraft(cardStateName.value, selectedType.intValue, cardPenalty.longValue > 0, cardPenalty.longValue)) }) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        }
    }

    // Delegated read of the dialog flag, so the picker is composed while the flag is true. The
    // dialog receives the same MutableState object.
    val openPenaltyDialog by showPenaltyDialog

    if (openPenaltyDialog) {
        // The picked time becomes milliseconds: 2 minutes and 30 seconds give (2 × 60 + 30) × 1000
        // = 150000. This only updates the editor state; the draft is built on Check.
        TimePickerDialog(
            showDialog = showPenaltyDialog,
            title = stringResource(R.string.mobile_templates_cardtypes_edit_cardtype_time_penalty_edit_label),
            confirmText = "",
            dismissText = "",
            withSeconds = true,
            minutes = minutesPicker,
            seconds = secondsPicker
        ) { minutes, seconds ->
            cardPenalty.longValue = (minutes * 60L + seconds) * 1000L
        }
    }
}

/**
 * Read-only row for one card type, showing a colour square, the name and the penalty. isMatch both
 * enables the tap that calls showDialog and decides whether the colour is full or dimmed.
 */
@Composable
fun CardTypeSummary(
    sessionViewModel: AuthViewModel,
    currentMatch: Match2,
    cardType: CardTypeDraft,
    isMatch: Boolean,
    showDialog: (CardTypeDraft) -> Unit
) {
    val context = LocalContext.current
    // Name and penalty are remembered from the first cardType this summary composed with.
    val cardStateName = remember { mutableStateOf(cardType.name) }
    val cardPenalty = remember { mutableLongStateOf(cardType.timePenalty) }
    val cardColor = remember { mutableStateOf(ComposeColor.White) }

    val dialogLabel = remember { mutableStateOf("") }

    // Recomputed on every composition. Tappable rows get the full label colour; other rows get the
    // same colour at 38% alpha.
    cardColor.value = if (isMatch) {
        ComposeColor(Color.parseColor(cardType.label))
    } else {
        ComposeColor(Color.parseColor(cardType.label)).copy(alpha = 0.38f)
    }

    // Card name by type, using the same mapping as the editor: 0 to 3 are green, yellow, red and
    // blue, and anything else is white.
    dialogLabel.value = when (cardType.cardType) {
        0 -> context.getString(R.string.generic_card_green)
        1 -> context.getString(R.string.generic_card_yellow)
        2 -> context.getString(R.string.generic_card_red)
        3 -> context.getString(R.string.generic_card_blue)
        else -> context.getString(R.string.generic_card_white)
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp)
    ) {
        // clickable comes before padding in the chain, so the padded area is part of the tap
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isMatch) { showDialog(cardType) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(cardColor.value)
            )
            Text(
                text = cardStateName.value,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            )
            Text(text = DateUtils.formatElapsedTime(cardPenalty.longValue / 1000))
        }
    }
}

/**
 * Background drawn behind a row while it is swiped. Its colour and content follow
 * dismissDirection, which is StartToEnd while the row is dragged that way. At rest, or in any
 * other direction, the background is transparent and empty.
 */
@Composable
fun DeleteCardTypeButton(
    dismissState: SwipeToDismissBoxState
) {
    val color = if (dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd) {
        ComposeColor(0xFFFF1744)
    } else {
        ComposeColor.Transparent
    }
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
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.mobile_templates_cardtypes_delete_cardtype),
                    tint = ComposeColor.White
                )
                Text(
                    text = stringResource(R.string.generic_delete),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(color = ComposeColor.White, fontSize = 16.sp)
                )
            }
        }
    }
}

/**
 * Screen entry point. It resolves the match, holds the list and the key of the open card type, and
 * starts the effects that load the list and add card types.
 */
@Composable
fun MatchCardTypes(
    searchKey: String,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {

    // Falls back to a new Match2 when no title matches. forEach does not stop at the first hit, so
    // among several matches titled searchKey the last one wins. This runs again on every
    // recomposition.
    var currentMatch = Match2()

    matchViewModel.listA.forEach { match ->
        if (match.title == searchKey) {
            currentMatch = match
        }
    }

    // Remembered so the loaded drafts survive recomposition. Rows, actions and the handler all
    // share this one list.
    val array = remember { SnapshotStateList<CardTypeDraft>() }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Editing, swiping and tapping are allowed only before the match has started and while no
    // pause is active.
    val isMatch =
        !currentMatch.isStarted && !currentMatch.pauseActive

    // Key of the card type open in the editor, or empty when none is open. Rows set it on tap and
    // clear it on dismiss.
    val showMenu = remember { mutableStateOf("") }

    // Loads the drafts once when the screen enters composition, for the match resolved at that
    // moment. The clear first leaves only the loaded drafts in the list.
    LaunchedEffect(Unit) {
        array.clear()
        array.addAll(matchViewModel.loadCardTypes(currentMatch))
    }

    val isVisibleAway by matchViewModel.isAwayVisible
    // Reloads whenever isAwayVisible turns true, then scrolls back to the top. The scroll is
    // launched in the screen's scope rather than in this effect.
    LaunchedEffect(isVisibleAway) {
        if (isVisibleAway) {
            array.clear()
            array.addAll(matchViewModel.loadCardTypes(currentMatch))
            scope.launch { listState.animateScrollToItem(0) }
        }
    }

    // The screen's add button (MatchViewModel.onAddButtonClick) adds a card type.
    val currentRef = Ref.ObjectRef<Match2>().apply { element = currentMatch }
    // currentRef is built anew on each composition around the current match. This effect runs on
    // first composition and again each time addCardTypeRequested changes, invoking
    // AddCardTypeCoroutine with the effect's own scope.
    LaunchedEffect(matchViewModel.addCardTypeRequested.value) {
        AddCardTypeCoroutine(matchViewModel, currentRef, context, array, scope, listState)(this)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isMatch fills both the showMenu and isMatch parameters of CardTypeList, and the open key
        // fills its searchKey. key(cardType) means that when the draft at a position is replaced,
        // as after an edit, the row's remembered state is discarded and rebuilt from the new
        // draft.
        items(array) { cardType ->
            key(cardType) {
                // Tapped, a card type opens its editor (CardTypeList), whose confirm replaces it in the template
                CardTypeList(authViewModel, currentMatch, array, cardType, isMatch, showMenu.value, isMatch, { selected ->
                    showMenu.value = selected.searchKey
                }, { showMenu.value = "" }, ShareTemplateActions(currentRef, matchViewModel, showMenu, 3), UiEventHandler(currentRef, array, null, 0))
            }
        }
    }
}

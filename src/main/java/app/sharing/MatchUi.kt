/*
 * Compose UI for the score types of a match template: a screen lists them, and reusable rows show
 * an item as a read-only card, a swipe-to-delete card or an inline editor. MatchScreen picks the
 * template by title and renders each score type as ItemTextField, or as ScorePointsEditor for the
 * row whose normalized name equals its selection text. EditableItemRow chooses among the swipeable
 * card, a disabled card and ItemEditor from its enabled, canDelete and initialName inputs, and on
 * a confirmed swipe passes the item to its removal listener. ItemEditor validates names through
 * NameFieldCallback, which writes the duplicate flag and name state the editor reads.
 */
@file:JvmName("MatchUi")
package app.sharing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.MatchViewModel
import app.card.Match2
import app.card.NamedItem
import app.templates.ScoreTypeSaveListener
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeDeleteBackground(dismissState: SwipeToDismissBoxState) {
    // Background color and the delete label both key off currentValue: only StartToEnd shows them,
    // while any other value leaves a transparent, empty row.
    val direction = dismissState.currentValue
    val color = if (direction == SwipeToDismissBoxValue.StartToEnd) {
        Color(0xFFFF1744)
    } else {
        Color.Transparent
    }
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(12.dp, 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (direction == SwipeToDismissBoxValue.StartToEnd) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = a.a_2.x(),
                    contentDescription = stringResource(R.string.mobile_templates_scoretypes_delete_scoretype),
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.generic_delete),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(color = Color.White, fontSize = 16.sp),
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditableItemRow(
    match: Match2,
    parent: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    item: NamedItem,
    enabled: Boolean,
    canDelete: Boolean,
    initialName: String,
    selected: Boolean,
    onSelect: (String) -> Unit,
    onDelete: () -> Unit,
    saveListener: ScoreTypeSaveListener,
    removalListener: ItemRemovalListener,
) {
    // Set to false only by a confirmed start-to-end swipe; this both fades the row out and starts
    // the removal effect below.
    val isVisible = remember { mutableStateOf(true) }
    // Holds the latest item so the removal effect, keyed only on visibility, reports the item the
    // row shows now rather than the one from its first composition.
    val currentItem = rememberUpdatedState(item)
    // Only a start-to-end swipe is accepted; returning false for any other value makes the box
    // settle back, so end-to-start swipes never delete. The swipe must pass half the row's width,
    // e.g. 200 of 400 px, before it counts.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.StartToEnd) {
                isVisible.value = false
                true
            } else {
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.5f },
    )
    // Once the row has been swiped away, hand the item over for removal
    LaunchedEffect(isVisible.value) {
        // The effect also runs on first composition with isVisible true, so this guard keeps it
        // from removing the item then.
        if (!isVisible.value) {
            removalListener(currentItem.value)
        }
    }
    // isEditingAny is true when a non-empty initialName marks some row as being edited,
    // isEditingThis when that name is this item's normalizedName; both are false whenever
    // canDelete is false.
    val isEditingAny = canDelete && initialName.isNotEmpty()
    val isEditingThis = canDelete && initialName == item.normalizedName
    // With canDelete true: enabled and an empty initialName give the swipeable card; initialName
    // "goal" on an item named "corner" gives a disabled card; on the item whose normalizedName is
    // "goal" it gives the editor, even when enabled is false.
    if (enabled && canDelete && !isEditingAny) {
        AnimatedVisibility(
            visible = isVisible.value,
            exit = fadeOut(tween()),
        ) {
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = { SwipeDeleteBackground(dismissState) },
            ) {
                ItemTextField(item = item, enabled = true, onSelect = onSelect)
            }
        }
    } else if (!isEditingThis) {
        // Disabled cards get a no-op select callback, and ItemTextField also turns the click off
        // itself.
        ItemTextField(item = item, enabled = false, onSelect = { })
    } else {
        ItemEditor(
            match = match,
            item = item,
            onDelete = { onDelete() },
            onSave = { name, iconId -> saveListener(name, iconId) },
        )
    }
}

@Composable
fun ItemEditor(
    match: Match2,
    item: NamedItem,
    onDelete: () -> Unit,
    onSave: (String, Int) -> Unit,
) {
    // The normalized name goes to NameFieldCallback so the item is not reported as a duplicate of
    // itself.
    val key = item.normalizedName
    val originalName = item.name
    val originalIconId = item.amount
    val nameState = remember { mutableStateOf(item.name) }
    val iconState = remember { mutableIntStateOf(item.amount) }
    // The two checkboxes mirror whether the stored amount is 1 or 45; any other amount leaves both
    // unchecked.
    val firstOption = remember { mutableStateOf(iconState.intValue == 1) }
    val secondOption = remember { mutableStateOf(iconState.intValue == 45) }
    val isDuplicate = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = NameFieldCallback(match, isDuplicate, key, nameState, 1),
                isError = isDuplicate.value,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (!isDuplicate.value &&
                        (nameState.value != originalName || iconState.intValue != originalIconId)
                    ) {
                        // Saves only on the keyboard Done action, and only when the name is not
                        // flagged and either the name or the amount differs from the item's;
                        // otherwise Done does nothing.
                        onSave(nameState.value, iconState.intValue)
                    }
                }),
                modifier = Modifier.weight(1f),
            )
            // Checking one box clears the other and sets the amount to its value, 1 or 45;
            // unchecking a box changes neither the other box nor the amount, so the last chosen
            // value stays.
            Checkbox(
                checked = firstOption.value,
                onCheckedChange = { checked ->
                    firstOption.value = checked
                    if (checked) {
                        secondOption.value = false
                        iconState.intValue = 1
                    }
                },
            )
            Checkbox(
                checked = secondOption.value,
                onCheckedChange = { checked ->
                    secondOption.value = checked
                    if (checked) {
                        firstOption.value = false
                        iconState.intValue = 45
                    }
                },
            )
            // Deletion here goes straight to the caller's onDelete, with no swipe or confirmation.
            IconButton(onClick = onDelete) {
                Icon(
                    imageVector = a.a_2.x(),
                    contentDescription = stringResource(R.string.generic_delete),
                )
            }
        }
    }
}

@Composable
fun ItemTextField(
    item: NamedItem,
    enabled: Boolean,
    onSelect: (String) -> Unit,
) {
    // Name and amount are captured once when the row first composes; the card shows these
    // remembered values.
    val nameState = remember { mutableStateOf(item.name) }
    val iconState = remember { mutableIntStateOf(item.amount) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp),
    ) {
        // The whole row is the click target; it reports the item's normalizedName, which callers
        // compare against their selection state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { onSelect(item.normalizedName) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = nameState.value, modifier = Modifier.weight(1f))
            Text(text = iconState.intValue.toString())
        }
    }
}

@Composable
fun MatchScreen(
    matchId: String,
    matchViewModel: MatchViewModel,
) {
    // Scans every template and keeps the last one whose title equals matchId; with none matching,
    // an empty Match2 is shown. This runs on each recomposition.
    var selectedMatch = Match2()
    matchViewModel.templates.forEach { match ->
        if (match.title == matchId) {
            selectedMatch = match
        }
    }
    // An untyped list handed to addScoreType after an unchecked cast to NamedItem.
    val scopeState = remember { androidx.compose.runtime.snapshots.SnapshotStateList<Any?>() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Rows become clickable only when card types are disabled on the template and it has more than
    // one score type.
    var hasMultipleScoreTypes = selectedMatch.scoreTypes.size > 1
    val isCurrentUserAdmin = !selectedMatch.cardTypesEnabled
    val searchText = remember { mutableStateOf("") }
    // Clears the view model's saving flag once on entering composition, so a stale true does not
    // trigger the scroll below on entry.
    LaunchedEffect(Unit) {
        matchViewModel.isSaving.value = false
    }
    val saveRequested = matchViewModel.isSaving.value
    // When isSaving turns true, the list scrolls back to the first item; the effect restarts only
    // when the flag changes value.
    LaunchedEffect(saveRequested) {
        if (saveRequested) {
            hasMultipleScoreTypes = selectedMatch.scoreTypes.size > 1
            scope.launch { listState.animateScrollToItem(0) }
        }
    }
    // The screen's add button (MatchViewModel.onAddButtonClick) adds a score type to the template.
    val templateRef = kotlin.jvm.internal.Ref.ObjectRef<Match2>().apply { element = selectedMatch }
    // Keyed on isGoalShown, so addScoreType runs on first composition and again each time that
    // flag changes.
    LaunchedEffect(matchViewModel.isGoalShown.value) {
        @Suppress("UNCHECKED_CAST")
        addScoreType(matchViewModel, templateRef, context, scopeState as androidx.compose.runtime.snapshots.SnapshotStateList<NamedItem>, scope, kotlin.jvm.internal.Ref.BooleanRef(), listState)
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping a row stores its normalizedName in searchText, which turns that row into the
        // editor on the next composition; only one row matches at a time unless normalized names
        // repeat.
        items(selectedMatch.scoreTypes) { scoreType ->
            // The selected score type (a tapped row) shows its editor
            if (searchText.value == scoreType.normalizedName) ScorePointsEditor(selectedMatch, scoreType, searchText) else
            ItemTextField(
                item = scoreType,
                enabled = isCurrentUserAdmin && hasMultipleScoreTypes,
                onSelect = { searchText.value = it },
            )
        }
    }
}

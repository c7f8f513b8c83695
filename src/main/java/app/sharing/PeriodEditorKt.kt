/*
 * Shows a match template's periods as a list of cards and lets the user edit or swipe them away.
 * MatchPeriodsScreen copies the periods of the template matching a title into a snapshot list and
 * renders each one through PeriodEditSheet. PeriodEditSheet picks, per row, between a swipeable
 * card, a read-only card (PeriodItemContent) and the inline editor (PeriodFieldEditor). The
 * screen's editedPeriodIndex is the state they share: -1 means no row is being edited, and any
 * other value opens the editor on the row whose period number minus one equals it and stops taps
 * on the other rows. The editor holds its picks locally until its check button sends a changed
 * copy upward and the index goes back to -1.
 */
@file:JvmName("PeriodEditorKt")
package app.sharing

import android.text.format.DateUtils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.dialogs.TimePickerDialog
import app.match.ui.rememberPickerState

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.match.ui.ShareTemplateActions
import kotlinx.serialization.json.Json

import app.card.Match2 as MatchTemplate
import app.card.SessionState as Period

import nl.lanlano.whistle.R

import app.auth2.MatchViewModel

// The editor's names for a template period's fields (SessionState, serialised as
// nl.lanlano.shared.Period): number is its level, duration/pause/warning time are p1/p2/p6 as
// Match2 reads them, and the two checkboxes are "Warn before end" (p7) and "Warn at end" (p8).
private var Period.number: Int get() = level; set(v) { level = v }
/**
 * Each accessor reads and writes the underlying field directly, so setting one on a copy leaves
 * the source period unchanged.
 */
private var Period.duration: Long get() = baseTime; set(v) { baseTime = v }
private var Period.pause: Long get() = lastSyncTime; set(v) { lastSyncTime = v }
private var Period.warnTime: Long get() = elapsed; set(v) { elapsed = v }
private var Period.soundActive: Boolean get() = isEnabled; set(v) { isEnabled = v }
private var Period.disableEnd: Boolean get() = isActive; set(v) { isActive = v }

/** A new period with this one's fields and the edited values (SessionState is not a data class). */
private fun Period.copy(duration: Long, warnTime: Long, pause: Long, soundActive: Boolean, disableEnd: Boolean): Period {
    // The copy is built by decoding the source's toString() text with Period.serializer(), so this
    // relies on toString producing JSON that serializer accepts, and Json throws if it does not.
    // Fields not overwritten below, such as the number and id, are carried over from the source.
    val copy = Json.decodeFromString(Period.serializer(), toString())
    copy.duration = duration
    copy.warnTime = warnTime
    copy.pause = pause
    copy.soundActive = soundActive
    copy.disableEnd = disableEnd
    return copy
}

/**
 * Background drawn behind a swiped row, showing the delete icon and label only while the swipe
 * runs start to end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeletePeriodRow(
        period: SwipeToDismissBoxState,
) {
    // Only a start-to-end swipe gets a coloured background. The other direction stays transparent
    // because PeriodEditSheet never confirms it.
    val backgroundColor = if (period.dismissDirection == SwipeToDismissBoxValue.StartToEnd) {
        Color(0xFFFF1744)
    } else {
        Color.Transparent
    }
    val direction = period.dismissDirection

    Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .padding(vertical = 8.dp, horizontal = 12.dp)
    ) {
        // With no dismiss direction, or an end-to-start one, the row stays empty, so nothing shows
        // until the user starts a start-to-end swipe.
        if (direction == SwipeToDismissBoxValue.StartToEnd) {
            Row(
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(R.string.mobile_templates_periods_delete_period),
                        tint = Color.White,
                )
                Text(
                        stringResource(R.string.mobile_templates_periods_delete_period),
                        modifier = Modifier.padding(start=8.dp),
                        style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                        )
                )
            }
        }
    }
}

/**
 * Chooses what one list row shows from the shared edit index. With swiping on and nothing being
 * edited, it shows a swipeable card. Otherwise it shows the editor if this period is the edited
 * one, or a read-only card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeriodEditSheet(
    period: MatchTemplate,
    editedPeriod: Period,
    sheetActivated: Boolean,
    editedPeriodIndex: Int,
    onDeleteEditedPeriod: Boolean,
    onHideEditPeriodSheet: (Boolean) -> Unit,
    onConfirmEditedPeriod: () -> Unit,
    onEditedPeriodChange: (Period, Int) -> Unit,
    onDeletePeriod: (Period) -> Unit,
) {
    val showEditPeriodTypeContext = remember { mutableStateOf(true) }
    // The deletion effect runs after recomposition, so it reads the latest period passed in rather
    // than the one captured when the swipe state was created.
    val currentPeriod by rememberUpdatedState(editedPeriod)
    // Swiping start to end hides the item; the effect below then removes the period
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            if (it == SwipeToDismissBoxValue.StartToEnd) {
                // Hiding the row here starts the fade-out and also changes the key of the effect
                // below, which then reports the deletion.
                showEditPeriodTypeContext.value = false
                true
            } else {
                // Any other target is refused, so the row springs back.
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance / 2 }
    )

    // On first composition the value is true and nothing happens. The delete fires only once the
    // swipe has set it to false.
    LaunchedEffect(showEditPeriodTypeContext.value) {
        if (!showEditPeriodTypeContext.value) {
            onDeletePeriod(currentPeriod)
        }
    }

    // This compares a list index with number minus one, so it assumes each period's number equals
    // its list position plus one. For example, the period numbered 3 at index 2 matches an index
    // of 2.
    val isEditing = editedPeriodIndex != -1
    val isEditedPeriod = (editedPeriodIndex == editedPeriod.number - 1)

    // Swiping is offered only while no row is being edited, so a row cannot be deleted while the
    // user is editing another one.
    if(sheetActivated && !isEditing) {
        AnimatedVisibility(
            visible = showEditPeriodTypeContext.value,
            exit = fadeOut(animationSpec = tween())
        ) {
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = { DeletePeriodRow(dismissState) }
            ) {
                PeriodItemContent(period, editedPeriod, true, onHideEditPeriodSheet)
            }
        }
    }
    else if(!isEditedPeriod) {
        // While another row is being edited, the card is shown with taps disabled. Taps are
        // enabled only when no row is being edited.
        PeriodItemContent(period, editedPeriod, !isEditing, { onHideEditPeriodSheet(it) })
    }
    else {
        // Only one row can match the index, so only one editor is shown at a time.
        PeriodFieldEditor(
            period,
            editedPeriod,
            { onConfirmEditedPeriod() },
            { changedPeriod, index -> onEditedPeriodChange(changedPeriod, index) }
        )
    }
}

/**
 * Inline editor for one period. It keeps duration, pause, warning time and the two flags in local
 * state, lets the user change the times through a time picker, and on the check button sends a
 * changed copy upward.
 */
@Composable
fun PeriodFieldEditor(
        period: MatchTemplate,
        editedPeriod: Period,
        onConfirmEditedPeriod: () -> Unit,
        onEditedPeriodChange: (Period, Int) -> Unit,
) {
    // These are snapshots of the incoming values, used only by the check button to detect whether
    // anything was changed.
    val duration = editedPeriod.duration
    val warnTime = editedPeriod.warnTime
    val pause = editedPeriod.pause
    val soundActive = editedPeriod.soundActive
    val disableEnd = editedPeriod.disableEnd

    // These states have no remember key, so they are seeded once when the editor appears and keep
    // the user's picks even if the period passed in changes. value1Start holds the duration,
    // value1End the warning time and value2 the pause.
    val value1Start = remember { mutableLongStateOf(editedPeriod.duration) }
    val value1End = remember { mutableLongStateOf(editedPeriod.warnTime) }
    val value2 = remember { mutableLongStateOf(editedPeriod.pause) }
    val sound_active = remember { mutableStateOf(editedPeriod.soundActive) }
    val disable_end = remember { mutableStateOf(editedPeriod.disableEnd) }
    // This index is fixed from the period number when the editor opens and is what gets passed up
    // with the changed period.
    val editedPeriodIndex = remember { mutableIntStateOf(editedPeriod.number - 1) }
    val editedFieldType = remember { mutableStateOf("duration") }
    // The same two picker states are used for all three time fields.
    val editedFieldValue1 = rememberPickerState()
    val editedFieldValue2 = rememberPickerState()

    // This is true while the time picker dialog is open. Each tappable time line sets it after
    // recording which field to edit.
    val showEditPeriodTypeContext = remember { mutableStateOf(false) }

    Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 4.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Times are stored in milliseconds and shown as elapsed time after whole-second
            // division, so 150000 ms is shown as 02:30.
            Text(
                    text = stringResource(R.string.mobile_templates_periods_period_duration_edit_label) + " " +
                            DateUtils.formatElapsedTime(value1Start.longValue / 1000),
                    modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                editedFieldType.value = "duration"
                                showEditPeriodTypeContext.value = true
                            }
                            .padding(vertical = 8.dp)
            )
            Text(
                    text = stringResource(R.string.mobile_templates_periods_period_pause_edit_label) + " " +
                            DateUtils.formatElapsedTime(value2.longValue / 1000),
                    modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                editedFieldType.value = "pause"
                                showEditPeriodTypeContext.value = true
                            }
                            .padding(vertical = 8.dp)
            )
            Text(
                    text = stringResource(R.string.mobile_templates_periods_period_warntime) + " " +
                            DateUtils.formatElapsedTime(value1End.longValue / 1000),
                    modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                editedFieldType.value = "warntime"
                                showEditPeriodTypeContext.value = true
                            }
                            .padding(vertical = 8.dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = sound_active.value, onCheckedChange = { sound_active.value = it })
                Checkbox(checked = disable_end.value, onCheckedChange = { disable_end.value = it })
                // A change is reported only if at least one value differs from when the editor
                // opened. The editor is closed through onConfirmEditedPeriod either way.
                IconButton(onClick = {
                    if (value1Start.longValue != duration || value1End.longValue != warnTime ||
                            value2.longValue != pause || sound_active.value != soundActive ||
                            disable_end.value != disableEnd) {
                        onEditedPeriodChange(
                                editedPeriod.copy(
                                        duration = value1Start.longValue,
                                        warnTime = value1End.longValue,
                                        pause = value2.longValue,
                                        soundActive = sound_active.value,
                                        disableEnd = disable_end.value
                                ),
                                editedPeriodIndex.intValue
                        )
                    }
                    onConfirmEditedPeriod()
                }) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        }
    }

    // The dialog is composed only while open, and its title follows the field whose text line was
    // tapped last.
    if(showEditPeriodTypeContext.value) {
        val title = when (editedFieldType.value) {
            "duration" -> stringResource(R.string.mobile_templates_periods_period_duration_edit_label)
            "pause" -> stringResource(R.string.mobile_templates_periods_period_pause_edit_label)
            "warntime" -> stringResource(R.string.mobile_templates_periods_period_warntime)
            else -> ""
        }
        // The picked minutes and seconds become milliseconds for the chosen field. For example, 2
        // minutes 30 seconds gives (2·60+30)·1000 = 150000.
        TimePickerDialog(
            showEditPeriodTypeContext,
            title = title,
            "", "",
            withSeconds = true,
            minutes = editedFieldValue1,
            seconds = editedFieldValue2,
            onConfirm = { minutes, seconds ->
                val millis = (minutes * 60L + seconds) * 1000L
                when (editedFieldType.value) {
                    "duration" -> value1Start.longValue = millis
                    "pause" -> value2.longValue = millis
                    "warntime" -> value1End.longValue = millis
                }
            });
    }
}

/**
 * Read-only card showing a period's duration and its two flags. A tap passes true to the callback,
 * which the screen uses to open this row's editor.
 */
@Composable
fun PeriodItemContent(
        period: MatchTemplate,
        editedPeriod: Period,
        deleteEditedPeriod: Boolean,
        onDeleteEditedPeriod: (Boolean) -> Unit,
) {
    // These are keyed on the period's values and are only displayed, since both checkboxes are
    // disabled and have no change handler.
    val soundActive = remember(editedPeriod.soundActive) { mutableStateOf(editedPeriod.soundActive) }
    val disableEnd = remember(editedPeriod.disableEnd) { mutableStateOf(editedPeriod.disableEnd) }

    Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 4.dp),
    ) {
        // The tap target is turned off through the enabled flag rather than removed, so the layout
        // is the same whether or not taps are allowed.
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = deleteEditedPeriod) { onDeleteEditedPeriod(true) }
                        .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The duration is in milliseconds and divided by 1000 before formatting, so sub-second
            // remainders are dropped.
            Text(
                    DateUtils.formatElapsedTime(editedPeriod.duration / 1000),
                    modifier = Modifier.weight(1f)
            )
            Checkbox(checked = soundActive.value, onCheckedChange = null, enabled = false)
            Checkbox(checked = disableEnd.value, onCheckedChange = null, enabled = false)
        }
    }
}

/**
 * Loads the periods of the template with the given title into an editable list and shows one
 * PeriodEditSheet per period.
 */
@Composable
fun MatchPeriodsScreen(title: String, matchViewModel: MatchViewModel) {
    // The last template with this title wins
    var selectedMatch = MatchTemplate()
    // If no template matches the title, the empty MatchTemplate() created above is used, so the
    // list starts empty. The lookup runs again on every recomposition.
    for (template in matchViewModel.matchTemplates) {
        if (template.title == title) {
            selectedMatch = template
        }
    }
    val periods = remember { mutableStateListOf<Period>() }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Swiping to delete is offered only when the template has more than one period. A template
    // with a single period shows plain cards that only open the editor.
    var isMultiPeriod = selectedMatch.periods.size > 1
    // -1 means no row is being edited. Tapping a row stores its list index here, and confirming
    // the editor resets it to -1.
    val editedPeriodIndex = remember { mutableIntStateOf(-1) }

    // Clearing before adding keeps the list from doubling when this effect and the connection
    // effect both run on first composition.
    LaunchedEffect(Unit) {
        periods.clear()
        periods.addAll(selectedMatch.periods)
    }

    val isConnected = matchViewModel.isConnected.value
    // When connectivity changes, the list is reloaded from the template and scrolled back to the
    // top.
    LaunchedEffect(isConnected) {
        periods.clear()
        periods.addAll(selectedMatch.periods)
        isMultiPeriod = periods.size > 1
        coroutineScope.launch { listState.scrollToItem(0) }
    }
    // The screen's add button (MatchViewModel.onAddButtonClick) adds a period to the template.
    val templateRef = Ref.ObjectRef<MatchTemplate>().apply { element = selectedMatch }
    // This re-runs whenever connectivity changes, using the template reference created in the
    // composition where it started.
    LaunchedEffect(isConnected) {
        AddRecordAction(matchViewModel, templateRef, periods, coroutineScope, Ref.BooleanRef(), listState)()
    }

    // onHideEditPeriodSheet ignores its Boolean and opens the editor on this item's index, and
    // onConfirmEditedPeriod closes it by resetting the index to -1.
    LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each callback captures this item's index. An edit writes back to periods[index], and to
        // the template's period numbered by the index the editor passes up.
        // Keyed by the period, so a swiped-away row's state (hidden) does not pass to the period taking its place.
        itemsIndexed(periods, key = { _, period -> period.id }) { index, period ->
            PeriodEditSheet(
                    selectedMatch,
                    period,
                    isMultiPeriod,
                    editedPeriodIndex.intValue,
                    false,
                    onHideEditPeriodSheet = { editedPeriodIndex.intValue = index },
                    onConfirmEditedPeriod = { editedPeriodIndex.intValue = -1 },
                    onEditedPeriodChange = { changedPeriod, i ->
                        periods[index] = changedPeriod
                        // The edited period replaces the template's own (ShareTemplateActions kind 4), so it is stored
                        ShareTemplateActions(templateRef, matchViewModel, editedPeriodIndex, 4)(i, changedPeriod)
                    },
                    // The period leaves the template (renumbering the rest) and the list, and the template is stored (DeleteItemHandler2 kind 0)
                    onDeletePeriod = DeleteItemHandler2(templateRef, periods as SnapshotStateList<Any?>, matchViewModel, Ref.BooleanRef(), 0)
            )
        }
    }
}

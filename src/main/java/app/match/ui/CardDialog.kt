/*
 * Shows the card dialog as a Compose AlertDialog whose state lives in remembered values.
 * addUpdateCardAction fills them once when the dialog first composes. CardTypeChangeAction, the
 * side chips and the player field change them afterwards. showCardDialog is the untyped entry: it
 * casts its arguments and applies the default-bit flags before calling CardDialog. Save, Cancel
 * and dismissal all set state to false, but onSave runs only from Save.
 */
@file:JvmName("MatchDialogs")
@file:JvmMultifileClass

package app.match.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth2.MatchViewModel
import app.card.Card
import app.card.CardTypeDraft
import app.card.MatchDetails
import app.card.Match2
import nl.lanlano.whistle.R

/**
 * The card dialog of the cards screen: a new card (isNew) of the colour cardKind asks for (-1: any),
 * or the card given at cardTimestamp to edit. The user picks the card type (a click moves to the
 * next type of that colour, CardTypeChangeAction), the side, the player and (editing) keeps the
 * foul; Save closes the dialog and hands (isHome, index into the match's card types, player, foul)
 * to onSave, which adds or changes the card (CardUpdateAction). signedIn and locale are the
 * caller's; the foul names are not in the tree, so the foul is kept as its number.
 */
@Composable
fun CardDialog(
    state: MutableState<Boolean>,
    matchViewModel: MatchViewModel,
    signedIn: Boolean,
    locale: String,
    homeTeam: MatchDetails?,
    homeName: String,
    awayTeam: MatchDetails?,
    awayName: String,
    cardKind: Int,
    isNew: Boolean = true,
    cardTimestamp: Long = 0L,
    onSave: (Boolean, Int, String, Int) -> Unit
) {
    val context = LocalContext.current
    // -1 means no card type is chosen yet; Save stays disabled until the loader or a type click
    // sets an index of 0 or more.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // While this is false, the type row ignores clicks.
    val manyTypes = remember { mutableStateOf(false) }
    val sameColour = remember { mutableStateOf<List<CardTypeDraft>>(emptyList()) }
    val cardTypes = remember { mutableStateOf<List<CardTypeDraft>>(emptyList()) }
    val selectedType = remember { mutableStateOf<CardTypeDraft?>(null) }
    val penalty = remember { mutableLongStateOf(0L) }
    val existing = remember { mutableStateOf<Card?>(null) }
    // 0 is home and 1 is away; Save turns this into the isHome Boolean passed first to onSave.
    val side = remember { mutableIntStateOf(0) }
    val foul = remember { mutableIntStateOf(0) }
    val foulLabel = remember { mutableStateOf<String?>(null) }
    val player = remember { mutableStateOf<String?>("") }
    val warning = remember { mutableStateOf("") }
    // Built once per dialog. For a new card it is just "0"; when editing it runs from "0" up to
    // the card's foul, so foul 3 gives "0","1","2","3". Editing throws if the card list is null or
    // no card has cardTimestamp.
    val foulNumbers = remember {
        val known = if (isNew) null else matchViewModel.matchState.cards!!.first { it.matchTimestamp == cardTimestamp }
        List((known?.foul ?: 0) + 1) { it.toString() }
    }
    // Keyed on Unit, so the loader runs once when the dialog enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        addUpdateCardAction(
            if (isNew) "new" else "edit", locale, matchViewModel, isNew, foulNumbers, cardKind, selectedIndex,
            manyTypes, context, sameColour, cardTypes, selectedType, penalty, cardTimestamp, existing, side, foul,
            foulLabel, player
        )
    }
    // Rebuilt on each recomposition but bound to the same remembered states, so calling it changes
    // the selection in place. Of the code shown, it is the only writer of warning.
    val nextType = CardTypeChangeAction(
        matchViewModel, isNew, context, selectedIndex, cardKind, sameColour, cardTypes, selectedType, penalty,
        warning, existing
    )
    // Dismissal, like Cancel, only clears state, so nothing from the draft is saved; the
    // remembered values are dropped once the caller stops showing the dialog.
    AlertDialog(
        onDismissRequest = { state.value = false },
        confirmButton = {
            TextButton(
                onClick = {
                    state.value = false
                    onSave(side.intValue == 0, selectedIndex.intValue, player.value.orEmpty(), foul.intValue)
                },
                enabled = selectedIndex.intValue >= 0
            ) { Text(stringResource(R.string.generic_save)) }
        },
        dismissButton = {
            TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.generic_cancel)) }
        },
        title = {
            Text(stringResource(if (isNew) R.string.mobile_cards_carddetails_title else R.string.mobile_cards_carddetails_edit_title))
        },
        text = {
            Column {
                val type = selectedType.value
                Row(
                    Modifier.testTag("cardType").clickable(enabled = manyTypes.value) { nextType() }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The type's label is parsed as an Android colour string such as "#FF0000",
                    // and a label that is not a colour throws IllegalArgumentException. Without a
                    // type the icon is gray.
                    Icon(
                        painterResource(R.drawable.ic_card), type?.name,
                        tint = if (type != null) Color(android.graphics.Color.parseColor(type.label)) else Color.Gray
                    )
                    Column(Modifier.padding(start = 8.dp)) {
                        Text(type?.name ?: "")
                        Text(
                            stringResource(R.string.mobile_cards_carddetails_cardtype_timepenalty) + " " +
                                Match2.formatMinutesSeconds(penalty.longValue)
                        )
                    }
                }
                // The warning shows in amber only while it is non-empty; the dialog itself never
                // clears it.
                if (warning.value.isNotEmpty()) Text(warning.value, color = Color(0xFFFFBF00))
                Row {
                    // Clicking a chip sets side to 0 or 1; clicking the marked chip again keeps it
                    // marked.
                    FilterChip(side.intValue == 0, { side.intValue = 0 }, { Text(homeName) })
                    FilterChip(side.intValue == 1, { side.intValue = 1 }, { Text(awayName) }, Modifier.padding(start = 8.dp))
                }
                // A null player shows as empty text; typing replaces it with a non-null string.
                OutlinedTextField(
                    player.value.orEmpty(), { player.value = it },
                    label = { Text(stringResource(R.string.mobile_cards_carddetails_player_label)) },
                    placeholder = { Text(stringResource(R.string.mobile_cards_carddetails_player_label_hint)) },
                    singleLine = true
                )
            }
        }
    )
}

/** The card dialog as the compiled screens call it (OptionLambda recomposes it). */
@Suppress("UNCHECKED_CAST")
fun showCardDialog(
    state: MutableState<*>,
    matchViewModel: MatchViewModel,
    signedIn: Boolean,
    locale: String,
    homeTeam: MatchDetails?,
    homeName: String,
    awayTeam: MatchDetails?,
    awayName: String,
    cardKind: Int,
    isNew: Boolean,
    cardTimestamp: Long,
    onSave: Function4<*, *, *, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composeIn(composer) {
    // Bit 0x200 of defaults makes isNew true and bit 0x400 makes cardTimestamp 0L, whatever was
    // passed. For example, defaults 0x600 opens a new-card dialog.
    CardDialog(
        state as MutableState<Boolean>, matchViewModel, signedIn, locale, homeTeam, homeName, awayTeam, awayName, cardKind,
        if (defaults and 0x200 != 0) true else isNew, if (defaults and 0x400 != 0) 0L else cardTimestamp,
        onSave as (Boolean, Int, String, Int) -> Unit
    )
}

/*
 * Shows the current broadcast's cards as a swipeable list and runs the dialogs that add, edit and
 * delete them. CardsContent owns the screen state: it copies matchViewModel.currentBroadcast.cards
 * into a local snapshot list, hands that list to CardRow, and rebuilds it from the broadcast after
 * each add or edit. Each row is a DeleteConfirmation around a CardItem. Swiping right asks for
 * confirmation and then removes the card from both the broadcast and the list, while swiping left
 * hands the card back to CardsContent for editing. A non-negative matchViewModel.cardRequest
 * starts a countdown popup showing the card colour, and the add dialog opens after it.
 */
package app.sharing

import android.content.res.Configuration
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.match.ui.CardDialog
import app.ui.dialogs.ConfirmDialog
import app.menu.SideMenu
import app.menu.onSignInScreen
import app.theme.EditSwipeColor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.lanlano.whistle.R

/**
 * Hulpcomponent die één enkele kaartsamenvatting toont.
 */
@Composable
fun CardItem(
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    card: Card
) {
    val context = LocalContext.current
    // Any device language other than Dutch falls back to "EN"; for example "de" becomes "DE" and
    // then "EN".
    val myLocale: String = Locale.getDefault().language.toString().uppercase()
    val strLocale = if (!myLocale.equals("NL")) "EN" else myLocale

    // Computed once per card and kept across recompositions. A later in-place change to
    // card.cardType does not update this label.
    val type = remember(card) { mutableStateOf(
        when (card.cardType.cardType) {
            // Maps cardType codes to labels: 0 green, 1 yellow, 2 red, 3 blue; any other value,
            // including negatives, reads as white.
            0 -> context.resources.getString(R.string.generic_card_green_full)
            1 -> context.resources.getString(R.string.generic_card_yellow_full)
            2 -> context.resources.getString(R.string.generic_card_red_full)
            3 -> context.resources.getString(R.string.generic_card_blue_full)
            else -> context.resources.getString(R.string.generic_card_white_full)
        })
    }

    // The fully qualified Material3 name is needed because Card here already refers to the
    // imported app.card.Card. Each row gets 4 dp above and below, so two adjacent cards sit 8 dp
    // apart.
    androidx.compose.material3.Card (modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(vertical = 4.dp)) {
        // The label is passed on as the MutableState itself, not as its current string.
        with(MatchCardContent(card, matchViewModel, strLocale, authViewModel, type)) { invoke() }
    }
}

/**
 * Wraps one card row in swipe handling: a right swipe hides the row and opens a delete
 * confirmation, and a left swipe reports the card through onRestore. onRemove runs only after the
 * user confirms.
 */
@Composable
fun DeleteConfirmation (
    lazyListState: LazyListState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    card: Card,
    onRestore: (Card) -> Unit,
    onRemove: (Card) -> Unit
) {
    // show drives the row's visibility; restoredState is the flag that shows the delete
    // confirmation dialog.
    val show = remember { mutableStateOf(true) }
    // Callbacks read the card through rememberUpdatedState, so a swipe handler created on an
    // earlier composition still acts on the card currently passed in.
    val cardRemembered = rememberUpdatedState(card)
    val viewScope = rememberCoroutineScope()
    var restoredState = remember { mutableStateOf(false) }

    // Naar rechts vegen vraagt om bevestiging van verwijderen, naar links geeft de kaart door om te bewerken
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            when (value) {
                // Returning true lets the box settle in the dismissed position while the row fades
                // out and the confirmation opens.
                SwipeToDismissBoxValue.StartToEnd -> {
                    show.value = false
                    restoredState.value = true
                    true
                }
                // Returning false rejects the change, so the row springs back to Settled after the
                // edit callback has fired.
                SwipeToDismissBoxValue.EndToStart -> {
                    onRestore(cardRemembered.value)
                    false
                }
                SwipeToDismissBoxValue.Settled -> false
            }
        },
        positionalThreshold = { distance -> distance * 0.25f }
    )

    // Hiding fades the row out with tween's default duration; setting show back to true brings it
    // back.
    AnimatedVisibility(
        show.value,
        exit = fadeOut(animationSpec = tween()),
    ) {
        // A swipe counts once it passes a quarter of the swipeable distance, for example 100 px on
        // a 400 px row.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                SwipeActions(dismissState)
            }
        ) {
            CardItem(authViewModel, matchViewModel, card)
        }
    }

    LaunchedEffect(show.value) {
    }

    if (restoredState.value) {
        // ConfirmDialog receives restoredState itself as its shown flag.
        ConfirmDialog(
            restoredState,
            icon = Icons.Filled.Warning,
            iconTint = Color(0xFFFFBF00),
            title = stringResource(R.string.mobile_cards_delete_confirm_title),
            message = stringResource(R.string.mobile_cards_delete_confirm_description),
            confirmText = stringResource(R.string.generic_confirm),
            dismissText = stringResource(R.string.generic_cancel),
            onConfirm = {
                onRemove(cardRemembered.value)
            },
            onDismiss = {
                viewScope.launch {
                    // reset() suspends, hence the coroutine; it moves the box back to Settled so
                    // the row does not reappear still in the dismissed position.
                    dismissState.reset()
                }
                show.value = true
            }
        )
    }
}

/**
 * Lists the cards in a LazyColumn with one DeleteConfirmation per card. The card passed to
 * onHandleSwipeToDismissBox is the one swiped left.
 */
@Composable
fun CardRow(
    lazyListState: LazyListState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    useSwipeToDismissBox: Boolean,
    noCards: MutableState<Boolean>,
    cards: SnapshotStateList<Card>,
    onHandleSwipeToDismissBox: (Card) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState
        ) {
            // Each row is keyed on its card, so per-row remembered state follows card identity
            // rather than position when the list changes.
            items(cards) { card -> key(card) {
                // The removal lambda deletes the card from the broadcast first and then from the
                // shared list. It sets noCards to true once the last card is gone.
                DeleteConfirmation(lazyListState, authViewModel, matchViewModel, card, onHandleSwipeToDismissBox) { removed ->
                    matchViewModel.currentBroadcast.removeCard(removed)
                    cards.remove(removed)
                    noCards.value = cards.isEmpty()
                }
            } }
        }
    }
}

/**
 * Holds the screen state and switches between the list, the countdown and two uses of CardDialog:
 * toBeFilled for a new card, and isUpdateEnded for editing the card held in sport.
 */
@Composable
fun CardsContent(
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    navController: NavHostController?,
    drawerState: DrawerState,
    currentPick: MutableIntState
) {
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    val lazyListState = rememberLazyListState()
    var currentCard = remember { mutableStateListOf<Card>() }
    val dialog = remember { mutableStateOf(false) }
    val toBeFilled = remember { mutableStateOf(false) }
    val isUpdateEnded = remember { mutableStateOf(false) }
    // Starts true when the broadcast has no cards and is kept equal to that emptiness after each
    // change. The !! requires cards to be non-null on first composition.
    val cardHasStatistic = remember { mutableStateOf(matchViewModel.currentBroadcast.cards!!.isEmpty()) }
    val test = remember { mutableIntStateOf(-1) }
    val sport = remember { mutableStateOf<Card?>(null) }

    // Back resets currentPick to 0 before popping; with a null navController, only the reset
    // happens.
    BackHandler {
        currentPick.intValue = 0
        navController?.popBackStack()
    }

    // Keyed on Unit, so the list is filled from the broadcast once, when the screen enters
    // composition; null cards give an empty list.
    LaunchedEffect(Unit) {
        currentCard.clear()
        currentCard.addAll(matchViewModel.currentBroadcast.cards.orEmpty())
    }

    // Re-runs when the request value changes; a request taken is set back to -1, so the same
    // colour asked again opens the countdown again. Null and negative values are ignored.
    LaunchedEffect(matchViewModel.cardRequest.value) {
        val request = matchViewModel.cardRequest.value
        if (request != null && request >= 0) {
            test.intValue = request
            dialog.value = true
            matchViewModel.cardRequest.value = -1
        }
    }

    // Portrait shows only the list, while landscape puts SideMenu beside it. Both branches pass
    // the same swipe-left callback, which stores the card in sport and opens the edit dialog.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        CardRow(
            lazyListState,
            authViewModel,
            matchViewModel,
            true,
            cardHasStatistic,
            currentCard
        ) { cp: Card ->
            sport.value = cp
            isUpdateEnded.value = true
        }
    }
    else {
        Row {
            SideMenu(
                authViewModel,
                navController,
                drawerState,
                { authViewModel.onSignInScreen(navController) }
            )
            CardRow(
                lazyListState,
                authViewModel,
                matchViewModel,
                false,
                cardHasStatistic,
                currentCard
            ) { cp: Card ->
                sport.value = cp
                isUpdateEnded.value = true
            }
        }
    }

    // Aftellen voordat het dialoog voor een nieuwe kaart opent
    if (dialog.value) {
        // Remembered inside the dialog branch, so the value is read from the session settings each
        // time the countdown starts and is forgotten once dialog turns false.
        val seconds = remember { mutableIntStateOf(authViewModel.session().state().settings.secondsToShowCardColor) }
        Log.d("CardsScreen", "Aantal seconden ${seconds.intValue}")
        // With a setting of 3, the popup stays for about three one-second steps; zero or a
        // negative value skips straight to the add dialog.
        if (seconds.intValue > 0) {
            Popup(
                onDismissRequest = {},
                properties = PopupProperties()
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // test holds the colour index taken from cardRequest.
                    CardIllustration(test).invoke(currentComposer, 0)
                }
            }
            // Keyed on Unit inside this branch, so one countdown loop runs per opening. The loop
            // ends by swapping the countdown for the add dialog.
            LaunchedEffect(Unit) {
                while (seconds.intValue > 0) {
                    delay(1_000)
                    seconds.intValue -= 1
                }
                dialog.value = false
                toBeFilled.value = true
            }
        } else {
            dialog.value = false
            toBeFilled.value = true
        }
    }

    if (toBeFilled.value) {
        // Home and away names prefer the broadcast's stadium and competition strings, falling back
        // to generic resource labels when those are null or empty.
        val cardRegistered = authViewModel.session().isLoggedIn
        val myLocale: String = Locale.getDefault().language.toString().uppercase()
        val strLocale = if (myLocale.equals("NL")) "NL" else "EN"
        val homeTeam = matchViewModel.currentBroadcast.homeTeam
        val homeName = if (!matchViewModel.currentBroadcast.stadium.isNullOrEmpty())
            matchViewModel.currentBroadcast.stadium!!
        else
            stringResource(R.string.generic_home_team)
        val awayTeam = matchViewModel.currentBroadcast.awayTeam
        val awayName = if (!matchViewModel.currentBroadcast.competition.isNullOrEmpty())
            matchViewModel.currentBroadcast.competition!!
        else
            stringResource(R.string.generic_away_team)
        // test.intValue passes on the colour index requested for this new card.
        CardDialog(
            toBeFilled,
            matchViewModel,
            cardRegistered,
            strLocale,
            homeTeam,
            homeName,
            awayTeam,
            awayName,
            test.intValue
        ) { isHome, cardTypeIndex, player, foul ->
            CardUpdateAction(matchViewModel, Ref.ObjectRef<SnapshotStateList<Card>>().apply { element = currentCard }, toBeFilled, authViewModel)
                .invoke(isHome, cardTypeIndex, player, foul)
            // After the action, the list is rebuilt from the broadcast so it shows exactly what
            // was stored there, and the empty flag is updated to match.
            currentCard.clear()
            currentCard.addAll(matchViewModel.currentBroadcast.cards.orEmpty())
            cardHasStatistic.value = currentCard.isEmpty()
        }
    }

    // Same setup as the add dialog, but here CardDialog gets -1, false and the swiped card's
    // matchTimestamp.
    if (isUpdateEnded.value) {
        val cardRegistered = authViewModel.session().isLoggedIn
        val myLocale: String = Locale.getDefault().language.toString().uppercase()
        val strLocale = if (!myLocale.equals("NL")) "EN" else myLocale
        val homeTeam = matchViewModel.currentBroadcast.homeTeam
        val homeName = if (!matchViewModel.currentBroadcast.stadium.isNullOrEmpty())
            matchViewModel.currentBroadcast.stadium!!
        else
            stringResource(R.string.generic_home_team)
        val awayTeam = matchViewModel.currentBroadcast.awayTeam
        val awayName = if (!matchViewModel.currentBroadcast.competition.isNullOrEmpty())
            matchViewModel.currentBroadcast.competition!!
        else
            stringResource(R.string.generic_away_team)
        // The swipe-left callback sets sport before isUpdateEnded, so sport is non-null when this
        // branch first runs.
        val selected = sport.value!!
        CardDialog(
            isUpdateEnded,
            matchViewModel,
            cardRegistered,
            strLocale,
            homeTeam,
            homeName,
            awayTeam,
            awayName,
            -1,
            false,
            selected.matchTimestamp
        ) { isHome, cardTypeIndex, player, foul ->
            CardUpdateAction(authViewModel, matchViewModel, isUpdateEnded, sport).invoke(isHome, cardTypeIndex, player, foul)
            currentCard.clear()
            currentCard.addAll(matchViewModel.currentBroadcast.cards.orEmpty())
            cardHasStatistic.value = matchViewModel.currentBroadcast.cards.orEmpty().isEmpty()
            // Clearing sport after the list refresh keeps this selection from being reused by a
            // later edit.
            sport.value = null
        }
    }
}


/**
 * Draws the layer that a swipe uncovers. A right swipe shows red with a delete icon and label on
 * the leading side, a left swipe shows EditSwipeColor with an edit icon pushed to the trailing
 * side, and nothing is drawn while settled.
 */
@Composable
fun SwipeActions(
    dismissState: SwipeToDismissBoxState
) {
    // dismissDirection follows the drag in progress, so the colour shows before the swipe is
    // confirmed.
    val color = when (dismissState.dismissDirection) {
        SwipeToDismissBoxValue.StartToEnd -> Color(0xFFFF1744)
        SwipeToDismissBoxValue.EndToStart -> EditSwipeColor
        SwipeToDismissBoxValue.Settled -> Color.Transparent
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
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.mobile_cards_delete_card_icon_description),
                    tint = Color.White
                )
                Text(
                    stringResource(R.string.generic_delete),
                    modifier = Modifier
                        .padding(start = 8.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp
                    )
                )
            }
        }
        if (direction == SwipeToDismissBoxValue.EndToStart) {
            // The inner full-width Row with Arrangement.End keeps the edit label at the right
            // edge, the side that a left swipe uncovers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Filled.Edit,
                        contentDescription = stringResource(R.string.generic_edit),
                        tint = Color.White
                    )
                    Text(
                        stringResource(R.string.generic_edit),
                        modifier = Modifier
                            .padding(start = 8.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp
                        )
                    )
                }
            }
        }
    }
}

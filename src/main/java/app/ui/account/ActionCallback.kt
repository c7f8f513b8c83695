/*
 * One object type carries four click actions as a no-argument function. Each public constructor
 * fixes the kind and packs its arguments into the same six generic fields, and invoke casts them
 * back by kind. Kinds 0 to 2 write Compose state, and kind 0 also unlinks through AuthViewModel.
 * Kind 3 edits a NamedItem and then calls its completion.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.card.NamedItem
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.jvm.functions.Function0

// Shared click handler; kind selects which action runs
class ActionCallback private constructor(
    private val kind: Int,
    private val index: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val payload: Any?,
    private val target: Any?,
) : Function0<Unit> {

    /**
     * Kind 0 keeps both flags and the view models, and index is the argument passed to
     * unlinkUserTv.
     */
    constructor(
        firstFlagState: MutableState<Boolean>,
        secondFlagState: MutableState<Boolean>,
        repository: AuthViewModel,
        matchViewModel: MatchViewModel,
        index: Int,
    ) : this(0, index, firstFlagState, secondFlagState, repository, matchViewModel)

    /**
     * Kind 2 takes its states in a different order from kind 1's constructor, but both store
     * textState as primary, expandedState as secondary and indexState as target.
     */
    constructor(
        text: String,
        index: Int,
        textState: MutableState<String>,
        indexState: MutableIntState,
        expandedState: MutableState<Boolean>,
    ) : this(2, index, textState, expandedState, text, indexState)

    constructor(
        item: NamedItem,
        index: Int,
        textState: MutableState<String>,
        expandedState: MutableState<Boolean>,
        indexState: MutableIntState,
    ) : this(1, index, textState, expandedState, item, indexState)

    /**
     * Kind 3 reuses the index slot to carry amount, which invoke writes back into the item.
     */
    constructor(
        item: NamedItem,
        normalizedName: String,
        name: String,
        amount: Int,
        onDone: () -> Unit,
    ) : this(3, amount, item, normalizedName, name, onDone)

    override fun invoke() {
        when (kind) {
            0 -> {
                (primary as MutableState<Boolean>).value = true
                (secondary as MutableState<Boolean>).value = true
                (payload as AuthViewModel).unlinkUserTv(
                    index,
                    target as MatchViewModel
                )
            }

            // Builds the label from the item, closes the menu and records index; for example,
            // amount 5 and name Gold give "+5   Gold", with three spaces.
            1 -> {
                (primary as MutableState<String>).value = "+" + (payload as NamedItem).amount + "   " + (payload as NamedItem).name
                (secondary as MutableState<Boolean>).value = false
                (target as MutableIntState).intValue = index
            }

            2 -> {
                (primary as MutableState<String>).value = (payload as String)
                (target as MutableIntState).intValue = index
                (secondary as MutableState<Boolean>).value = false
            }

            else -> {
                // normalizedName (secondary) is not written here: its setter is private and the
                // name set below fills it through name's setter.
                (primary as NamedItem).name = (payload as String)
                (primary as NamedItem).amount = (index)
                (target as Function0<Unit>).invoke()
            }
        }
    }
}

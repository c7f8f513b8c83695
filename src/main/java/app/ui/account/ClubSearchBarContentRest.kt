/*
 * Acts as a two-argument composable body or callback chosen by kind, with its four stored values
 * cast per kind. Kind 2 takes a Composer and a flags Number and passes an IconClickHandler, plus
 * an enabled flag read from state, to k2_2.m. Kind 3 takes a score type id and a NamedItem and
 * copies the item's name and value onto the matching score types in the MatchSettings held by
 * tertiary. It then re-sorts both lists, marks the settings changed, asks the view model to
 * refresh and clears the text in state.
 */
package app.ui.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.MatchViewModel
import app.card.MatchSettings
import app.card.NamedItem
import app.card.SortComparator
import app.holder.ItemList
import app.match.ui.ItemKeys
import app.sharing.ItemComparator
import app.screens.SearchController
import kotlin.jvm.internal.Ref

/**
 * ClubSearchBarContent's kinds 2 (the search bar's icon button) and 3 (a score type's edit
 * callback), split off from ClubSearchBarContent.kt: nothing in the tree builds them, and they lack
 * SearchController, IconClickHandler, ItemKeys, MatchSettings, ItemList and refreshScoreTypes.
 */
@Suppress("UNCHECKED_CAST")
class ClubSearchBarContentRest private constructor(
    val kind: Int,
    val primary: Any?,
    val state: MutableState<*>,
    val secondary: Any?,
    val tertiary: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Kind 2 stores holder in primary, enabled in state, target in secondary and controller in
     * tertiary.
     */
    constructor(
        enabled: MutableState<*>,
        target: MutableState<*>,
        controller: SearchController,
        holder: Ref.ObjectRef<*>,
    ) : this(2, holder, enabled, target, controller)

    /**
     * Kind 3 stores listValues in primary, the sheet state in state, the view model in secondary
     * and matchRef in tertiary.
     */
    constructor(
        matchRef: Ref.ObjectRef<*>,
        listValues: ItemList,
        matchViewModel: MatchViewModel,
        showScoreTypeSheet: MutableState<*>,
    ) : this(3, listValues, showScoreTypeSheet, matchViewModel, matchRef)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Only kinds 2 and 3 are built, and any kind other than 2 takes the score type path.
        when (kind) {
            2 -> {
                val composer = p1 as Composer
                // With flags 6, 6 and 3 is 2, so composer.y() decides whether composer.e() runs
                // instead of the button. With flags 5 or 7 the button is always built.
                if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val enabled = state.value as Boolean
                    val controller = tertiary as SearchController
                    val holder = primary as Ref.ObjectRef<*>
                    val target = secondary as MutableState<*>
                    // A new IconClickHandler is made on every pass, and enabled reflects state at
                    // this moment.
                    androidx.compose.material3.k2_2.m(
                        IconClickHandler(target, controller, holder),
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        ItemKeys.iconButtonContent,
                        composer,
                        805306368,
                        506,
                    )
                }
            }

            else -> {
                val scoreTypeId = p1 as String
                val scoreTypeToSave = p2 as NamedItem
                val matchRef = tertiary as Ref.ObjectRef<MatchSettings>
                for (scoreTypeListItem in matchRef.element.scoreTypes) {
                    // Every score type with this id is updated, not just the first.
                    if (scoreTypeListItem.id == scoreTypeId) {
                        scoreTypeListItem.name = scoreTypeToSave.name
                        scoreTypeListItem.value = scoreTypeToSave.value
                    }
                }
                val scoreTypes = matchRef.element.scoreTypes
                // Lists of zero or one item are left unsorted, here and for listValues below.
                if (scoreTypes.size > 1) {
                    scoreTypes.sortWith(SortComparator(7))
                }
                val listValues = primary as ItemList
                if (listValues.size > 1) {
                    listValues.sortWith(ItemComparator(1))
                }
                // The settings are flagged changed before refreshScoreTypes runs, and the text
                // state is cleared last.
                matchRef.element.changed = true
                (secondary as MatchViewModel).refreshScoreTypes(false)
                (state as MutableState<String>).value = ""
            }
        }
        // Both kinds return Unit, whichever path ran.
        return Unit
    }
}

/*
 * Fills a LazyListScope with one of two option lists chosen by variant: 0 uses an AuthViewModel
 * taken from argument and reads matchOptions, while any other value uses a Ref.BooleanRef and
 * reads scoreTypes. Both branches pass items' size, an ItemKeys key, a ListItemType content type
 * and an OptionItemContent wrapped by h0.a_2 to scope.c. Each branch may then add a footer item
 * when expanded is false, and an empty item when the OptionsData held in optionsRef has no entries
 * of its kind.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.foundation.lazy.c
import androidx.compose.runtime.MutableState
import app.actions.ListItemType
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.OptionsData
import app.common.KeyLambdas
import app.lists.ItemKeys

class LazyItemContent(
    val items: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    val expanded: Boolean,
    val optionsRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val state: MutableState<Boolean>,
    val argument: Any,
    val matchViewModel: MatchViewModel,
    val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val keySelector = KeyLambdas(27)
                val list = items
                val size = list.size
                val key = ItemKeys(16, keySelector, list)
                val contentType = ListItemType(5, list)
                val ref = optionsRef
                // Here argument must be an AuthViewModel; any other type throws
                // ClassCastException.
                val authViewModel = argument as AuthViewModel
                val content = OptionItemContent(list, state, authViewModel, ref, list, expanded, matchViewModel)
                scope.c(size, key, contentType, h0.a_2(-632812321, content, true))
                if (!expanded) {
                    scope.a(MatchOptionsItems.footerItem)
                }
                // The empty check reads the OptionsData in optionsRef, not items, and runs after
                // the footer step, so a collapsed list with no options gets the footer first and
                // then the empty item.
                if ((ref.element as OptionsData).matchOptions.size == 0) {
                    scope.a(MatchOptionsItems.emptyItem)
                }
            }
            else -> {
                // Any variant other than 0, such as 1 or -1, reaches this branch and needs a
                // Ref.BooleanRef in argument.
                val keySelector = ScoreTypeKeys(1)
                val list = items
                val size = list.size
                val key = ItemKeys(18, keySelector, list)
                val contentType = ListItemType(7, list)
                val ref = optionsRef
                val counterRef = argument as kotlin.jvm.internal.Ref.BooleanRef
                val content = OptionItemContent(list, state, ref, list, counterRef, expanded, matchViewModel)
                scope.c(size, key, contentType, h0.a_2(-632812321, content, true))
                if (!expanded) {
                    scope.a(ToggleHandler.footerItem)
                }
                if ((ref.element as OptionsData).scoreTypes.size == 0) {
                    scope.a(ToggleHandler.emptyItem)
                }
            }
        }
    }
}

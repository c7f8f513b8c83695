/*
 * When the view model's add request flag is set, this clears it and appends one new card type to
 * the match held in the ref, as long as the match has fewer than ten. The default name comes from
 * a numbered string resource. The number goes up until the name, lowercased and stripped of
 * whitespace, equals no existing card type's lowercased searchKey. The new entry is added to the
 * match, copied into the snapshot list, and a RemoveLastCoroutine is launched on the given scope.
 * Reaching ten card types asks the view model to show its dialog.
 */
package app.sharing

import android.content.Context
import app.card.Match2
import app.card.CardTypeDraft
import kotlinx.coroutines.CoroutineScope as AppScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth2.MatchViewModel
import androidx.compose.foundation.lazy.LazyListState as CardsState
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

class AddCardTypeCoroutine(private val viewModel: MatchViewModel, private val cardTypesRef: Ref.ObjectRef<Match2>, private val context: Context, private val cardTypes: SnapshotStateList<CardTypeDraft>, private val scope: AppScope, private val repository: CardsState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (viewModel.addCardTypeRequested.value) {
            // The flag is cleared before any other work, so one request adds at most one card type
            // even if this runs again while the flag is still read as set.
            viewModel.addCardTypeRequested.value = false
            val match: Match2 = this.cardTypesRef.element
            // At nine card types one more is still added, and the check further down then sees ten
            // and shows the dialog. At ten, the request is only consumed.
            if (match.cardTypes.size < 10) {
                // Numbering starts one past the current count: with three card types, the first
                // name tried uses 4.
                var cardTypeNumber: Int = match.cardTypes.size + 1
                var defaultName: String = context.resources.getString(R.string.mobile_templates_cardtypes_new_cardtype_name, cardTypeNumber)
                var isArrayContainsDefaultName: Boolean = false
                var isArrayContainsDefaultNameRunning: Boolean = true
                // Count up until the generated name differs from every existing card type.
                while (isArrayContainsDefaultNameRunning) {
                    for (cardType: CardTypeDraft in match.cardTypes) {
                        // Lowercase with Locale.ROOT, then remove every whitespace character, so
                        // "Card Type 4" becomes "cardtype4". The searchKey side is only
                        // lowercased, so whitespace in a key would prevent a match.
                        val normalizedName = Pattern.compile("\\s").matcher(defaultName.lowercase(Locale.ROOT)).replaceAll("")
                        if (normalizedName == cardType.searchKey.lowercase(Locale.ROOT)) {
                            isArrayContainsDefaultName = true
                        }
                    }
                    // On a clash the number goes up, the flag is reset so the earlier hit does not
                    // carry over, and the whole list is scanned again. For example, with two card
                    // types whose keys match names 3 and 1, the scan tries 3, clashes, then 4 is
                    // free and is used.
                    if (isArrayContainsDefaultName) {
                        cardTypeNumber++
                        defaultName = context.resources.getString(R.string.mobile_templates_cardtypes_new_cardtype_name, cardTypeNumber)
                        isArrayContainsDefaultName = false
                        continue
                    }
                    isArrayContainsDefaultNameRunning = false
                }
                match.addCardType2(defaultName, 0, false, 0L)
                // The new card type is read back from the end of the list, so this step expects
                // addCardType2 to append.
                val lastCardType: CardTypeDraft = match.cardTypes[match.cardTypes.size - 1]
                cardTypes.add(lastCardType)
                match.ntpSynced = true
                // This is launched on the constructor's scope rather than the coroutineScope
                // passed to invoke, so it runs on its own.
                scope.launch(block = RemoveLastCoroutine(repository, cardTypes))
                if (match.cardTypes.size >= 10) {
                    viewModel.setShowDialog(true)
                }
            }
        }
    }

}

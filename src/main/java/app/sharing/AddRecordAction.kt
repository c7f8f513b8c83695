/*
 * Adds one period to the current match, but only while the connected flag is set, and clears that
 * flag first so a repeated call adds nothing until it is set again. The new period is appended to
 * the observed items, and reverseIndexRunner is launched with the list state and those items.
 */
package app.sharing

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth2.MatchViewModel
import app.card.Match2
import app.card.SessionState
import androidx.compose.foundation.lazy.LazyListState as CardsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class AddRecordAction(
    private val formState: MatchViewModel,
    private val searchRef: Ref.ObjectRef<Match2>,
    private val items: SnapshotStateList<SessionState>,
    private val scope: CoroutineScope,
    private val hasMultiple: Ref.BooleanRef,
    private val handler: CardsState
) {
    operator fun invoke() {
        if (formState.isConnected.value) {
            formState.isConnected.value = false

            val match = searchRef.element

            // The cap is ten periods. With nine, the new period makes ten and opens the dialog
            // below.
            if (match.periods.size < 10) {
                match.addPeriod2(600000, 120000)

                items.add(match.periods.last())

                match.ntpSynced = true

                scope.launch { reverseIndexRunner(handler, items) }

                if (match.periods.size >= 10) {
                    formState.setShowDialog( true)
                }

                // Set to true from the second period on; for example, one period before the call
                // gives two after it.
                hasMultiple.element = match.periods.size > 1
            }
        }
    }
}

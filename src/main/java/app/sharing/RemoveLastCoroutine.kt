package app.sharing

import kotlinx.coroutines.CoroutineScope
import lists.ListState
import snapshots.StateList

class RemoveLastCoroutine(private val listState: ListState, private val parentRules: StateList) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to the last index. An empty list gives the index -1.
        ListState.scrollTo(listState, parentRules.size - 1)
    }

}

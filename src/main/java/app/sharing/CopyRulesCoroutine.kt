package app.sharing

import kotlinx.coroutines.CoroutineScope
import model.RulesPage
import snapshots.StateList
import viewmodels.RulesListModel

class CopyRulesCoroutine(private val stateRef: kotlin.jvm.internal.B_2, private val items: StateList, private val listModel: RulesListModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (element in (stateRef.V as RulesPage).rules) {
            items.add(element)
        }
        // A page of 10 or more rules means more can load; a shorter or empty page ends paging.
        listModel.setHasMore((stateRef.V as RulesPage).rules.size >= 10)
    }

}

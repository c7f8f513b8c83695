/*
 * Suspend block that appends each rule of the RulesPage held in stateRef to items, then sets
 * listModel's has-more flag from that page's size.
 */
package app.sharing

import kotlinx.coroutines.CoroutineScope
import model.RulesPage
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList
import viewmodels.RulesListModel

class CopyRulesCoroutine(private val stateRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val items: StateList<Any?>, private val listModel: RulesListModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (element in (stateRef.element as RulesPage).rules) {
            items.add(element)
        }
        // A page of 10 or more rules sets it true; 9 sets it false.
        listModel.setHasMore((stateRef.element as RulesPage).rules.size >= 10)
    }

}

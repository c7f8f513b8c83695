/*
 * Adapts a LazyListBuilder and a key map to LazyListItemProvider, answering count, key,
 * content-type and key-to-index queries, and composes each item inside a pinnable wrapper. Item
 * composition runs in a restart group whose scope is re-armed with a SlotContentLambda that calls
 * g again with the same index and key. Equality and hashing depend on itemsSource alone.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.a_2
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import keys.IndexedKeyMap
import lambdas.ContentLambdas
import pinning.PinnableItems

class LazyItemProvider(
    val state: CardsState,
    val itemsSource: LazyListBuilder,
    val pinnedItems: a_2,
    val keyIndexMap: IndexedKeyMap,
) : LazyListItemProvider {
    override fun f(): a_2 {
        return pinnedItems
    }

    override fun b(): LazyLayoutKeyIndexMap {
        return keyIndexMap
    }

    override fun c(): Int {
        val itemsScope = itemsSource.getIntervals()
        return itemsScope.size
    }

    /**
     * Uses the key stored in keyIndexMap for index i, and falls back to the builder's key when h
     * returns null.
     */
    override fun d(i: Int): Any {
        val key = keyIndexMap.h(i)

        return key ?: itemsSource.getKey(i)
    }

    /**
     * For an interval starting at 5, i = 7 gives local index 2, which is what the interval's type
     * function receives.
     */
    override fun e(i: Int): Any? {
        val interval = itemsSource.getIntervals()[i]
        val localIntervalIndex = i - interval.startIndex
        return interval.value.getType().invoke(localIntervalIndex)
    }

    override fun a(o: Any): Int {
        return keyIndexMap.a(o)
    }

    override fun g(index: Int, key: Any?, composer: Composer, changed: Int) {
        val q = composer.startRestartGroup(-462424778)
        // Each argument gets its own bit pair: index 2 or 4, key 16 or 32, provider 128 or 256. If
        // the index changed while the key and provider stayed the same, dirty is 148, and 148 and
        // 147 is 144, not 146, so the item recomposes.
        val dirty = (if (q.changed(index)) 4 else 2) or changed or (if (q.l(key)) 32 else 16) or (if (q.G(this)) 256 else 128)
        // Skip when index, key and this provider are unchanged and skipping is allowed
        if ((dirty and 147) != 146 || !q.y()) {
            // The key's bits move down into the first parameter slot and the index's bits move up
            // into the second, matching pinnableItem's argument order.
            PinnableItems.pinnableItem(
                key, index, state.pinnedItemList,
                ContentLambdas.remember(-824725566, ItemContentLambda(this, index, 0), q), q,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            q.e()
        }

        val endRestartGroup = q.endRestartGroup()
        if (endRestartGroup != null) {
            // The replay carries only the index and key, and the incoming changed value is
            // dropped.
            endRestartGroup.updateScope(SlotContentLambda(this, index, key, changed, 0))
        }
    }

    override fun i() {
        itemsSource.javaClass
    }

    override fun hashCode(): Int {
        val items = itemsSource
        return items.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is LazyItemProvider && this.itemsSource == other.itemsSource
    }
}

package app.sharing

import app.compose2.CardsState
import app.draganddrop.ItemList

suspend fun reverseIndexRunner(sharedCounter: CardsState, items: ItemList) {
    // An empty list gives a target index of -1.
    val targetIndex = items.size - 1;
    sharedCounter.scrollToItem(targetIndex);
}

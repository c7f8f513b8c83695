/*
 * Fills a Box with a scrolling list and a bottom-end action area. The list items come from a
 * ProfileListBuilder made from the shared states passed to the constructor; the action area holds
 * a panel that animates in and out with isVisible, above a floating button that flips isVisible.
 */
package app.ui.account

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.animation.AnimatedVisibilityScope
import nl.lanlano.whistle.R
import androidx.compose.ui.unit.dp

class PullToRefreshContent (val refreshState: List<Any?>, val dialogVisible: MutableState<Boolean>, val firstVisibleIndex: MutableIntState, val lastVisibleIndex: MutableIntState, val searchText: MutableState<String>, val isVisible: MutableState<Boolean>, val contentBlock: @Composable (BoxScope.() -> Unit), val context: Context, val selectedItem: MutableState<Boolean>, val scrollOffset: MutableIntState) {
    @Composable
    fun BoxScope.Content() {
        // remember has no keys, so the builder made on first composition is kept for as long as
        // this call site stays composed, even if other states are passed in later.
        val refreshItems = remember { ProfileListBuilder(refreshState, dialogVisible, firstVisibleIndex, lastVisibleIndex, searchText) }
        // The builder is invoked with the LazyListScope to emit the list items.
        LazyColumn(
            modifier = Modifier
                .Companion
                .fillMaxSize()
                .padding(top = 16.dp)
                .padding(horizontal = 8.dp), content = { refreshItems(this) })
        // align comes from the BoxScope receiver and pins the column to the bottom-end corner; it
        // is drawn after the list and so sits over it.
        Column(
            modifier = Modifier
                .Companion
                .align(Alignment.Companion.BottomEnd)
                .padding(end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(visible = isVisible.value, content = PasskeyDialogContent((contentBlock as Any) as Function3<*, *, *, *>, context, isVisible, selectedItem, scrollOffset) as Any as @Composable AnimatedVisibilityScope.() -> Unit)
            // Each tap inverts isVisible, so taps alternate between showing and hiding the panel
            // above the button.
            FloatingActionButton(
                containerColor = MaterialTheme.colorScheme.primary,
                onClick = remember { { isVisible.value = !isVisible.value } },
                // The button's icon (AccountScreenLambdas.floatingButtonContent is not in the
                // tree): the add icon, as on ClubSearchBarContent2's add action.
                content = { Icon(painterResource(R.drawable.ic_add), contentDescription = null) }
            )
        }
    }
}

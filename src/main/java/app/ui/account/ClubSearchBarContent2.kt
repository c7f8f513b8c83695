/*
 * Builds the club search panel: a row with an add-club chip and a filter chip, a divider, and then
 * the clubs from the view model whose names contain the search text. The filter runs over
 * viewModel.allItems on each recomposition and lower-cases both sides, so an empty query lists
 * every club. When nothing matches, a centred italic notice replaces the list. The add chip hands
 * off to ToggleAction2, the filter chip sets isFilterSheetOpen, and a tapped club goes to
 * ComposeAction together with the shared states, scope and listener.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import app.ui.util.ComposeUtils
import com.google.maps.android.compose.h
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

/**
 * Holds no state of its own. Every field comes from the caller and is only read here or passed on
 * to click handlers.
 */
class ClubSearchBarContent2(
    private val viewModel: AuthViewModel,
    private val isSearchExpanded: MutableState<Boolean>,
    private val isAddingClub: MutableState<Boolean>,
    private val isFilterSheetOpen: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val scope: CoroutineScope,
    private val clubSelectionListener: h
) {
    /**
     * Extends ColumnScope, so its row, divider and list are emitted into the caller's Column. It
     * reads searchQuery and allItems again on every recomposition.
     */
    @Composable
    fun ColumnScope.content() {
        // --- Top Bar with Add Club Button ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Add Club Button
            run {
                // Remembered without keys, so it is built once with the states held at first
                // composition and kept across recompositions.
                val onClick = remember {
                    ToggleAction2(0, isSearchExpanded, isAddingClub)
                }
                // Both chips take weight 1f, so they split the row evenly, and their 4dp inner
                // paddings leave an 8dp gap. This chip passes a drawable icon and null for the
                // vector icon; the filter chip does the reverse.
                ComposeUtils.FilledChipButton(
                    Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    true,
                    stringResource(R.string.mobile_account_club_search_searchbar_addclub_button),
                    R.drawable.ic_add, null,
                    stringResource(R.string.mobile_account_club_search_searchbar_addclub_button_icondescription),
                    false, false, false, false, true,
                    onClick as () -> Unit, currentComposer, 0, 0, 0
                )
            }

            // Filter Clubs Button
            run {
                // Opens the filter sheet (a lambda class under no name in the tree)
                val onClick = remember {
                    { isFilterSheetOpen.value = true }
                }
                ComposeUtils.FilledChipButton(
                    Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    true,
                    stringResource(R.string.mobile_account_club_search_searchbar_filter_button),
                    null, Icons.Filled.FilterList,
                    stringResource(R.string.mobile_account_club_search_searchbar_filter_button_icondescription),
                    false, false, false, false, true,
                    onClick as () -> Unit, currentComposer, 0, 0, 0
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .height(2.dp)
                .padding(horizontal = 8.dp)
        )
        // --- Club List ---
        val filteredClubs = viewModel.allItems
            .filter { item ->
                item.name.lowercase().contains(searchQuery.value.lowercase())
            }

        // For example, with clubs "Ajax" and "AZ", the query "a" matches both, "J" matches only
        // "Ajax", and "q" shows the notice instead.
        if (filteredClubs.isNotEmpty()) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each name is a full-width tappable row. Its handler is remembered with club,
                // view model, scope and listener as keys, so a different club rebuilds it.
                // searchQuery and isSearchExpanded are passed as state holders and need no key.
                filteredClubs.forEach { club ->
                    Text(
                        text = club.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clickable(
                                onClick = remember(
                                    club,
                                    viewModel,
                                    scope,
                                    clubSelectionListener
                                ) {
                                    ComposeAction(
                                        club,
                                        viewModel,
                                        scope,
                                        searchQuery,
                                        isSearchExpanded,
                                        clubSelectionListener,
                                        0
                                    )
                                } as () -> Unit
                            ),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp
                        )
                    )
                }
            }
        } else {
            // Also reached when allItems is empty, not only when the query excludes every club.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.mobile_account_club_search_searchbar_no_clubs_found),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
        }
    }
}

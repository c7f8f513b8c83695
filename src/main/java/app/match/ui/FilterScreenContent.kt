/*
 * Lays out the club search filter screen: a header with a close icon and a centered title, a
 * country dropdown, a sport selector and a row with reset and apply buttons. The filter states
 * belong to the caller and are passed straight into the dropdown and the selector. The two buttons
 * only set pendingFilters, then hand control back through onReset or onApply.
 */
package app.match.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Country
import app.ui.account.LocalizedNameComparator
import app.ui.account.SignUpComposables.CountryDropdown
import app.ui.account.SportSelector
import androidx.compose.runtime.currentComposer
import app.ui.util.ComposeUtils.Companion.FilledChipButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.whistle.model.Sport
import nl.lanlano.whistle.R

/**
 * sportFilter goes to both CountryDropdown and SportSelector, so both selectors work on that same
 * flag.
 */
@Composable
fun FilterScreenContent(
    countryFilter: MutableState<Country?>,
    sportFilter: MutableState<Boolean>,
    clubs: List<Sport>,
    selectedSports: MutableState<Sport>,
    filterQuery: MutableState<Sport>,
    selectedSportCount: MutableState<Boolean>,
    onClose: Function0<Unit>,
    pendingFilters: MutableState<Boolean>,
    onReset: Function0<Unit>,
    onApply: Function2<MutableState<Country?>, MutableState<Sport>, Unit>
) {
    val modifier = Modifier
    // One horizontal alignment is shared by the upper column and the button column.
    val lockState = Alignment.CenterHorizontally
    Column(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = lockState
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The icon and the title share one full-width Box. The title is therefore centered
                // across the whole row, and the icon overlays its start edge instead of pushing
                // the title aside.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The padding comes before clickable, so the 8 dp adds spacing around the icon
                    // but does not enlarge the tap area.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(id = R.string.generic_close),
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable(onClick = { onClose() })
                    )
                    val stretchState = Modifier.fillMaxWidth()
                    Text(
                        text = stringResource(id = R.string.mobile_account_club_search_filterscreen_title),
                        modifier = stretchState,
                        textAlign = TextAlign.Center,
                        style = TextStyle(fontSize = 20.sp)
                    )
                }
            }
            val padding = 4.dp
            val padState = 24.dp
            Text(
                text = stringResource(id = R.string.mobile_account_club_search_filterscreen_country),
                modifier = Modifier.fillMaxWidth().padding(top = padState),
                style = TextStyle(fontSize = 18.sp)
            )
            // The sport selector gets 10 dp above it while the country dropdown gets 4 dp, so the
            // two label-to-control gaps differ.
            val bgState = 10.dp
            val sidePadding = Modifier.fillMaxWidth().padding(top = padding)
            // The country list is fetched and sorted each time this function recomposes. The order
            // comes from LocalizedNameComparator(0).
            val sortedCountries = ClubUtils.countries.sortedWith(LocalizedNameComparator(0))
            CountryDropdown(
                sidePadding,
                sortedCountries,
                countryFilter,
                sportFilter
            )
            Text(
                text = stringResource(R.string.mobile_account_club_search_filterscreen_sport),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padState),
                style = TextStyle(fontSize = 18.sp),
            )
            val xIcon = Modifier.fillMaxWidth().padding(top = bgState)
            // Sports whose sportId is -1 are left out of the selector's list. An empty clubs list
            // passes an empty list.
            val allSports = clubs.filter { it.sportId != -1 }
            SportSelector(
                xIcon,
                allSports,
                selectedSports,
                filterQuery,
                sportFilter,
                selectedSportCount
            )
        }
        val gravity = Arrangement.Center
        val padIcon = 16.dp
        // These 16 dp above and below are added to the upper column's own 16 dp of vertical
        // padding.
        val rule = Modifier.fillMaxWidth().padding(top = padIcon, bottom = padIcon)
        Column(modifier = rule, horizontalAlignment = lockState) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = gravity
            ) {
                // Both buttons reuse this modifier with weight(1f), so they split the row width
                // equally, each with 8 dp on both sides.
                val cardInner = Modifier.padding(horizontal = 8.dp).weight(1f)
                // FilledChipButton is ComposeUtils' compiled form (composer and default masks
                // last); no icon is null there.
                FilledChipButton(
                    cardInner,
                    false,
                    stringResource(id = R.string.generic_reset),
                    null,
                    null,
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    {
                        // The flag is cleared before onReset runs, so the callback already sees no
                        // pending filters.
                        pendingFilters.value = false
                        onReset()
                    },
                    currentComposer, 0, 0, 0
                )
                FilledChipButton(
                    modifier = cardInner,
                    false,
                    stringResource(id = R.string.generic_apply),
                    null,
                    null,
                    null,
                    false,
                    true,
                    false,
                    false,
                    false,
                    {
                        // The flag is set first. The country and sport state objects are then
                        // passed themselves, not their values, and filterQuery is not passed.
                        pendingFilters.value = true
                        onApply(countryFilter, selectedSports)
                    },
                    currentComposer, 0, 0, 0
                )
            }
        }
    }
}

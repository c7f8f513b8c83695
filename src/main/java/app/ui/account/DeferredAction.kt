/*
 * Applies a club filter chosen as a country code and a sport id. It raises the region and year
 * flags, resolves the matching Country and Sport for the UI, writes both values into the settings,
 * saves them, and then passes them to the view model.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.card.Country
import app.match.ui.ClubUtils
import app.auth2.AccountViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.whistle.model.Sport

class DeferredAction(
        private val accountState: AppPreferences,
        private val viewModel: AccountViewModel,
        private val matchViewModel: MatchViewModel,
        private val region: MutableState<Boolean>,
        private val year: MutableState<Boolean>,
        private val country: MutableState<Country?>,
        private val selectedSport: MutableState<Sport?>
) : (String, Int) -> Unit {

    override fun invoke(countryCode: String, sportId: Int) {
        region.value = true
        country.value =
                ClubUtils.countries.firstOrNull {
                    it.countryCode == countryCode
                }!!
        selectedSport.value =
                viewModel.cachedItems.firstOrNull {
                    it.sportId == sportId
                }!!
        // The settings are changed before saveUserPrefs, so the saved preferences carry the new
        // filter.
        accountState.settings.clubFilterCountryCode =
                countryCode
        accountState.settings.clubFilterSportId = sportId
        viewModel.saveUserPrefs(
                accountState.settings
        )
        year.value = true
        viewModel.setCountryAndSports(
                viewModel, matchViewModel, countryCode, sportId.toString()
        )
    }
}

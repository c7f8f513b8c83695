package app.ui.account

import androidx.compose.ui.text.intl.Locale
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.delay

class LocationRefreshJob(
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val userState: AppPreferences,
    private val clubIndex: Int
) {
    /**
     * Uses the club filter's country, or the device locale's country when that is empty. The club index
     * is passed as its decimal string, e.g. 3 becomes "3".
     */
    suspend fun run() {
        delay(1000L)
        val sessionPrefs = userState.settings
        var country = sessionPrefs.clubFilterCountryCode
        if (country.isEmpty()) {
            country = Locale.current.region
        }
        val code = clubIndex.toString()
        viewModel.setCountryAndSports(viewModel, matchViewModel, country, code)
    }
}

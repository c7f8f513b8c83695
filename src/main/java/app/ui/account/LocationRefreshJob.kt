package app.ui.account

import app.MyApplication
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
     * Uses the session country, or the device locale's country when that is empty. The club index
     * is passed as its decimal string, e.g. 3 becomes "3".
     */
    suspend fun run() {
        delay(1000L)
        val sessionPrefs = userState.getSession()
        var country = sessionPrefs.getCountry()
        if (country.isEmpty()) {
            country = MyApplication.getInstance().getAppContainer().getLocaleConfig().locale.getCountry()
        }
        val code = clubIndex.toString()
        viewModel.setCountryAndSports(viewModel, matchViewModel, country, code)
    }
}

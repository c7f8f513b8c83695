package app.ui.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

/**
 * Sets the state to true, waits two seconds and then passes the stored country code,
 * or the current locale's country when none is stored, together with [requestId].
 */
class RefreshCountryCode(
    private val state: MutableState<Boolean>,
    private val loadingState: AuthViewModel,
    private val repository: MatchViewModel,
    private val item: AppPreferences,
    private val requestId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * state becomes true before the 2000 ms delay, so observers see true for the whole wait;
     * nothing here sets it back.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.value = true
        delay(2000L)

        // Only an empty stored country falls back; any non-empty value, even spaces, is used as
        // is.
        val countryCode = item.settings.clubFilterCountryCode.ifEmpty { androidx.compose.ui.text.intl.Locale.current.region }
        // Passed as a decimal string, for example 42 becomes "42".
        val requestValue = requestId.toString()

        loadingState.setCountryAndSports(loadingState, repository, countryCode, requestValue)
    }
}

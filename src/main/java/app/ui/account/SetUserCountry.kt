/*
 * Searches ClubUtils.countries for the user's country code and stores the match in countryRef.
 */
package app.ui.account

import app.match.ui.ClubUtils
import app.card.Country
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.data.responses.User

class SetUserCountry(
    private val user: User,
    private val countryRef: Ref.ObjectRef<Country?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (country in ClubUtils.countries) {
            // The loop has no break, so the last matching country wins. If nothing matches, the
            // ref keeps its previous value.
            if (country.countryCode == user.country) {
                countryRef.element = country
            }
        }
    }
}

/*
 * Feeds the current provider's location updates into an InteractionCollector bound to this view
 * model and scope.
 */
package app.auth2

import app.interaction.InteractionCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun MatchViewModel.fetchLocation(scope: CoroutineScope) {
    var location = providerVal.value.getLocationUpdates()
    location.collect(InteractionCollector(2, this, scope))
}

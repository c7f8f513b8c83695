package app.results

import kotlinx.coroutines.flow.first

class LatestResultCollector(val owner: ResultsViewModel) {

    /**
     * Suspends until the data store emits once; later preference changes are not applied.
     */
    suspend fun invokeSuspend() {
        // Take the current preferences once and hand over a frozen copy
        val preferences = owner.dataStore.data.first()
        ResultsViewModel.applyPreferences(owner, preferences.toPreferences())
    }
}

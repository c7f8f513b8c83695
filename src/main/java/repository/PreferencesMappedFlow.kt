package repository

import app.data.preferences.DataStoreRepository
import app.data.preferences.PreferencesCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The DataStore's preferences mapped to one model each: kind 0 the access token, 1 the user's
 * preferences, 2 the device registration, 3 the user (see PreferencesCollector).
 */
class PreferencesMappedFlow(
    private val upstream: Flow<Any?>,
    private val repository: DataStoreRepository,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PreferencesCollector(collector, repository, kind))
    }
}

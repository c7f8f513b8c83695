/*
 * Opens the preferences DataStore as the DI setup does, saves a session token with
 * SessionDataEntry, stops the store's scope, opens a new store over the same file and reads the
 * token back. open wires the repository's dataStore and its firstPreferenceFlow, whose first value
 * is null while nothing is saved. The first scope must be cancelled and joined before reopening,
 * because DataStore allows only one active instance per file in a process.
 */
package app.data.preferences

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import di.CorruptionFallback
import di.DataStoreFileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.responses.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.PreferencesCatchBlock
import repository.PreferencesMappedFlow

/** The session's token through the app's preferences DataStore, read back after the store is opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreRestartTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Assembled as the DI component does: the file, the corruption fallback, the token view. */
    private fun open(scope: CoroutineScope): DataStoreRepository {
        // Corrupt files are replaced through CorruptionFallback(0); there are no migrations, the
        // given scope runs the store, and DataStoreFileProvider names its file.
        val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler(CorruptionFallback(0)), emptyList(), scope, DataStoreFileProvider(context, 0))
        val repository = DataStoreRepository()
        repository.dataStore = dataStore
        // catch sends read errors to PreferencesCatchBlock instead of ending the flow; the mapped
        // flow turns preferences into a TokenResponse.
        repository.firstPreferenceFlow =
            PreferencesMappedFlow(dataStore.data.catch(PreferencesCatchBlock(repository, null, 0)), repository, 0)
        return repository
    }

    @Test
    fun tokenSurvivesReopeningTheStore() = runBlocking {
        val firstRun = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val before = open(firstRun)
        assertNull(before.firstPreferenceFlow.first())
        before.dataStore.edit(SessionDataEntry("access-1", 86400, 1_700_000_000_000L, "refresh-1"))
        // cancelAndJoin waits until the first instance's scope has finished, so the second open of
        // the same file is allowed.
        firstRun.coroutineContext[Job]!!.cancelAndJoin()

        val after = open(CoroutineScope(Dispatchers.IO + SupervisorJob()))
        // "bearer" was not among the written values, yet it comes back as the token type.
        assertEquals(TokenResponse("access-1", "bearer", 86400, 1_700_000_000_000L, "refresh-1"), after.firstPreferenceFlow.first())
    }
}

/*
 * Opens the preferences DataStore the same way as for the token but wires secondPreferenceFlow,
 * which maps the stored preferences to UserPreferences. The test saves the defaults, changes four
 * fields on the same object and saves again, stops the store's scope, then reopens the file and
 * reads the settings back. The expected list holds the four changed fields and two untouched
 * tooltip and vibration fields that must still be true.
 */
package app.data.preferences

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.whistle.model.UserPreferences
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.PreferencesCatchBlock
import repository.PreferencesMappedFlow

/**
 * Settings through the app's preferences store across a restart: the first start finds none and
 * saves the defaults, the user's changes are saved as the settings screen saves them, and the
 * store opened again gives them back, with the tooltips not turned off still on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRestartTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun open(scope: CoroutineScope): DataStoreRepository {
        val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler(CorruptionFallback(0)), emptyList(), scope, DataStoreFileProvider(context, 0))
        val repository = DataStoreRepository()
        repository.dataStore = dataStore
        repository.secondPreferenceFlow =
            PreferencesMappedFlow(dataStore.data.catch(PreferencesCatchBlock(repository, null, 1)), repository, 1)
        return repository
    }

    @Test
    fun changedSettingsComeBackAfterARestart() = runBlocking {
        val firstRun = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val before = open(firstRun)
        // Before anything is saved the flow's first value is null.
        assertNull(before.secondPreferenceFlow.first())
        val settings = UserPreferences()
        // The defaults are saved first, as on a first start.
        before.dataStore.edit(SaveUserPreferencesAction(settings))
        // The same object is changed and saved again; the second edit overwrites the values of the
        // first.
        settings.vibrateOnPause = false
        settings.vibrateFrequency = 5
        settings.doNotAskAgainStartShareFromWatch = true
        settings.showTooltipHistory = false
        before.dataStore.edit(SaveUserPreferencesAction(settings))
        // The first scope must end before the file is opened again.
        firstRun.coroutineContext[Job]!!.cancelAndJoin()

        // The cast fails the test if the flow gives back anything other than UserPreferences.
        val after = open(CoroutineScope(Dispatchers.IO + SupervisorJob())).secondPreferenceFlow.first() as UserPreferences
        assertEquals(listOf(false, 5, true, false, true, true),
            listOf(after.vibrateOnPause, after.vibrateFrequency, after.doNotAskAgainStartShareFromWatch,
                after.showTooltipHistory, after.showTooltipTemplates, after.vibrateOnInjury))
    }
}

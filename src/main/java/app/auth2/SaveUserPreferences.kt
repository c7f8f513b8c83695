/*
 * Writes the given user preferences to the DataStore through SaveUserPreferencesAction, suspending
 * until the edit completes.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveUserPreferencesAction
import app.whistle.model.UserPreferences

internal suspend fun AccountViewModel.saveUserPreferences(preferences: UserPreferences) {
    Log.d(logTag, "Saving User Preferences")
    dependencies.dataStore.edit(SaveUserPreferencesAction(preferences))
}

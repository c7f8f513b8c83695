/*
 * Persists the user to the DataStore by applying SaveUserAction in a single suspending edit.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveUserAction
import nl.lanlano.whistle.data.responses.User

internal suspend fun AccountViewModel.saveUser(user: User) {
    Log.d(logTag, "Saving User")
    dependencies.dataStore.edit(SaveUserAction(user))
}

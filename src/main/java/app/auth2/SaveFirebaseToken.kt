/*
 * Stores the token on the repository's app data object first, then persists it to the DataStore
 * through SaveFirebaseTokenAction.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveFirebaseTokenAction

internal suspend fun AccountViewModel.saveFirebaseToken(firebaseToken: String) {
    Log.d(logTag, "Saving Firebase Token")
    getAppDataRepository().getAppData().firebaseToken = firebaseToken
    dependencies.dataStore.edit(SaveFirebaseTokenAction(firebaseToken))
}

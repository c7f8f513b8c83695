/*
 * Logs the picture URL, then persists it to the DataStore by applying SaveProfilePictureAction in
 * one edit.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveProfilePictureAction

internal suspend fun AccountViewModel.saveProfilePicture(pictureUrl: String) {
    Log.d(logTag, "Saving User Profile Picture " + pictureUrl)
    dependencies.dataStore.edit(SaveProfilePictureAction(pictureUrl))
}

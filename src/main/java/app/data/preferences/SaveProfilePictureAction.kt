package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the profile picture's file name, which PreferencesCollector reads into the User. */
class SaveProfilePictureAction(private val pictureUrl: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.profilePicture] = pictureUrl
    }
}

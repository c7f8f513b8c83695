/*
 * Persists the sharing-link state to the DataStore through SaveSharingMatchAction; unlike saving
 * the Firebase token, no app data object is updated.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveSharingMatchAction
import app.whistle.model.SharingLinkingMatch

internal suspend fun AccountViewModel.saveSharingMatch(sharingState: SharingLinkingMatch) {
    Log.d(logTag, "Saving saveSharingLinkingMatch")
    dependencies.dataStore.edit(SaveSharingMatchAction(sharingState))
}

package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.whistle.model.SharingLinkingMatch

/** Writes the shared or linked match: its code (removed when there is none) and both flags. */
class SaveSharingMatchAction(private val sharingState: SharingLinkingMatch) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        putOrRemove(prefs, PrefKeys.matchCode, sharingState.matchCode)
        prefs[PrefKeys.sharingMatch] = sharingState.sharingMatch
        prefs[PrefKeys.linkedToMatch] = sharingState.linkedToMatch
    }
}

package di

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * What the store starts from when its file can't be read: empty preferences, so the app falls back
 * to its defaults instead of failing. Kind 0 is the app's one store.
 */
class CorruptionFallback(private val kind: Int) : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences = emptyPreferences()
}

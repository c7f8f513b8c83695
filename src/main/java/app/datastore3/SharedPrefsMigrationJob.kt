/*
 * Merges shared-preferences entries into a Preferences snapshot without overwriting keys the
 * snapshot already has. It copies set values, drops keys already present in currentData, then
 * writes each remaining entry under a key typed by the value's runtime class.
 */
package app.datastore3

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey


object SharedPrefsMigrationJob {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(prefsView: SharedPreferencesView, currentData: Preferences,
                                ): Preferences {

        val preferencesKeys = currentData.asMap().keys.map { it.name }.toList()

        val keysFromSharedPrefs = mutableMapOf<String, Any?>()
        val sharedPrefsMap = prefsView.getAll()
        // getAll() hands back only the keys the migration was given.
        val keysToMigrate: Set<String>? = null

        for ((key, value) in sharedPrefsMap) {
            if (keysToMigrate == null || keysToMigrate.contains(key)) {
                keysFromSharedPrefs[key] = value
            }
        }

        val safeValues =
            keysFromSharedPrefs.mapValues { (_, value) ->
                if(value is Set<*>) {
                    // Sets are copied into new sets, so the migrated value is not the set instance
                    // returned by prefsView.getAll().
                    value.toSet()
                } else {
                    value
                }
            }

        // Existing values win. If both sources hold "count", the value from currentData is kept
        // and the shared-preferences one is skipped.
        val nonDuplicateElements = safeValues.filter { (key, value) ->
            !(preferencesKeys.contains(key))
        }

        val mutablePreferences = currentData.toMutablePreferences()

        for((key, value) in nonDuplicateElements) {
            // Values of any other runtime type, including null, are dropped. A Set is cast to
            // Set<String> without checking its elements.
            when (value) {
                is Int -> mutablePreferences.set(a.a_2.F(key), value)
                is String -> mutablePreferences.set(a.a_2.M(key), value)
                is Boolean -> mutablePreferences.set(a.a_2.j(key), value)
                is Long -> mutablePreferences.set(a.a_2.I(key), value)
                is Float -> mutablePreferences.set(floatPreferencesKey(key), value)
                is Set<*> -> mutablePreferences.set(stringSetPreferencesKey(key),
                    value as Set<String>)
                else -> continue
            }
        }

        val finalMap = mutablePreferences.toPreferences()

        return finalMap
    }
}

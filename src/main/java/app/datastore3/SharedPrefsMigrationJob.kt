package app.datastore3



object SharedPrefsMigrationJob {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(prefsView: D1.f_2, currentData: F1.b_2,
                                ): F1.b_2 {

        val preferencesKeys = currentData.a().keys.map { it.a }.toList()

        val keysFromSharedPrefs = mutableMapOf<String, Any?>()
        val sharedPrefsMap = prefsView.a.all
        val keysToMigrate = prefsView.b

        for ((key, value) in sharedPrefsMap) {
            // A null key list means every shared-preferences entry is migrated.
            if (keysToMigrate == null || keysToMigrate.contains(key)) {
                keysFromSharedPrefs[key] = value
            }
        }

        val safeValues =
            keysFromSharedPrefs.mapValues { (_, value) ->
                if(value is Set<*>) {
                    // Sets are copied into new sets, so the migrated value is not the set instance
                    // returned by prefsView.a.all.
                    value.toSet()
                } else {
                    value
                }
            }

        // Keys already present in currentData keep their value, and the shared-preferences value
        // for them is dropped.
        val nonDuplicateElements = safeValues.filter { (key, value) ->
            !(preferencesKeys.contains(key))
        }

        val mutablePreferences = F1.b_2(currentData.a().toMutableMap(), false)

        for((key, value) in nonDuplicateElements) {
            // Only the listed types are written. Null values and any other type, such as Double,
            // reach else and are skipped.
            when (value) {
                is Int -> mutablePreferences.f(a.a_2.F(key), value)
                is String -> mutablePreferences.f(a.a_2.M(key), value)
                is Boolean -> mutablePreferences.f(a.a_2.j(key), value)
                is Long -> mutablePreferences.f(a.a_2.I(key), value)
                is Float -> mutablePreferences.f(F1.f_2(key), value)
                is Set<*> -> mutablePreferences.f(F1.f_2(key),
                    value as Set<String>)
                else -> continue
            }
        }

        val finalMap = F1.b_2(mutablePreferences.a().toMutableMap(), true)

        return finalMap
    }
}

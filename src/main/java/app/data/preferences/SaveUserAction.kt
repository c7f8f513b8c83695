package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import nl.lanlano.whistle.data.responses.User

/**
 * Writes the user's account data under the keys PreferencesCollector reads back as a User. A
 * field that is null is removed, so it reads back as null.
 */
class SaveUserAction(private val user: User) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.accountEmail] = user.email
        prefs[PrefKeys.accountFirstName] = user.firstname
        prefs[PrefKeys.accountLastNamePrefix] = user.lastnameprefix
        prefs[PrefKeys.accountLastName] = user.lastname
        putOrRemove(prefs, PrefKeys.lastPasswordSignIn, user.lastpasswordsignin)
        putOrRemove(prefs, PrefKeys.profilePicture, user.profilepicture)
        putOrRemove(prefs, PrefKeys.accountCity, user.city)
        putOrRemove(prefs, PrefKeys.accountCountry, user.country)
        putOrRemove(prefs, PrefKeys.accountRole, user.role)
        putOrRemove(prefs, PrefKeys.accountSport, user.sport)
        putOrRemove(prefs, PrefKeys.accountClubId, user.clubid)
    }
}

internal fun <T> putOrRemove(prefs: MutablePreferences, key: androidx.datastore.preferences.core.Preferences.Key<T>, value: T?) {
    if (value == null) prefs.remove(key) else prefs[key] = value
}

/*
 * A suspend function object for dataStore.edit that sets the four device keys from one
 * DeviceRegistration in a single edit.
 */
package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.whistle.model.DeviceRegistration

/** Writes the device registration under the keys PreferencesCollector reads back. */
class SaveDeviceAction(private val registration: DeviceRegistration) : suspend (MutablePreferences) -> Unit {
    /**
     * No key is removed here; each of the four keys is overwritten by the new registration.
     */
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.deviceRegistered] = registration.deviceRegistered
        prefs[PrefKeys.deviceRegisteredId] = registration.deviceId
        prefs[PrefKeys.deviceRegisteredOsVersion] = registration.osVersion
        prefs[PrefKeys.deviceRegisteredAppVersion] = registration.appVersion
    }
}

/*
 * Persists the device registration by applying SaveDeviceAction inside one suspending DataStore
 * edit transaction.
 */
package app.auth2

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.preferences.SaveDeviceAction
import app.whistle.model.DeviceRegistration

internal suspend fun AccountViewModel.saveDeviceRegistration(profile: DeviceRegistration) {
    Log.d(logTag, "Saving Device is Registered")
    dependencies.dataStore.edit(SaveDeviceAction(profile))
}

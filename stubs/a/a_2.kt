// R8's short name for androidx.datastore.preferences.core.PreferencesKeys (stringKey, intKey, longKey, booleanKey) and Icons.Filled.Delete, handing on to them.
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object a_2 {
    /** stringPreferencesKey(name) */
    @JvmStatic
    fun M(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    /** intPreferencesKey(name) */
    @JvmStatic
    fun F(name: String): Preferences.Key<Int> = intPreferencesKey(name)

    /** longPreferencesKey(name) */
    @JvmStatic
    fun I(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    /** booleanPreferencesKey(name) */
    @JvmStatic
    fun j(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /** Icons.Filled.Delete */
    @JvmStatic
    fun x(): ImageVector = Icons.Filled.Delete
}

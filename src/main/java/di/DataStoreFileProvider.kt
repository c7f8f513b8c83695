package di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * The file a preferences DataStore keeps its data in, under the app's files directory. Kind 0 is
 * the app's one store, whistle_mobile_preferences.
 */
class DataStoreFileProvider(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("whistle_mobile_preferences.preferences_pb")
}

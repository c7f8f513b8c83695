package app.datastore3

import android.content.Context
import androidx.datastore.core.DataMigration

/**
 * Default migration source: it returns an empty list, so the store is created with no migrations.
 */
object EmptyMigrationsProducer : (Context) -> List<DataMigration<F1.b_2>> {
    override fun invoke(context: Context): List<DataMigration<F1.b_2>> = emptyList()
}

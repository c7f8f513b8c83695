package app.auth

import android.content.Context
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable

/**
 * The Wearable Data Layer message client the phone sends its watch messages with. Without Play
 * services or a paired watch the client still comes back; its tasks then fail, which the callers'
 * listeners handle.
 */
object WearableClientProvider {
    fun getClient(context: Context): MessageClient = Wearable.getMessageClient(context)
}

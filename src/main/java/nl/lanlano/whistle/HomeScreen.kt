package nl.lanlano.whistle

import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

/**
 * The activity's content: the main screen for the window's size. A watch's request to be linked
 * to the account (linkWatchIntent, set in onMessageReceived) starts the activity with that intent,
 * whose "linkwatch" extra adds the watch.
 */
@Composable
fun HomeScreen(linkWatchIntent: MutableState<Intent?>) {
    val activity = LocalContext.current as MainMobileActivity
    val intent = linkWatchIntent.value
    LaunchedEffect(intent) {
        if (intent != null) {
            linkWatchIntent.value = null
            activity.startActivity(intent)
        }
    }
    MaterialTheme {
        WindowSizeContent(0, activity).invoke()
    }
}

package app.ui.account

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/** Screen helpers tied to the activity the screen is shown in. */
object LifecycleUtils {
    /**
     * Keeps the activity in portrait while the screen is shown and gives the previous orientation
     * back when it leaves; the back button runs onBack.
     */
    @Composable
    fun LockOrientation(onBack: () -> Unit) {
        val activity = LocalContext.current as? Activity
        DisposableEffect(activity) {
            val previous = activity?.requestedOrientation
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            onDispose { if (previous != null) activity.requestedOrientation = previous }
        }
        BackHandler(onBack = onBack)
    }
}

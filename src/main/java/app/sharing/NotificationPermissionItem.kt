/*
 * Wraps a settings row as a plain three-argument function, so a lazy list can invoke it with its
 * item scope, composer and change flags. invoke passes those arguments to the stored composable
 * lambda, which reads permissionText on each composition and launches the POST_NOTIFICATIONS
 * request when the row is tapped; the answer comes back through launcher's callback, not through
 * this class.
 */
package app.sharing

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel

/**
 * Settings row with the notification permission's state (allowed, denied or pending, as
 * PermissionStatusEffect and the request's answer set permissionText); tapping the row asks for
 * POST_NOTIFICATIONS through launcher.
 */
class NotificationPermissionItem(
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val launcher: ActivityResultLauncher<String>,
    private val permissionText: MutableState<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Kept as a composable lambda so invoke can run it with the composer it is given; the whole
     * row is the tap target.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 40.dp)
                .clickable { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // permissionText must hold a String, or this cast throws; as Compose state, a new
            // value set elsewhere recomposes the row.
            Text(
                text = permissionText.value as String,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(horizontal = 16.dp),
                style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
            )
        }
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

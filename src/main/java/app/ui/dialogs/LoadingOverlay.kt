package app.ui.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

/**
 * While isLoading holds true, a spinner of size dp over the middle of the screen part that calls
 * it, whatever the layout around the call.
 */
@Composable
fun LoadingOverlay(isLoading: MutableState<Boolean>, size: Int) {
    if (isLoading.value) {
        Popup(alignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(size.dp))
        }
    }
}

package camera

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/** The activity content's camera launcher: takes a picture into the Uri it is launched with. */
object CameraUpdates {
    @Composable
    fun rememberCameraLauncher() = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { }
}

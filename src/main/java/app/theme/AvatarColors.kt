package app.theme

import androidx.compose.ui.graphics.Color

/** Behind the initials when the user has no picture (drawer header and profile); the initials are white. */
val AvatarBackground = Color(0xFF1976D2)

/** Behind the camera icon that opens the profile picture choices. */
val CameraButtonBackground = Color(0xFFE0E0E0)

package app.imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * A club's logo, loaded by Coil from the URL the server gives for it (the club's phone field).
 * Without a URL, or while it loads or fails, the space stays empty.
 */
@Composable
fun ClubLogoImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    AsyncImage(
        model = imageUrl?.takeIf { it.isNotEmpty() && it != "null" },
        contentDescription = contentDescription,
        modifier = modifier
    )
}

// The decompiler's name images.ClubLogoImage for coil.compose.AsyncImage (model, contentDescription, modifier; the rest at their defaults), handing on to it.
package images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object ClubLogoImage {
    /**
     * AsyncImage(model, contentDescription, modifier) as compiled (12 parameters); the callers'
     * mask 4088 leaves every parameter after modifier at its default.
     */
    @JvmStatic
    fun render(model: Any?, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { AsyncImage(model, contentDescription, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

// R8's short name for coil.compose's AsyncImage (SingletonAsyncImage.kt), handing on to it.
package i2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object n_2 {
    /**
     * AsyncImage(model, contentDescription, modifier); R8 kept these three, the others take their
     * defaults. Bit 2 of the default mask set gives the default modifier.
     */
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (default and (1 shl 2) != 0) Modifier else modifier!!,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

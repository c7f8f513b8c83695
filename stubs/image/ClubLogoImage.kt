// The decompiler's name image.ClubLogoImage for coil.compose's private AsyncImage(AsyncImageState, ...), handing on to the public AsyncImage it is called from.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState

object ClubLogoImage {
    /**
     * AsyncImage(state, contentDescription, modifier, onState, alignment, contentScale) as R8 left
     * it (transform, alpha, colorFilter, filterQuality and clipToBounds at their defaults): the
     * public AsyncImage with the state's model, image loader and equality delegate. changed and
     * changed1 are the compiled change flags; the state comes as Any, its class being internal
     * to Coil.
     */
    @JvmStatic
    fun display(
        state: Any,
        contentDescription: String?,
        modifier: Modifier,
        onState: Function1<*, *>?,
        alignment: Alignment,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val imageState = state as AsyncImageState
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = imageState.model,
                contentDescription = contentDescription,
                imageLoader = imageState.imageLoader,
                modifier = modifier,
                onState = onState as ((AsyncImagePainter.State) -> Unit)?,
                alignment = alignment,
                contentScale = contentScale,
                modelEqualityDelegate = imageState.modelEqualityDelegate
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

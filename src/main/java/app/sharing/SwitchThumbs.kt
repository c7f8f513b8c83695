package app.sharing

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The check mark a settings switch shows in its thumb while it is on. TemplateScreenComposables
 * wraps this one body once per switch of the settings list; it holds no state.
 */
object SwitchThumbs : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize))
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

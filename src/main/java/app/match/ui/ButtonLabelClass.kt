package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * A text button's label showing the given message (OptionalBannerContent's kind 5), drawn as
 * TextButtonLabel draws it; the kind does not change it.
 */
class ButtonLabel(val message: String, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composeIn(composer) { with(scope) { TextButtonLabel(message) } }
}

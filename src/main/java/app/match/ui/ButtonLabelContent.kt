package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * A text button's label showing the given text (ConfirmDialogContent's kinds 1 and 4), drawn as
 * TextButtonLabel draws it; the kind does not change it.
 */
class ButtonLabelContent(val text: String, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composeIn(composer) { with(scope) { TextButtonLabel(text) } }
}

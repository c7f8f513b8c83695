/*
 * Adapts a modifier, an int and a content lambda into a callable taking a composer and an int;
 * each call forwards them to ContentSection.show or ValuePicker.show, picked by the kind that the
 * chosen public constructor fixes.
 */
package app.support

import androidx.compose.material3.ValuePicker
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.ContentSection

/** Re-invokes a composable with the given composer when its scope restarts. */
class ContentComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val flags: Int,
    val content: Function1<Any?, Any?>,
) : Function2<Composer?, Int, Any?> {

    /**
     * The last parameter is never read; it only gives this constructor its own signature and
     * selects kind 1, the ValuePicker path.
     */
    constructor(modifier: Modifier, flags: Int, content: Function1<Any?, Any?>, unused: Int) :
        this(1, modifier, flags, content)

    constructor(modifier: Modifier, content: Function1<Any?, Any?>, flags: Int) :
        this(0, modifier, flags, content)

    override fun invoke(composer: Composer?, p2: Int): Any {
        when (kind) {
            0 -> {
                val changed = Z.e.R(flags or 1)
                ContentSection.show(modifier, content, composer, changed)
            }
            else -> {
                val changed = Z.e.R(7)
                ValuePicker.show(modifier, flags, content, composer, changed)
            }
        }
        return Unit
    }
}

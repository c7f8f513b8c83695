/*
 * Draws one lazy-list item as a link-share panel as tall as the screen height in configuration. As
 * a Function3 over LazyItemScope, Composer and an Int of change flags, it can be passed to a lazy
 * list as item content. On each call it either skips, when Compose allows, or builds a
 * fixed-height modifier and reads a value from the composition. It then wraps callback in a
 * remembered SwitchedLambda(11) and hands everything to MatchContentKt.linkSharePanel with false
 * as its second argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.sharing

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

class FullHeightItem(
    val configuration: Configuration,
    val controller: AuthViewModel,
    val actions: MatchViewModel,
    val viewState: AppPreferences,
    val theme: MutableState<Boolean>,
    val pending: MutableState<*>,
    val visible: MutableState<*>,
    val flag: MutableState<*>,
    val text: MutableState<*>,
    val enabled: MutableState<*>,
    val selected: MutableState<*>,
    val callback: Function5<*, *, *, *, *, Unit>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, int: Int) {
        // Skip recomposition when the changed flags allow it
        if ((int and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The height follows configuration.screenHeightDp, so 640 gives a 640.dp item. The
            // padding comes after the height, so it shrinks the content area inside that fixed
            // height.
            val modifier = Modifier
                .fillMaxWidth()
                .height(configuration.screenHeightDp.dp)
                .padding(horizontal = 8.dp)
                .padding(vertical = 4.dp)
            // Read with consume and passed to linkSharePanel unchanged; a ClassCastException
            // results if the provided value is not a d0_2.
            val color = (composer.consume(f0_2.a) as d0_2).q

            // Remembered wrapper, recreated only when the callback changes
            composer.startReplaceGroup(5004770)
            val changed = composer.changed(callback)
            var remembered = composer.rememberedValue()
            // The wrapper is rebuilt only when callback compares as changed or nothing is stored
            // yet; otherwise the same SwitchedLambda instance is passed on each recomposition.
            if (changed || remembered == Composer.Empty) {
                remembered = SwitchedLambda(11, callback)
                composer.updateRememberedValue(remembered)
            }
            val function = remembered as Function5<*, *, *, *, *, Unit>
            composer.endReplaceGroup()

            // The states are untyped MutableState<*>, so only position ties them to parameters:
            // here the order is theme, pending, visible, flag, text, enabled, selected.
            MatchContentKt.linkSharePanel(
                modifier, false, controller, actions, viewState, color,
                theme, pending, visible, flag, text, enabled, selected,
                function, composer, 920125488
            )
        }
    }
}

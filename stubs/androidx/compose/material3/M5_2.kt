// R8's short name for androidx.compose.material3.TooltipDefaults, handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.PopupPositionProvider

object M5_2 {
    /** TooltipDefaults.rememberPlainTooltipPositionProvider(); R8 left out spacingBetweenTooltipAndAnchor, which takes its default. */
    @JvmStatic
    fun a(composer: Composer): PopupPositionProvider =
        composeValue(composer) { TooltipDefaults.rememberPlainTooltipPositionProvider() }
}

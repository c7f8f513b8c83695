// R8's short name for the PopupPositionProvider that TooltipDefaults.rememberPlainTooltipPositionProvider
// hands back, standing for androidx.compose.ui.window.PopupPositionProvider.
package androidx.compose.material3

import androidx.compose.ui.window.PopupPositionProvider

typealias L5_2 = PopupPositionProvider

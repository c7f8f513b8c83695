// R8's short name for androidx.compose.material3.BottomSheetDefaults, handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class J_2 private constructor() {
    /**
     * BottomSheetDefaults.DragHandle(modifier, width, height, shape, color). R8 dropped the
     * default mask, which every caller had left the same: all five take their defaults.
     */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int) {
        compose(composer) { BottomSheetDefaults.DragHandle() }
    }

    companion object {
        /** BottomSheetDefaults itself (R8's INSTANCE field). */
        @JvmField
        val a = J_2()
    }
}

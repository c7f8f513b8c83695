package app.size

import app.ui.util.ComposeUtils

data class Size(val width: ComposeUtils, val height: ComposeUtils) {
    companion object {
        /**
         * ORIGIN leaves both dimensions as DimensionDefaults.Undefined, not zero.
         */
        val ORIGIN: Size = Size(DimensionDefaults.Undefined, DimensionDefaults.Undefined)
    }
}

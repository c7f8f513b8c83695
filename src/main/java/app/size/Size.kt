package app.size

import coil.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * ORIGIN leaves both dimensions as Dimension.Undefined, not zero.
         */
        val ORIGIN: Size = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

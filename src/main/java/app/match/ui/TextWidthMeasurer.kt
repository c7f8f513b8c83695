package app.match.ui



/**
 * Returns the width of the first probed offset whose box has a nonzero width. Later calls return the cached
 * value without moving charIndex.
 */
class TextWidthMeasurer(
    val text: String,
    val layoutResult: androidx.compose.ui.text.TextLayoutResult,
    val measureFunction: (Int) -> Int
) {
    var width = 0f
    var cachedWidth: Float? = null
    var charIndex = 0
    var remainingText = ""

    fun measureWidth(): Float {
        val cachedWidth_ = cachedWidth
        if (cachedWidth_ != null) {
            return cachedWidth_
        }
        // This decrement undoes the pre-increment below, so the first probe uses the current
        // charIndex. Example: with remainingText of length 3 and charIndex 0, it tries index 3,
        // then 4.
        charIndex--
        // Advance until a character with a non-empty bounding box is found; the result is cached.
        var textLayoutResult: androidx.compose.ui.geometry.Rect
        do {
            val index = remainingText.length + ++charIndex
            val offset = measureFunction.invoke(index)
            textLayoutResult = layoutResult.getBoundingBox(offset)
        } while (textLayoutResult.width == 0.0f)
        this.cachedWidth = textLayoutResult.width
        return textLayoutResult.width
    }
}

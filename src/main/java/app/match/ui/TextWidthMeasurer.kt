package app.match.ui



/**
 * Returns d() of the first probed offset whose box has a nonzero c. Later calls return the cached
 * value without moving charIndex.
 */
class TextWidthMeasurer(
    val text: String,
    val layoutResult: androidx.compose.ui.text.G_2,
    val measureFunction: CharOffsetMapper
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
        var textLayoutResult: r0.d
        do {
            val index = remainingText.length + ++charIndex
            val offset = (measureFunction.invoke(index) as Number).toInt()
            textLayoutResult = layoutResult.b(offset)
        } while (textLayoutResult.c == 0.0f)
        this.cachedWidth = textLayoutResult.d()
        return textLayoutResult.d()
    }
}

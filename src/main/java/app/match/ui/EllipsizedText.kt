/*
 * Computes a version of the text that fits maxWidth by keeping its tail and putting the ellipsis
 * in front, then renders it with the given styling. Every width comes from glyph boxes in an
 * earlier layout, so that layout must have a box for each index of sourceText and of the ellipsis.
 */
package app.match.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * Shows sourceText with its start replaced by ellipsis when its last character would end past
 * maxWidth. The tail that fits is kept.
 */
class EllipsizedText(
    val measureScope: Constraints,
    val sourceText: String,
    val layoutResult: TextLayoutResult,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: V0.s_2,
    val letterSpacing: TextUnit,
    val lineHeight: TextUnit,
    val softWrap: Boolean,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val textStyle: TextStyle,
    val ellipsis: String
) {

    @Composable
    fun Content() {
        val maxWidth = measureScope.maxWidth

        // Recomputed only when sourceText, layoutResult or maxWidth change. The ellipsis is not a
        // key, so changing only the ellipsis keeps the old result.
        val displayText = remember(sourceText, layoutResult, maxWidth) {
            var trimmedText = sourceText

            if (trimmedText.isNotEmpty()) {
                val lastRect = layoutResult.getBoundingBox(trimmedText.lastIndex)
                if (lastRect.right > maxWidth) {
                    // Dot width is the first positive box width among the last three ellipsis
                    // indices. Three times that width is reserved for the ellipsis.
                    val dotsWidth = ellipsis.indices.toList().takeLast(3)
                        .map { layoutResult.getBoundingBox(it).width }
                        .firstOrNull { it > 0f }
                        ?: throw IllegalStateException("all ellipsis chars have invalid width")

                    val availableWidth = maxWidth - dotsWidth * 3

                    // Collects characters from the end of the text while they still fit
                    val measurer = TextWidthMeasurer(
                        trimmedText,
                        layoutResult
                    ) { sourceText.length - 1 - it }

                    // Characters are taken from the end backwards: for "abc", an empty tail maps
                    // to index 2 ('c') and a one-character tail to 'b'. The loop stops once the
                    // next measured width would overrun availableWidth.
                    while (availableWidth - measurer.width > 0f &&
                        availableWidth - (measurer.width + measurer.measureWidth()) >= 0f) {

                        measurer.remainingText += measurer.text[
                                measurer.measureFunction.invoke(measurer.remainingText.length)
                        ]
                        measurer.width += measurer.measureWidth()
                        measurer.cachedWidth = null
                    }

                    // Build the final text
                    val reversed = measurer.remainingText.reversed()
                    // The tail was collected in reverse, which is why it is reversed first. Its
                    // leading whitespace is then dropped so the ellipsis sits against a visible
                    // character.
                    val trimmedPrefix = reversed.dropWhile { it.isWhitespace() }

                    trimmedText = ellipsis + trimmedPrefix
                }
            }
            trimmedText
        }
        Text(
            text = displayText,
            color = color,
            fontSize = fontSize,
            fontStyle = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = textStyle
        )
    }
}

package app.match.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.font.FontStyle

object DotsIndicator {
    /**
     * Three dots joined into one string once per process, giving "...".
     */
    val dots = List(3) { '.' }.joinToString(separator = "")

    /**
     * The parameters are typed as TextLayoutMeasure takes them, in its order: backgroundColor is
     * the font size, onLongClick the font style, textColor the letter spacing, activeColor the line
     * height, enabled softWrap and onValueChange the text-layout callback.
     */
    @Composable
    fun render(
        text: String,
        modifier: Modifier,
        color: Color,
        backgroundColor: TextUnit,
        onLongClick: FontStyle,
        textColor: TextUnit = TextUnit.Unspecified,
        activeColor: TextUnit = textColor,
        enabled: Boolean = true,
        onValueChange: (TextLayoutResult) -> Unit = { _: TextLayoutResult -> },
        style: TextStyle = LocalTextStyle.current
    ) {
        // The text with the dots appended, rebuilt only when the text changes
        val annotatedRenderText = remember(text) {
            // For "Hi" this yields "Hi ...", with one space before the dots.
            text.plus(" ").plus(dots)
        }
        // Keyed on the rendered text, so this state goes back to null whenever the text changes.
        val clickSpans = androidx.compose.runtime.remember(annotatedRenderText) {
            mutableStateOf<TextLayoutResult?>(null)
        }
        // Color, backgroundColor, textColor, activeColor, enabled and onValueChange are keys too,
        // so changing any of those builds a new instance.
        val annotated = androidx.compose.runtime.remember(
            color, backgroundColor, textColor, activeColor, enabled, onValueChange,
            onLongClick,
            annotatedRenderText,
            clickSpans,
            style,
            text
        ) {
            TextLayoutMeasure(
                clickSpans,
                annotatedRenderText,
                color,
                backgroundColor,
                onLongClick,
                textColor,
                activeColor,
                enabled,
                style,
                text,
                onValueChange
            )
        }
        androidx.compose.ui.layout.SubcomposeLayout(modifier = modifier, measurePolicy = annotated)
    }
}

package app.match.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.animation.IndexedLambda

object DotsIndicator {
    /**
     * Three dots joined into one string once per process, giving "...".
     */
    val dots = List(3) { '.' }.joinToString(separator = "")

    @Composable
    fun render(
        text: String,
        modifier: Modifier,
        color: Long,
        backgroundColor: Long,
        onLongClick: IndexedLambda?,
        textColor: Long = d1.l_2.c,
        activeColor: Long = textColor,
        enabled: Boolean = true,
        onValueChange: (String) -> Unit = { _: String -> },
        style: TextStyle = LocalTextStyle.current
    ) {
        // The text with the dots appended, rebuilt only when the text changes
        val annotatedRenderText = remember(text) {
            // For "Hi" this yields "Hi ...", with one space before the dots.
            text.plus(" ").plus(dots)
        }
        // Keyed on the rendered text, so this state goes back to null whenever the text changes.
        val clickSpans = androidx.compose.runtime.remember(annotatedRenderText) {
            mutableStateOf<Any?>(null)
        }
        // Color, backgroundColor, textColor, activeColor, enabled and onValueChange are not keys,
        // so changing only those keeps the earlier instance.
        val annotated = androidx.compose.runtime.remember(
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

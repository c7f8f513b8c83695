package app.match.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * TextLayoutMeasure's first pass: shows the whole text with the same look as EllipsizedText and
 * keeps its layout in layoutState, from which EllipsizedText trims it.
 */
class FullTextMeasure(
    val text: String,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: V0.s_2,
    val letterSpacing: TextUnit,
    val lineHeight: TextUnit,
    val softWrap: Boolean,
    val layoutState: MutableState<TextLayoutResult?>,
    val textStyle: TextStyle
) {

    @Composable
    fun Content() {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            softWrap = softWrap,
            onTextLayout = { layoutState.value = it },
            style = textStyle
        )
    }
}

package app.match.ui

import androidx.compose.material3.color
import androidx.compose.material3.textUnit
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle

/**
 * The decompiler's name OutlinedText for DotsIndicator, as its restart lambda (TextContentLambda)
 * calls render from Java: DotsIndicator.render takes Color and TextUnit values, so its compiled
 * name is mangled and Java can't call it. The arguments come in render's order, the colour and
 * text units as their packed values.
 */
object OutlinedText {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        fontStyle: Any,
        letterSpacing: Long,
        lineHeight: Long,
        softWrap: Boolean,
        onTextLayout: Any,
        style: TextStyle,
        composer: Composer,
        changed: Int
    ) = composeIn(composer) {
        DotsIndicator.render(
            text,
            modifier,
            color(color),
            textUnit(fontSize),
            fontStyle as FontStyle,
            textUnit(letterSpacing),
            textUnit(lineHeight),
            softWrap,
            onTextLayout as (TextLayoutResult) -> Unit,
            style
        )
    }
}

// R8's short name for androidx.compose.material3.TextKt (Text, ProvideTextStyle), handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Suppress("UNCHECKED_CAST")
object G5_2 {
    /** ProvideTextStyle(value, content). */
    @JvmStatic
    fun a(value: TextStyle, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // changed is ignored here; the compiled library ProvideTextStyle reads it to decide what
        // it may skip.
        compose(composer) { ProvideTextStyle(value, content as @Composable () -> Unit) }
    }

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) as
     * compiled; R8 left out textDecoration (bit 8 of the default mask), which takes its default.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String?,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        // As with ProvideTextStyle above, changed and changed1 are ignored and compose passes its
        // own value, whereas the compiled library Text reads these flags when deciding whether to
        // skip.
        compose(composer) {
            Text(
                text!!,
                if (default.isDefault(1)) Modifier else modifier ?: Modifier,
                if (default.isDefault(2)) Color.Unspecified else color(color),
                if (default.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
                if (default.isDefault(4)) null else fontStyle,
                if (default.isDefault(5)) null else fontWeight,
                if (default.isDefault(6)) null else fontFamily,
                if (default.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                null,
                if (default.isDefault(9)) null else textAlign,
                if (default.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
                if (default.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
                if (default.isDefault(12)) true else softWrap,
                if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
                if (default.isDefault(14)) 1 else minLines,
                if (default.isDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                if (default.isDefault(16)) LocalTextStyle.current else style ?: LocalTextStyle.current
            )
        }
    }
}

/*
 * Measures text in two subcomposition passes. The first pass lays out the full text without limits
 * and reads the result from expandedState. The second hands that layout to EllipsizedText,
 * measures the shortened text against the real constraints and places it at the origin.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

class TextLayoutMeasure(
    val expandedState: MutableState<TextLayoutResult?>,
    val text: String,
    val fontSizeSp: Color,
    val lineHeight: TextUnit,
    val textStyle: V0.s_2,
    val letterSpacing: TextUnit,
    val maxWidth: TextUnit,
    val softWrap: Boolean,
    val fontStyle: TextStyle,
    val ellipsisText: String,
    val onLayout: Function1<TextLayoutResult, Unit>
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Lays out the full text without limits so its layout lands in expandedState
        val measureState = FullTextMeasure(
            text, fontSizeSp, lineHeight, textStyle, letterSpacing, maxWidth, softWrap, expandedState, fontStyle
        )
        val subcomposeState = scope.subcompose("measure") { measureState.Content() }
        // Default Constraints() leave the width unbounded, so the stored layout reflects the
        // text's full width.
        subcomposeState.first().measure(Constraints())
        val expandedLayout = expandedState.value
        // With no layout stored yet, the node reports zero size and places nothing for this pass.
        if (expandedLayout == null) {
            return scope.layout(0, 0, emptyMap()) { }
        }
        val visibleState = EllipsizedText(
            constraints, ellipsisText, expandedLayout,
            fontSizeSp, lineHeight, textStyle, letterSpacing, maxWidth, softWrap, onLayout,
            fontStyle, text
        )
        val subcomposeVisible = scope.subcompose("visible") { visibleState.Content() }
        val placeable = subcomposeVisible[0].measure(constraints)
        return scope.layout(placeable.width, placeable.height, emptyMap()) {
            placeable.place(0, 0)
        }
    }
}

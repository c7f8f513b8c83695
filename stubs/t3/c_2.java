// R8's short name for a merged class of Compose UI top-level functions (painterResource, rememberAnimatedVectorPainter, sp, clip, TextRange), handing on to them.
package t3;

import androidx.compose.animation.graphics.res.AnimatedVectorPainterResources_androidKt;
import androidx.compose.animation.graphics.vector.AnimatedImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class c_2 {
    private c_2() {
    }

    /** painterResource(id). */
    public static Painter C(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** rememberAnimatedVectorPainter(animatedImageVector, atEnd). */
    public static Painter E(AnimatedImageVector animatedImageVector, boolean atEnd, Composer composer) {
        return AnimatedVectorPainterResources_androidKt.rememberAnimatedVectorPainter(animatedImageVector, atEnd, composer, 0);
    }

    /** TextRange(start, end), packed. */
    public static long d(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** Modifier.clip(shape). */
    public static Modifier i(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** value.sp, packed. */
    public static long t(int value) {
        return TextUnitKt.getSp(value);
    }
}

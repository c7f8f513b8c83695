// R8's short name for androidx.compose.ui.graphics.vector.PathBuilder, handing on to it.
package M5;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

public final class m_2 {
    private final PathBuilder builder = new PathBuilder();
    /** PathBuilder.getNodes(): the list the calls below append to */
    public final List<PathNode> a_3 = builder.getNodes();

    /** new PathBuilder(); the two arguments R8's merged constructor takes (2, false) select nothing here */
    public m_2(int kind, boolean flag) {
    }

    /** close() */
    public m_2 f() {
        builder.close();
        return this;
    }

    /** curveTo(x1, y1, x2, y2, x3, y3) */
    public m_2 g(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
    public m_2 h(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    /** horizontalLineTo(x) */
    public m_2 i(float x) {
        builder.horizontalLineTo(x);
        return this;
    }

    /** horizontalLineToRelative(dx) */
    public m_2 j(float dx) {
        builder.horizontalLineToRelative(dx);
        return this;
    }

    /** lineTo(x, y) */
    public m_2 k(float x, float y) {
        builder.lineTo(x, y);
        return this;
    }

    /** moveTo(x, y) */
    public m_2 m(float x, float y) {
        builder.moveTo(x, y);
        return this;
    }

    /** verticalLineTo(y) */
    public m_2 r(float y) {
        builder.verticalLineTo(y);
        return this;
    }

    /** verticalLineToRelative(dy) */
    public m_2 s(float dy) {
        builder.verticalLineToRelative(dy);
        return this;
    }
}

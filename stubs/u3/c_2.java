// R8's short name for a merged class of Compose top-level functions (stringResource, animatedVectorResource, Velocity), handing on to them.
package u3;

import androidx.compose.animation.graphics.res.AnimatedVectorResources_androidKt;
import androidx.compose.animation.graphics.vector.AnimatedImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.VelocityKt;

public final class c_2 {
    private c_2() {
    }

    /** stringResource(id). */
    public static String J(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String K(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** AnimatedImageVector.animatedVectorResource(id). */
    public static AnimatedImageVector o(int id, int changed, Composer composer) {
        return AnimatedVectorResources_androidKt.animatedVectorResource(AnimatedImageVector.Companion, id, composer, changed);
    }

    /** Velocity(x, y), packed. */
    public static long l(float x, float y) {
        return VelocityKt.Velocity(x, y);
    }
}

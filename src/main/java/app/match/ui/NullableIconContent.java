/*
 * Composable body that draws an ImageVector with a fixed tint and adds nothing when the vector is
 * null.
 */
package app.match.ui;

import androidx.compose.material3.a2_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableIconContent implements Function2 {
    public final ImageVector painter;
    public final long tint;
    public NullableIconContent(ImageVector painter, long tint) {
        this.painter = (ImageVector) painter;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        // Skips the body when the low two bits of changed equal 2 and the composer allows
        // skipping; changed 6 gives 6 & 3 = 2 and skips.
        if ((((Number) changed).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            ImageVector brush = this.painter;
            // With a null vector the call below is never made, so the body adds nothing.
            if (brush != null) {
                a2_2.b(brush, null, null, tint, it, 48, 4);
            }
        }
        return Unit.INSTANCE;
    }
}

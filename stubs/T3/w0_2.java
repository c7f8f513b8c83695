// R8's short name for a merged holder of material icons: the cache of Icons.Outlined.CalendarMonth (CalendarMonthKt)
// and the getter of Icons.Filled.Check (CheckKt), handing on to them.
package T3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class w0_2 {
    /** The cached Icons.Outlined.CalendarMonth */
    public static ImageVector c = CalendarMonthKt.getCalendarMonth(Icons.Outlined.INSTANCE);

    /** Icons.Filled.Check: the switches' thumb icon, drawn at SwitchDefaults.IconSize where the switch is on. */
    public static ImageVector i() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }
}

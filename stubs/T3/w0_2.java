// R8's short name for the material-icons cache of Icons.Outlined.CalendarMonth (CalendarMonthKt), handing on to it.
package T3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class w0_2 {
    /** The cached Icons.Outlined.CalendarMonth */
    public static ImageVector c = CalendarMonthKt.getCalendarMonth(Icons.Outlined.INSTANCE);
}

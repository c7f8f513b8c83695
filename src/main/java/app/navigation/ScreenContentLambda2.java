/*
 * Composable lambda with two forms, chosen by which constructor ran. The ImageVector form (kind 0)
 * calls NavDrawerComponents.navDrawerItem, and the Match2 form (kind 1) calls
 * PeriodEditorKt.PeriodItemContent. The shared fields are loosely typed, so invoke casts content,
 * value and onClick back to what that constructor stored.
 */
package app.navigation;

import app.card.Match2;
import app.card.SessionState;
import app.sharing.PeriodEditorKt;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final Object content;
    /**
     * Typed as kotlin.Function so one field can hold a Function0 for kind 0 or a Function1 for
     * kind 1.
     */
    public final Function onClick;
    public final Object value;
    public final int changed;
    public final boolean flag;

    /**
     * Fixes kind 1, so invoke later casts content to Match2, value to SessionState and onClick to
     * Function1.
     */
    public ScreenContentLambda2(Match2 match2, SessionState sessionState, boolean z, Function1 function1, int i) {
        this.kind = 1;
        this.content = match2;
        this.value = sessionState;
        this.flag = z;
        this.onClick = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here changed goes as its own last argument and Z.e.R receives a plain 1. The
                // kind 1 path instead ORs 1 into changed.
                NavDrawerComponents.navDrawerItem((androidx.compose.ui.graphics.vector.ImageVector) this.content, (String) this.value, this.flag, (Function0) this.onClick, composer, Z.e.R(1), this.changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PeriodEditorKt.PeriodItemContent((Match2) this.content, (SessionState) this.value, this.flag, (Function1) this.onClick, composer2, Z.e.R(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda2(androidx.compose.ui.graphics.vector.ImageVector icon, String str, boolean z, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.content = icon;
        this.value = str;
        this.flag = z;
        this.onClick = function0;
        this.changed = i2;
    }
}

/*
 * Supplies the top bar's title and navigation icon as composable lambdas. selector picks which
 * part invoke draws, and showBack picks between two variants of it. Selector 0 draws a title,
 * while selector 1 and every other value draw a navigation icon with its description. Each string
 * goes through AnimationUtils.stringResourceScoped with a key that differs per branch and per
 * variant.
 */
package app.match.ui;

import androidx.compose.material3.G5_2;
import androidx.compose.material3.a2_2;
import androidx.compose.runtime.Composer;

import app.animation.AnimationUtils;
import kotlin.Unit;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import nl.lanlano.whistle.R;

import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final int selector;
    /**
     * True picks the card-details title and the back arrow; false picks the edit title and the
     * menu icon.
     */
    public final boolean showBack;

    public TopBarContent(int i, boolean z) {
        this.selector = i;
        this.showBack = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the low two bits of the change flags equal 2 and the composer may
                // skip. All three branches repeat this check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int titleKey;
                    int titleRes;
                    // Each choice sets a distinct key together with its resource id, so the two
                    // titles never share a key when passed to stringResourceScoped.
                    if (this.showBack) {
                        titleKey = 741427256;
                        titleRes = R.string.mobile_cards_carddetails_title;
                    } else {
                        titleKey = 741429373;
                        titleRes = R.string.mobile_cards_carddetails_edit_title;
                    }
                    // The resolved title is the only content value given to G5_2.b; the remaining
                    // arguments before the composer are null, zero or false.
                    G5_2.b(AnimationUtils.stringResourceScoped(composer, titleKey, titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // showBack chooses the icon and its description together, so they always
                    // match: the back arrow with generic_back, or the menu icon with
                    // generic_menu.
                    ImageVector navIcon = this.showBack ? ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE) : MenuKt.getMenu(Icons.Filled.INSTANCE);
                    int labelKey;
                    int labelRes;
                    if (this.showBack) {
                        labelKey = -677160008;
                        labelRes = R.string.generic_back;
                    } else {
                        labelKey = -677158472;
                        labelRes = R.string.generic_menu;
                    }
                    // Icon and description reach a2_2.b together, followed by null and 0L for the
                    // next two arguments.
                    a2_2.b(navIcon, AnimationUtils.stringResourceScoped(composer2, labelKey, labelRes, composer2), null, 0L, composer2, 0, 12);
                }
                return Unit.INSTANCE;
            default:
                // Identical to selector 1 apart from the keys handed to stringResourceScoped, so a
                // change to the icons or labels has to be made in both branches.
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector navIcon2 = this.showBack ? ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE) : MenuKt.getMenu(Icons.Filled.INSTANCE);
                    int labelKey2;
                    int labelRes2;
                    if (this.showBack) {
                        labelKey2 = 1159860042;
                        labelRes2 = R.string.generic_back;
                    } else {
                        labelKey2 = 1159861578;
                        labelRes2 = R.string.generic_menu;
                    }
                    a2_2.b(navIcon2, AnimationUtils.stringResourceScoped(composer3, labelKey2, labelRes2, composer3), null, 0L, composer3, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda that calls one of five composables again, using arguments held in four untyped
 * slots and an int. kind selects the target: 0 the device detail screen, 1 the country dropdown, 2
 * the card type editor, 3 the period field editor, and any other value the item editor. The slots
 * are cast per kind, so whoever builds an instance must put each argument in the slot its case
 * reads, or invoke throws ClassCastException.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.navigation.NavController;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.card.CardTypeDraft;
import app.card.Match2;
import app.card.NamedItem;
import app.card.SessionState;
import app.ui.device.DeviceDetailScreenKt;
import app.sharing.CardTypeScreens;
import app.sharing.MatchUi;
import app.sharing.PeriodEditorKt;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For kind 0 this goes to DeviceDetailScreen as an ordinary argument. For the other kinds it
     * is a changed mask, which gets its lowest bit set before use.
     */
    public final int intArg;

    /**
     * The first int is intArg and the second is kind, the reverse of what the field order
     * suggests.
     */
    public ComposeContentLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.intArg = i;
    }

    /**
     * Always builds kind 0. flags is not stored, and that case passes a fixed changed value of 1.
     */
    public ComposeContentLambda(NavController navController, MutableIntState mutableIntState, AuthViewModel authViewModel, MatchViewModel matchViewModel, int i, int flags) {
        this.kind = 0;
        this.first = navController;
        this.second = mutableIntState;
        this.third = authViewModel;
        this.fourth = matchViewModel;
        this.intArg = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 only checks that the incoming changed value is an Integer, then passes
                // updateChangedFlags(1), because its intArg is a screen argument and not a mask.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DeviceDetailScreenKt.DeviceDetailScreen((NavController) this.first, (MutableIntState) this.second, (AuthViewModel) this.third, (MatchViewModel) this.fourth, this.intArg, composer, changed);
                return Unit.INSTANCE;
            case 1:
                // Example: with intArg 6, updateChangedFlags receives 7, which is 6 | 1.
                SignUpComposables.INSTANCE.CountryDropdown((Modifier) this.first, (List) this.second, (MutableState) this.third, (MutableState) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 2:
                CardTypeScreens.CardTypeEditor((Match2) this.first, (CardTypeDraft) this.second, (Function0) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 3:
                PeriodEditorKt.PeriodFieldEditor((Match2) this.first, (SessionState) this.second, (Function0) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            // Kind 4 and above, and any negative kind, fall through to the item editor.
            default:
                MatchUi.ItemEditor((Match2) this.first, (NamedItem) this.second, (Function0) this.third, (Function2) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function2 that stands in for several screen lambdas, told apart by kind. For kinds 0 to 3
 * and the default, it takes a Composer and an Integer, casts the stored values back to the types
 * the chosen composable needs, and calls that composable with the Composer and a changed value
 * from updateChangedFlags. Kind 4 instead takes two Booleans and turns the minute and second text
 * fields into milliseconds for whichever time setting is selected. Each constructor fixes which
 * slots hold which types, so the casts in invoke only hold when kind and constructor match.
 */
package app.ui.account;

import app.sharing.TemplateDeleteComponents;
import app.sharing.TemplateDeleteComponentsKt;
import app.sharing.CardsScreenKt;
import app.match.ui.MatchDialogs;
import app.match.ui.TextState;
import androidx.compose.foundation.lazy.LazyListState;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.card.Card;
import app.card.Match2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * The six slots are untyped, their meaning depends on kind, and parameter order differs
     * between constructors, so a slot's type must be read from the constructor for that kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object lambda0;
    public final Object lambda1;

    /**
     * Kind 3: the trailing int is not stored.
     */
    public ScreenLambda(LazyListState arg0, AuthViewModel arg1, MatchViewModel arg2, Card arg3, Function1 lambda0, Function1 lambda1, int unused) {
        this.kind = 3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.lambda0 = lambda0;
        this.lambda1 = lambda1;
    }

    /**
     * Kind 4: arg0 and arg3 are the minute and second fields, arg1 holds the selected setting
     * name, arg2 the duration, lambda0 the warning time and lambda1 the pause, all in
     * milliseconds.
     */
    public ScreenLambda(TextState arg0, TextState arg3, MutableState arg1, MutableLongState arg2, MutableLongState lambda0, MutableLongState lambda1) {
        this.kind = 4;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.lambda0 = lambda0;
        this.lambda1 = lambda1;
    }

    public ScreenLambda(AuthViewModel arg1, MatchViewModel arg2, MutableState arg0, MutableState arg3, MutableState lambda0, List lambda1, int unused) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.lambda0 = lambda0;
        this.lambda1 = lambda1;
    }

    /**
     * Kind 0 puts the MutableIntState in arg3, not next to arg0.
     */
    public ScreenLambda(NavHostController arg0, MutableIntState arg3, AuthViewModel arg1, MatchViewModel arg2, Function1 lambda0, Function0 lambda1, int unused) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.lambda0 = lambda0;
        this.lambda1 = lambda1;
    }

    /**
     * The only constructor that can produce kind 2 or a default-branch kind. Any kind outside 0 to
     * 4 expects NavHostController, MutableIntState, AuthViewModel, MatchViewModel, U4_2 and Function1
     * in arg0, arg3, arg1, arg2, lambda1 and lambda0.
     */
    public ScreenLambda(Object arg0, Object arg3, Object arg1, Object arg2, Object lambda1, Function1 lambda0, int unused, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.lambda1 = lambda1;
        this.lambda0 = lambda0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The cast on the line above only type-checks the Integer argument, throwing
                // ClassCastException for another type or NullPointerException for null; the flags
                // passed on come from a constant, not from that argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavHostController navController = (NavHostController) this.arg0;
                Function1 lambda0 = (Function1) this.lambda0;
                Function0 lambda1 = (Function0) this.lambda1;
                AccountClubScreen.ClubSearchScreen(navController, (MutableIntState) this.arg3, (AuthViewModel) this.arg1, (MatchViewModel) this.arg2, lambda0, lambda1, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(28033);
                MutableState state = (MutableState) this.arg0;
                MutableState lambda0 = (MutableState) this.lambda0;
                List lambda1 = (List) this.lambda1;
                AccountClubSearchScreenKt.AddClubScreen((AuthViewModel) this.arg1, (MatchViewModel) this.arg2, state, (MutableState) this.arg3, lambda0, lambda1, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 2 expects a MutableState in arg0, Strings in arg3 and arg1, a List in arg2, a
            // Match2 in lambda1 and a Function1 in lambda0, all set through the last constructor.
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(229377);
                Match2 lambda1 = (Match2) this.lambda1;
                Function1 lambda0 = (Function1) this.lambda0;
                MatchDialogs.showTemplatePickerDialog((MutableState) this.arg0, (String) this.arg3, (String) this.arg1, (List) this.arg2, lambda1, lambda0, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(4097);
                Function1 lambda0 = (Function1) this.lambda0;
                Function1 lambda1 = (Function1) this.lambda1;
                CardsScreenKt.DeleteConfirmation((LazyListState) this.arg0, (AuthViewModel) this.arg1, (MatchViewModel) this.arg2, (Card) this.arg3, lambda0, lambda1, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Boolean) first).getClass();
                ((Boolean) second).getClass();
                // Applies the picked minutes and seconds to whichever setting is selected
                String value = (String) ((MutableState) this.arg1).getValue();
                // Branching on the hash first and then calling equals means a different string
                // that shares a hash still matches no branch, and any other name leaves all values
                // unchanged.
                int hashCode = value.hashCode();
                TextState minutes = (TextState) this.arg0;
                TextState seconds = (TextState) this.arg3;
                MutableLongState duration = (MutableLongState) this.arg2;
                MutableLongState limit = (MutableLongState) this.lambda0;
                if (hashCode != -1992012396) {
                    if (hashCode != 106440182) {
                        if (hashCode == 498414163 && value.equals("warntime")) {
                            // For warntime the total is stored only if it is below the current
                            // duration; with minutes "2" and seconds "30" the total is 2 × 60000 +
                            // 30 × 1000 = 150000, which is kept only when the duration exceeds
                            // 150000.
                            int minuteMillis = Integer.parseInt(minutes.getText()) * 60000;
                            if (Integer.parseInt(seconds.getText()) * 1000 + minuteMillis < duration.getLongValue()) {
                                int warnMinuteMillis = Integer.parseInt(minutes.getText()) * 60000;
                                limit.setLongValue(Integer.parseInt(seconds.getText()) * 1000 + warnMinuteMillis);
                            }
                        }
                    } else if (value.equals("pause")) {
                        // Pause is stored with no bound check; parseInt throws
                        // NumberFormatException if either field is empty or not a whole number,
                        // and it does so before any value changes.
                        int pauseMinuteMillis = Integer.parseInt(minutes.getText()) * 60000;
                        long pauseMillis = Integer.parseInt(seconds.getText()) * 1000 + pauseMinuteMillis;
                        ((MutableLongState) this.lambda1).setLongValue(pauseMillis);
                    }
                } else if (value.equals("duration")) {
                    // A new duration can make the warning time invalid, so the warning is reset to
                    // 0 when it is not below the new duration; for example, a duration of 150000
                    // and a warning of 180000 leaves the warning at 0.
                    int durationMinuteMillis = Integer.parseInt(minutes.getText()) * 60000;
                    duration.setLongValue(Integer.parseInt(seconds.getText()) * 1000 + durationMinuteMillis);
                    if (duration.getLongValue() <= limit.getLongValue()) {
                        limit.setLongValue(0L);
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 4 lands here; lambda1 is cast to SnackbarHostState and arg3
            // to MutableIntState before the template delete screen is called.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavHostController navController = (NavHostController) this.arg0;
                SnackbarHostState lambda1 = (SnackbarHostState) this.lambda1;
                Function1 lambda0 = (Function1) this.lambda0;
                TemplateDeleteComponentsKt.TemplateDeleteScreen(navController, (MutableIntState) this.arg3, (AuthViewModel) this.arg1, (MatchViewModel) this.arg2, lambda1, lambda0, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

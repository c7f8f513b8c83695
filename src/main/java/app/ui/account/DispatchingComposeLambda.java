/*
 * Each invoke makes one call chosen by kind, with the three stored slots cast to the types that
 * case needs. Kinds 0, 5, 6, 7, 9 and the default render composables and receive a Composer and a
 * changed Integer. Kind 8 instead receives two Booleans and writes a millisecond total into a
 * MutableLongState. Each composable case drops the incoming changed value and sends a fixed mask
 * through updateChangedFlags.
 */
package app.ui.account;

import app.card.Card;
import app.card.Match2;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.match.ui.TextState;
import app.sharing.AboutScreenKt;
import app.sharing.CardTypeScreens;
import app.sharing.CardsScreenKt;
import app.sharing.HistoryScreens;
import app.sharing.WelcomeScreenKt;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda in which kind picks the target, and the three object slots are cast per kind. The
 * constructor used must place each argument where its case reads it.
 * Kinds 1 to 4 and 10, which nothing builds, moved to DispatchingComposeLambdaRest.java.
 */
public final class DispatchingComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The only constructor that fixes kind to 8. first is the minutes field, second the seconds
     * field and third the state that receives the milliseconds.
     */
    public DispatchingComposeLambda(TextState textState, TextState textState2, MutableLongState mutableLongState) {
        this.kind = 8;
        this.first = textState;
        this.second = textState2;
        this.third = mutableLongState;
    }

    /**
     * Puts the view models in second and third and the extra object in first, which matches what
     * cases 0, 6, 9 and the default read. The int i is not stored.
     */
    public DispatchingComposeLambda(AuthViewModel authViewModel, MatchViewModel matchViewModel, Object obj, int i, int i2) {
        this.kind = i2;
        this.second = authViewModel;
        this.third = matchViewModel;
        this.first = obj;
    }

    /**
     * Stores the arguments in slot order, which is how cases 7 and 9 read them.
     */
    public DispatchingComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Swaps the first two arguments, sending obj to second and obj2 to first, which matches case 5
     * (second is the String, first the NavController). The boolean only tells this overload apart
     * from the previous one.
     */
    public DispatchingComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2, boolean z) {
        this.kind = i2;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountExplanationKt.AccountExplanationScreen((NavController) this.first, (AuthViewModel) this.second, (MatchViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AboutScreenKt.aboutScreen((String) this.second, (NavController) this.first, (MutableIntState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This case passes 513 and case 7 passes 9, where the others pass 1. Each value
                // goes to updateChangedFlags as it is.
                CardsScreenKt.CardItem((AuthViewModel) this.second, (MatchViewModel) this.third, (Card) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HistoryScreens.ActionButton((Match2) this.first, (String) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 8: {
                ((Boolean) obj).booleanValue();
                ((Boolean) obj2).booleanValue();
                // Example: minutes "2" and seconds "30" give 30 * 1000 + 2 * 60000 = 150000. Both
                // texts must parse as integers, or NumberFormatException is thrown. The two
                // Boolean arguments are only unboxed.
                Object obj3 = this.first;
                // Minutes and seconds fields combined into milliseconds.
                ((MutableLongState) this.third).setLongValue((Integer.parseInt(((TextState) this.second).getText()) * 1000) + (Integer.parseInt(((TextState) obj3).getText()) * 60000));
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CardTypeScreens.MatchCardTypes((String) this.first, (AuthViewModel) this.second, (MatchViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            // Every kind not listed above reaches WelcomeScreen, with first cast to Function0.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WelcomeScreenKt.WelcomeScreen((AuthViewModel) this.second, (MatchViewModel) this.third, (Function0) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        // All cases break to this line, so invoke returns Unit for kind 8 as well.
        return Unit.INSTANCE;
    }
}

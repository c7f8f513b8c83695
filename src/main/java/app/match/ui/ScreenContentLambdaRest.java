/*
 * Composes one element for a Compose caller: invoked with a Composer and its change bits, it
 * builds or reuses a remembered ActionLambda over the five held states and hands it, with
 * ComposableLambdas.lambda1, to k2_2.m. The only constructor sets selector to 0, so the default
 * branch, which returns Unit without composing, is not reached from it.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.ui.account.ActionLambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * ScreenContentLambda's selector 0, split off from ScreenContentLambda.java: nothing in the tree
 * builds it (nor selector 1, the drawer content, which stays there), and it still lacks
 * app.ui.account.ActionLambda, ComposableLambdas.lambda1 (app.runtime.ComposerEmpty was Composer.Empty).
 */
public final class ScreenContentLambdaRest implements Function2 {
    /**
     * Chooses the branch of invoke; 0 is the only value the constructor sets.
     */
    public final int selector;
    public final Object stateA;
    public final Object stateB;
    public final MutableIntState intState;
    public final Object stateC;
    public final Object extra;

    public ScreenContentLambdaRest(MutableState mutableState, Function3 function3, MutableIntState mutableIntState, MutableState mutableState2, MutableState mutableState3) {
        this.selector = 0;
        this.stateA = mutableState;
        this.extra = function3;
        this.intState = mutableIntState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                // Change bits 0 and 1 equal to 2 mean the arguments are unchanged; if the composer
                // also reports skipping, the whole group is reused as it stands.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1224400529);
                    // Only stateA and extra key the cached ActionLambda, so a new intState, stateB
                    // or stateC alone keeps the earlier lambda and the states it captured.
                    boolean changed = composer.changed((MutableState) this.stateA) | composer.changed((Function3) this.extra);
                    MutableState mutableState = (MutableState) this.stateA;
                    Function3 function3 = (Function3) this.extra;
                    MutableIntState mutableIntState = this.intState;
                    MutableState mutableState2 = (MutableState) this.stateB;
                    MutableState mutableState3 = (MutableState) this.stateC;
                    Object remembered = composer.rememberedValue();
                    // The Empty marker means this slot holds nothing yet, as on first composition,
                    // so a lambda is built then too.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(mutableState, function3, mutableIntState, mutableState2, mutableState3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The remembered lambda goes in first, so the element's action runs
                    // ActionLambda over the five states.
                    k2_2.m(function0, null, false, null, null, null, ComposableLambdas.lambda1, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

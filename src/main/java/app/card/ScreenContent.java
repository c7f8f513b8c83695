/*
 * Captures every argument of one BlinkKt.MatchFace call and replays that call as a Compose
 * Function2. The arguments are sizes, texts, counters, nine flags, three times, nine callbacks and
 * four flag words. invoke receives a Composer and a changed value and rebuilds four changed words
 * from the stored params with updateChangedFlags. It then calls MatchFace with all stored values
 * in constructor order. All fields are final, so each invoke repeats the same call against
 * whatever Composer it is given.
 */
package app.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent implements Function2 {
    /**
     * All nine callbacks are only forwarded to MatchFace; nothing in this class runs them.
     */
    public final Function0 actionEight;

    public final Function0 actionFive;

    public final Function0 actionFour;

    public final Function0 actionNine;

    public final Function0 actionOne;

    public final Function0 actionSeven;

    public final Function0 actionSix;

    public final Function0 actionThree;

    public final Function0 actionTwo;

    public final boolean flagEight;

    public final boolean flagFive;

    public final boolean flagFour;

    public final boolean flagNine;

    public final boolean flagOne;

    public final boolean flagSeven;

    public final boolean flagSix;

    public final boolean flagThree;

    public final boolean flagTwo;

    public final int columns;

    public final int maxCount;

    public final int minCount;

    public final int paramFour;

    /**
     * paramOne to paramFour are flag words for MatchFace; they are stored raw and transformed only
     * inside invoke.
     */
    public final int paramOne;

    public final int paramThree;

    public final int paramTwo;

    public final int rows;

    public final long seed;

    public final long timeOne;

    public final long timeThree;

    public final long timeTwo;

    public final String labelFive;

    public final String labelFour;

    public final String labelOne;

    public final String labelSeven;

    public final String labelSix;

    public final String labelThree;

    public final String labelTwo;

    public final String titleText;

    public final float width;

    /**
     * Stores each argument in the same-named field with no checks, so the callbacks and strings
     * are the caller's own objects. This parameter order is the order invoke passes the values to
     * MatchFace, so a new value must go in the same position in both places.
     */
    public ScreenContent(float width, int rows, int columns, long seed, String titleText, String labelOne, String labelTwo, String labelThree, String labelFour, String labelFive, String labelSix, String labelSeven, int minCount, int maxCount, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, boolean flagSix, boolean flagSeven, boolean flagEight, boolean flagNine, long timeOne, long timeTwo, long timeThree, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function0 actionFour, Function0 actionFive, Function0 actionSix, Function0 actionSeven, Function0 actionEight, Function0 actionNine, int paramOne, int paramTwo, int paramThree, int paramFour) {
        this.width = width;
        this.rows = rows;
        this.columns = columns;
        this.seed = seed;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
        this.flagSeven = flagSeven;
        this.flagEight = flagEight;
        this.flagNine = flagNine;
        this.timeOne = timeOne;
        this.timeTwo = timeTwo;
        this.timeThree = timeThree;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.actionSeven = actionSeven;
        this.actionEight = actionEight;
        this.actionNine = actionNine;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
        this.paramThree = paramThree;
        this.paramFour = paramFour;
    }

    /**
     * Returns Unit after the call; the first argument must be a Composer and the second a Number,
     * or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object telemetry, Object changed) {
        // The incoming changed value is unboxed but never used; the flag words come only from the
        // stored params.
        Composer composer = (Composer) telemetry;
        ((Number) changed).intValue();
        // The | 1 sets the low bit of the first word, which Compose's changed-flag encoding uses
        // to force the call to run even when the arguments look unchanged. The other three words
        // go through updateChangedFlags without it.
        int changedOne = RecomposeScopeImplKt.updateChangedFlags(this.paramOne | 1);
        int changedTwo = RecomposeScopeImplKt.updateChangedFlags(this.paramTwo);
        int changedThree = RecomposeScopeImplKt.updateChangedFlags(this.paramThree);
        int changedFour = RecomposeScopeImplKt.updateChangedFlags(this.paramFour);

        Function0 eighthAction = this.actionEight;
        Function0 ninthAction = this.actionNine;

        // The Composer and the four rebuilt words come last, after the thirty-five stored values,
        // matching MatchFace's parameter order.
        BlinkKt.MatchFace(this.width, this.rows, this.columns, this.seed, this.titleText, this.labelOne, this.labelTwo, this.labelThree, this.labelFour, this.labelFive, this.labelSix, this.labelSeven, this.minCount, this.maxCount, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.flagFive, this.flagSix, this.flagSeven, this.flagEight, this.flagNine, this.timeOne, this.timeTwo, this.timeThree, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, this.actionFive, this.actionSix, this.actionSeven, eighthAction, ninthAction, composer, changedOne, changedTwo, changedThree, changedFour);
        return Unit.INSTANCE;
    }
}

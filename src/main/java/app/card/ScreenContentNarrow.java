/*
 * Captures the forty-two values of one BlinkKt.ScoreboardWithTeams call and replays that call as a
 * Compose Function2. They run from the heading and three ids through seven flags, eight texts, two
 * MatchDetails pickers, three toggles and thirteen callbacks, and five level words are stored
 * beside them. invoke turns levelOne to levelFive into changed words with updateChangedFlags and
 * passes them after the Composer. Fields are final, so every invoke makes the same call.
 */
package app.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentNarrow implements Function2 {
    public final Function0 actionEight;

    public final Function0 actionEleven;

    public final Function0 actionFive;

    public final Function0 actionFour;

    public final Function0 actionNine;

    /**
     * The thirteen callbacks are only forwarded, last among the stored values; none is run here.
     */
    public final Function0 actionOne;

    public final Function0 actionSeven;

    public final Function0 actionSix;

    public final Function0 actionTen;

    public final Function0 actionThirteen;

    public final Function0 actionThree;

    public final Function0 actionTwelve;

    public final Function0 actionTwo;

    public final boolean flagFive;

    public final boolean flagFour;

    public final boolean flagOne;

    public final boolean flagSeven;

    public final boolean flagSix;

    public final boolean flagThree;

    public final boolean flagTwo;

    /**
     * toggleOne to toggleThree come after sizeOne and sizeTwo in the call, apart from the seven
     * flagX values, which follow countTwo.
     */
    public final boolean toggleThree;

    public final boolean toggleTwo;

    public final boolean toggleOne;

    public final int countOne;

    public final int countTwo;

    public final int levelFive;

    public final int levelFour;

    /**
     * levelOne to levelFive are raw flag words; only invoke transforms them, and only levelOne
     * gets its low bit set first.
     */
    public final int levelOne;

    public final int levelThree;

    public final int levelTwo;

    public final int sizeOne;

    public final int sizeTwo;

    public final long timeMillis;

    /**
     * pickerOne goes between textSix and textSeven in the call, and pickerTwo between textSeven
     * and textEight. That interleaving must be kept when the signature changes.
     */
    public final MatchDetails pickerOne;

    public final MatchDetails pickerTwo;

    public final long idOne;

    public final long idThree;

    public final long idTwo;

    public final String heading;

    public final String textEight;

    public final String textFive;

    public final String textFour;

    public final String textOne;

    public final String textSeven;

    public final String textSix;

    public final String textThree;

    public final String textTwo;

    /**
     * Copies each argument into the same-named field without checks or copies. Field declaration
     * order differs from this parameter order, and invoke follows the parameter order.
     */
    public ScreenContentNarrow(String heading, long idOne, long idTwo, long idThree, int countOne, int countTwo, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, boolean flagSix, boolean flagSeven, long timeMillis, String textOne, String textTwo, String textThree, String textFour, String textFive, String textSix, MatchDetails pickerOne, String textSeven, MatchDetails pickerTwo, String textEight, int sizeOne, int sizeTwo, boolean toggleOne, boolean toggleTwo, boolean toggleThree, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function0 actionFour, Function0 actionFive, Function0 actionSix, Function0 actionSeven, Function0 actionEight, Function0 actionNine, Function0 actionTen, Function0 actionEleven, Function0 actionTwelve, Function0 actionThirteen, int levelOne, int levelTwo, int levelThree, int levelFour, int levelFive) {
        this.heading = heading;
        this.idOne = idOne;
        this.idTwo = idTwo;
        this.idThree = idThree;
        this.countOne = countOne;
        this.countTwo = countTwo;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
        this.flagSeven = flagSeven;
        this.timeMillis = timeMillis;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.pickerOne = pickerOne;
        this.textSeven = textSeven;
        this.pickerTwo = pickerTwo;
        this.textEight = textEight;
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.actionSeven = actionSeven;
        this.actionEight = actionEight;
        this.actionNine = actionNine;
        this.actionTen = actionTen;
        this.actionEleven = actionEleven;
        this.actionTwelve = actionTwelve;
        this.actionThirteen = actionThirteen;
        this.levelOne = levelOne;
        this.levelTwo = levelTwo;
        this.levelThree = levelThree;
        this.levelFour = levelFour;
        this.levelFive = levelFive;
    }

    /**
     * Returns Unit; it throws ClassCastException if the arguments are not a Composer and a Number.
     */
    @Override 
    public final Object invoke(Object composerArg, Object changed) {
        // The changed value passed in is unboxed and then dropped.
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // As in ScreenContent, only the first word gets | 1, the force bit, before the
        // transformation; levelTwo to levelFive are transformed as they are.
        int changedOne = RecomposeScopeImplKt.updateChangedFlags(this.levelOne | 1);
        int changedTwo = RecomposeScopeImplKt.updateChangedFlags(this.levelTwo);
        int changedThree = RecomposeScopeImplKt.updateChangedFlags(this.levelThree);
        int changedFour = RecomposeScopeImplKt.updateChangedFlags(this.levelFour);
        int changedFive = RecomposeScopeImplKt.updateChangedFlags(this.levelFive);

        String heading = this.heading;
        Function0 twelfthAction = this.actionTwelve;
        Function0 thirteenthAction = this.actionThirteen;
        // Five changed words follow the Composer, one per level field, and the forty-two stored
        // values before them keep the constructor's order.
        BlinkKt.ScoreboardWithTeams(heading, this.idOne, this.idTwo, this.idThree, this.countOne, this.countTwo, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.flagFive, this.flagSix, this.flagSeven, this.timeMillis, this.textOne, this.textTwo, this.textThree, this.textFour, this.textFive, this.textSix, this.pickerOne, this.textSeven, this.pickerTwo, this.textEight, this.sizeOne, this.sizeTwo, this.toggleOne, this.toggleTwo, this.toggleThree, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, this.actionFive, this.actionSix, this.actionSeven, this.actionEight, this.actionNine, this.actionTen, this.actionEleven, twelfthAction, thirteenthAction, composer, changedOne, changedTwo, changedThree, changedFour, changedFive);
        return Unit.INSTANCE;
    }
}

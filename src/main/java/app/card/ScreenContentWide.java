/*
 * Captures the sixty-eight values of one BlinkKt.timeInput call and replays that call as a Compose
 * Function2. These include an Android Context, three stamps, three ids, twenty-two texts, two
 * MatchDetails pickers, sixteen booleans and thirteen callbacks, and nine int level words are
 * stored beside them. invoke builds seven changed words with updateChangedFlags, the first from a
 * fixed constant and the next six from levelOne to levelSix. It passes them after the Composer,
 * and the remaining three levels close the call. Fields are final, so repeated invokes make the
 * same call.
 */
package app.card;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentWide implements Function2 {
    /**
     * Held for as long as this object lives and passed to timeInput second, right after heading;
     * nothing in this class reads it.
     */
    public final Context context;

    /**
     * All thirteen callbacks are only forwarded to timeInput, after toggleNine; this class never
     * calls them.
     */
    public final Function0 actionEight;

    public final Function0 actionEleven;

    public final Function0 actionFive;

    public final Function0 actionFour;

    public final Function0 actionNine;

    public final Function0 actionOne;

    public final Function0 actionSeven;

    public final Function0 actionSix;

    public final Function0 actionTen;

    public final Function0 actionThirteen;

    public final Function0 actionThree;

    public final Function0 actionTwelve;

    public final Function0 actionTwo;

    /**
     * The seven flagX values go to timeInput as one run right after sizeTwo, ahead of
     * durationMillis.
     */
    public final boolean flagFive;

    public final boolean flagFour;

    public final boolean flagOne;

    public final boolean flagSeven;

    public final boolean flagSix;

    public final boolean flagThree;

    public final boolean flagTwo;

    /**
     * Toggles are spread through the call: toggleOne to toggleSix follow sizeThree, toggleSeven
     * and toggleEight follow textNine, and toggleNine comes after textTwentyTwo, just before the
     * callbacks.
     */
    public final boolean toggleEight;

    public final boolean toggleFive;

    public final boolean toggleFour;

    public final boolean toggleNine;

    public final boolean toggleOne;

    public final boolean toggleSeven;

    public final boolean toggleSix;

    public final boolean toggleThree;

    public final boolean toggleTwo;

    public final int countOne;

    public final int countTwo;

    public final int levelEight;

    public final int levelFive;

    public final int levelFour;

    public final int levelNine;

    /**
     * levelOne to levelSix become changedTwo to changedSeven in invoke, so each lands one word
     * later than its number suggests.
     */
    public final int levelOne;

    public final int levelSeven;

    public final int levelSix;

    public final int levelThree;

    public final int levelTwo;

    public final int sizeOne;

    public final int sizeTwo;

    public final int sizeThree;

    /**
     * Passed after flagSeven, far from timeMillis, which follows toggleEight.
     */
    public final long durationMillis;

    public final long timeMillis;

    /**
     * pickerOne goes between textSix and textSeven, and pickerTwo between textSeven and textEight,
     * as in ScreenContentNarrow.
     */
    public final MatchDetails pickerOne;

    public final MatchDetails pickerTwo;

    public final long idOne;

    public final long idThree;

    public final long idTwo;

    /**
     * The stamps sit at three separate places in the call: stampOne after context, stampTwo after
     * idThree, and stampThree after textFifteen.
     */
    public final long stampOne;

    public final long stampThree;

    public final long stampTwo;

    public final String heading;

    public final String textEight;

    public final String textEighteen;

    public final String textEleven;

    public final String textFifteen;

    public final String textFive;

    public final String textFour;

    public final String textFourteen;

    public final String textNine;

    public final String textNineteen;

    public final String textOne;

    public final String textSeven;

    public final String textSeventeen;

    public final String textSix;

    public final String textSixteen;

    public final String textTen;

    public final String textThirteen;

    public final String textThree;

    /**
     * Texts are not contiguous either: textOne to textSix precede pickerOne, textNine sits among
     * the toggles, and textTen to textTwentyTwo are split by stampThree.
     */
    public final String textTwelve;

    public final String textTwenty;

    public final String textTwentyOne;

    public final String textTwentyTwo;

    public final String textTwo;

    /**
     * Copies all seventy-seven arguments into same-named fields with no checks or copies. The
     * parameter list mixes types, so a new value must take the same position here and in invoke's
     * call, or neighbouring values of one type would silently swap.
     */
    public ScreenContentWide(String heading, Context context, long stampOne, long idOne, long idTwo, long idThree, long stampTwo, int countOne, int sizeOne, int sizeTwo, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, boolean flagSix, boolean flagSeven, long durationMillis, String textOne, String textTwo, String textThree, String textFour, String textFive, String textSix, MatchDetails pickerOne, String textSeven, MatchDetails pickerTwo, String textEight, int countTwo, int sizeThree, boolean toggleOne, boolean toggleTwo, boolean toggleThree, boolean toggleFour, boolean toggleFive, boolean toggleSix, String textNine, boolean toggleSeven, boolean toggleEight, long timeMillis, String textTen, String textEleven, String textTwelve, String textThirteen, String textFourteen, String textFifteen, long stampThree, String textSixteen, String textSeventeen, String textEighteen, String textNineteen, String textTwenty, String textTwentyOne, String textTwentyTwo, boolean toggleNine, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function0 actionFour, Function0 actionFive, Function0 actionSix, Function0 actionSeven, Function0 actionEight, Function0 actionNine, Function0 actionTen, Function0 actionEleven, Function0 actionTwelve, Function0 actionThirteen, int levelOne, int levelTwo, int levelThree, int levelFour, int levelFive, int levelSix, int levelSeven, int levelEight, int levelNine) {
        this.heading = heading;
        this.context = context;
        this.stampOne = stampOne;
        this.idOne = idOne;
        this.idTwo = idTwo;
        this.idThree = idThree;
        this.stampTwo = stampTwo;
        this.countOne = countOne;
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
        this.flagSeven = flagSeven;
        this.durationMillis = durationMillis;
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
        this.countTwo = countTwo;
        this.sizeThree = sizeThree;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
        this.toggleFour = toggleFour;
        this.toggleFive = toggleFive;
        this.toggleSix = toggleSix;
        this.textNine = textNine;
        this.toggleSeven = toggleSeven;
        this.toggleEight = toggleEight;
        this.timeMillis = timeMillis;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.stampThree = stampThree;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.toggleNine = toggleNine;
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
        this.levelSix = levelSix;
        this.levelSeven = levelSeven;
        this.levelEight = levelEight;
        this.levelNine = levelNine;
    }

    /**
     * Returns Unit; the arguments must be a Composer and a Number, or the casts throw
     * ClassCastException.
     */
    @Override 
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is unboxed and dropped; every flag word comes from the constant and
        // the stored levels.
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Unlike ScreenContent and ScreenContentNarrow, the first word is a fixed constant rather
        // than a stored level with | 1, so it is the same for every instance.
        int changedOne = RecomposeScopeImplKt.updateChangedFlags(391);
        // levelOne becomes the second word, so the levels are shifted by one compared with the
        // Narrow wrapper.
        int changedTwo = RecomposeScopeImplKt.updateChangedFlags(this.levelOne);
        int changedThree = RecomposeScopeImplKt.updateChangedFlags(this.levelTwo);
        int changedFour = RecomposeScopeImplKt.updateChangedFlags(this.levelThree);
        int changedFive = RecomposeScopeImplKt.updateChangedFlags(this.levelFour);
        int changedSix = RecomposeScopeImplKt.updateChangedFlags(this.levelFive);
        int changedSeven = RecomposeScopeImplKt.updateChangedFlags(this.levelSix);

        String heading = this.heading;
        Context context = this.context;
        int levelEight = this.levelEight;
        int levelNine = this.levelNine;
        // The last three levels are handed on unchanged.
        BlinkKt.timeInput(heading, context, this.stampOne, this.idOne, this.idTwo, this.idThree, this.stampTwo, this.countOne, this.sizeOne, this.sizeTwo, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.flagFive, this.flagSix, this.flagSeven, this.durationMillis, this.textOne, this.textTwo, this.textThree, this.textFour, this.textFive, this.textSix, this.pickerOne, this.textSeven, this.pickerTwo, this.textEight, this.countTwo, this.sizeThree, this.toggleOne, this.toggleTwo, this.toggleThree, this.toggleFour, this.toggleFive, this.toggleSix, this.textNine, this.toggleSeven, this.toggleEight, this.timeMillis, this.textTen, this.textEleven, this.textTwelve, this.textThirteen, this.textFourteen, this.textFifteen, this.stampThree, this.textSixteen, this.textSeventeen, this.textEighteen, this.textNineteen, this.textTwenty, this.textTwentyOne, this.textTwentyTwo, this.toggleNine, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, this.actionFive, this.actionSix, this.actionSeven, this.actionEight, this.actionNine, this.actionTen, this.actionEleven, this.actionTwelve, this.actionThirteen, composer, changedOne, changedTwo, changedThree, changedFour, changedFive, changedSix, changedSeven, this.levelSeven, levelEight, levelNine);
        return Unit.INSTANCE;
    }
}

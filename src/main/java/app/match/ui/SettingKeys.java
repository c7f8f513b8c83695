/*
 * Builds ten static ComposableLambda instances during class initialization, the same way
 * ComposableLambdas does. They wrap members of LabelContent and ButtonLabel2 and the singleton
 * objects ClubNoSelectionText and ClubSelectionHint. The first read of any field creates all ten.
 */
package app.match.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingKeys {
    /**
     * LabelContent initializes here, before ButtonLabel2; any read it makes of this class would
     * find every field still null.
     */
    public static final ComposableLambda homeTeamLabelText = ComposableLambdaKt.composableLambdaInstance(753363503, false, LabelContent.homeTeamLabelText);
    public static final ComposableLambda homeTeamHintText = ComposableLambdaKt.composableLambdaInstance(338315918, false, LabelContent.homeTeamHintText);
    public static final ComposableLambda awayTeamLabelText = ComposableLambdaKt.composableLambdaInstance(640116263, false, LabelContent.awayTeamLabelText);
    public static final ComposableLambda awayTeamHintText = ComposableLambdaKt.composableLambdaInstance(1211345606, false, LabelContent.awayTeamHintText);
    /**
     * ButtonLabel2 initializes here, after the four LabelContent entries above are assigned.
     */
    public static final ComposableLambda teamNamesButton = ComposableLambdaKt.composableLambdaInstance(-1542554123, false, ButtonLabel2.TeamNamesButton);
    public static final ComposableLambda cancelButtonG = ComposableLambdaKt.composableLambdaInstance(1089015891, false, ButtonLabel2.CancelButtonG);
    public static final ComposableLambda confirmButtonD = ComposableLambdaKt.composableLambdaInstance(409720522, false, ButtonLabel2.ConfirmButtonD);
    /**
     * These two entries use singleton INSTANCE fields rather than named members.
     */
    public static final ComposableLambda clubNoSelectionText = ComposableLambdaKt.composableLambdaInstance(-376082066, false, ClubNoSelectionText.INSTANCE);
    public static final ComposableLambda clubSelectionHint = ComposableLambdaKt.composableLambdaInstance(-1282362203, false, ClubSelectionHint.INSTANCE);
    public static final ComposableLambda noClubsText = ComposableLambdaKt.composableLambdaInstance(2020967497, false, LabelContent.noClubsText);
}

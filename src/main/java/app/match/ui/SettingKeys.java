package app.match.ui;

import composable.ComposableLambda;

/**
 * Same pattern as ComposableLambdas: each field is created once when this class loads and is
 * shared by every reader. Keep each int key paired with its content lambda when moving an entry.
 */
public abstract class SettingKeys {
    public static final ComposableLambda homeTeamLabelText = new ComposableLambda(753363503, LabelContent.homeTeamLabelText, false);
    public static final ComposableLambda homeTeamHintText = new ComposableLambda(338315918, LabelContent.homeTeamHintText, false);
    public static final ComposableLambda awayTeamLabelText = new ComposableLambda(640116263, LabelContent.awayTeamLabelText, false);
    public static final ComposableLambda awayTeamHintText = new ComposableLambda(1211345606, LabelContent.awayTeamHintText, false);
    public static final ComposableLambda teamNamesButton = new ComposableLambda(-1542554123, ButtonLabel2.TeamNamesButton, false);
    public static final ComposableLambda cancelButtonG = new ComposableLambda(1089015891, ButtonLabel2.CancelButtonG, false);
    public static final ComposableLambda confirmButtonD = new ComposableLambda(409720522, ButtonLabel2.ConfirmButtonD, false);
    /**
     * These two entries wrap the INSTANCE singletons of their own classes rather than members of
     * LabelContent or ButtonLabel2.
     */
    public static final ComposableLambda clubNoSelectionText = new ComposableLambda(-376082066, ClubNoSelectionText.INSTANCE, false);
    public static final ComposableLambda clubSelectionHint = new ComposableLambda(-1282362203, ClubSelectionHint.INSTANCE, false);
    public static final ComposableLambda noClubsText = new ComposableLambda(2020967497, LabelContent.noClubsText, false);
}

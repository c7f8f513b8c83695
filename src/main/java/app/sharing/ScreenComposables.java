package app.sharing;

import composition.ComposableLambda;

/**
 * The first argument is each lambda's group key. Keep the keys distinct across these holders,
 * because two lambdas sharing a key could be confused on recomposition.
 */
public abstract class ScreenComposables {
    public static final ComposableLambda defaultPointsMessage = new ComposableLambda(633215942, ComposableScreens.DEFAULT_POINTS_MESSAGE, false);

    public static final ComposableLambda noScoreTypesFoundMessage = new ComposableLambda(13106429, ComposableScreens.NO_SCORE_TYPES_FOUND_MESSAGE, false);

    /**
     * Draws ScreenLambdas case 0: the edit icon with the score type edit description.
     */
    public static final ComposableLambda scoreTypeEditComposable = new ComposableLambda(-65090922, ScreenLambdas.scoreTypeEditLambda, false);

    public static final ComposableLambda scoreTypeNameLabel = new ComposableLambda(-620846590, ComposableHelpers.scoreTypeNameLabel, false);

    public static final ComposableLambda scoreTypeNameHint = new ComposableLambda(-1188818813, ComposableHelpers.scoreTypeNameHint, false);

    public static final ComposableLambda decreasePointsButton = new ComposableLambda(1274185587, ComposableScreens.DECREASE_POINTS_BUTTON, false);

    public static final ComposableLambda increasePointsButton = new ComposableLambda(1206935900, ComposableScreens.INCREASE_POINTS_BUTTON, false);

    public static final ComposableLambda cancelDialogButton = new ComposableLambda(183288999, ComposableScreens.CANCEL_DIALOG_BUTTON, false);

    public static final ComposableLambda saveButtonRow = new ComposableLambda(-1444845168, ComposableScreens.SAVE_BUTTON_ROW, false);
}

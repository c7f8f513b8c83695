package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The first argument is each lambda's group key. Keep the keys distinct across these holders,
 * because two lambdas sharing a key could be confused on recomposition.
 */
public abstract class ScreenComposables {
    public static final ComposableLambda defaultPointsMessage = ComposableLambdaKt.composableLambdaInstance(633215942, false, ComposableScreens.DEFAULT_POINTS_MESSAGE);

    public static final ComposableLambda noScoreTypesFoundMessage = ComposableLambdaKt.composableLambdaInstance(13106429, false, ComposableScreens.NO_SCORE_TYPES_FOUND_MESSAGE);

    /**
     * Draws ScreenLambdas case 0: the edit icon with the score type edit description.
     */
    public static final ComposableLambda scoreTypeEditComposable = ComposableLambdaKt.composableLambdaInstance(-65090922, false, ScreenLambdas.scoreTypeEditLambda);

    public static final ComposableLambda scoreTypeNameLabel = ComposableLambdaKt.composableLambdaInstance(-620846590, false, ComposableHelpers.scoreTypeNameLabel);

    public static final ComposableLambda scoreTypeNameHint = ComposableLambdaKt.composableLambdaInstance(-1188818813, false, ComposableHelpers.scoreTypeNameHint);

    public static final ComposableLambda decreasePointsButton = ComposableLambdaKt.composableLambdaInstance(1274185587, false, ComposableScreens.DECREASE_POINTS_BUTTON);

    public static final ComposableLambda increasePointsButton = ComposableLambdaKt.composableLambdaInstance(1206935900, false, ComposableScreens.INCREASE_POINTS_BUTTON);

    public static final ComposableLambda cancelDialogButton = ComposableLambdaKt.composableLambdaInstance(183288999, false, ComposableScreens.CANCEL_DIALOG_BUTTON);

    public static final ComposableLambda saveButtonRow = ComposableLambdaKt.composableLambdaInstance(-1444845168, false, ComposableScreens.SAVE_BUTTON_ROW);
}

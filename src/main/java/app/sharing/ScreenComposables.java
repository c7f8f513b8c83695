/*
 * Static ComposableLambda singletons used around score types, each built once at class load from a
 * fixed key, false as the tracked flag and a body defined elsewhere. Only scoreTypeEditComposable
 * draws from ScreenLambdas, using index 0, which shows the edit icon with the edit-score-type
 * description. The name label and hint come from ComposeContentSlot, and the message and button
 * bodies come from TemplateComposables2.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda defaultPointsMessage = ComposableLambdaKt.composableLambdaInstance(633215942, false, TemplateComposables2.DEFAULT_POINTS_MESSAGE);

    public static final ComposableLambda noScoreTypesFoundMessage = ComposableLambdaKt.composableLambdaInstance(13106429, false, TemplateComposables2.NO_SCORE_TYPES_FOUND_MESSAGE);

    public static final ComposableLambda scoreTypeEditComposable = ComposableLambdaKt.composableLambdaInstance(-65090922, false, ScreenLambdas.scoreTypeEditLambda);

    public static final ComposableLambda scoreTypeNameLabel = ComposableLambdaKt.composableLambdaInstance(-620846590, false, ComposeContentSlot.scoreTypeNameLabel);

    public static final ComposableLambda scoreTypeNameHint = ComposableLambdaKt.composableLambdaInstance(-1188818813, false, ComposeContentSlot.scoreTypeNameHint);

    public static final ComposableLambda decreasePointsButton = ComposableLambdaKt.composableLambdaInstance(1274185587, false, TemplateComposables2.DECREASE_POINTS_BUTTON);

    public static final ComposableLambda increasePointsButton = ComposableLambdaKt.composableLambdaInstance(1206935900, false, TemplateComposables2.INCREASE_POINTS_BUTTON);

    public static final ComposableLambda cancelDialogButton = ComposableLambdaKt.composableLambdaInstance(183288999, false, TemplateComposables2.CANCEL_DIALOG_BUTTON);

    public static final ComposableLambda saveButtonRow = ComposableLambdaKt.composableLambdaInstance(-1444845168, false, TemplateComposables2.SAVE_BUTTON_ROW);
}

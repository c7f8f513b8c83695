/*
 * Static ComposableLambda singletons for onboarding hints, each created once at class load with a
 * fixed key and false as the tracked flag. The pull-to-refresh title, the description and the
 * blank spacer reuse ScreenLambdas bodies 11, 13 and 12. The button and the no-template message
 * take their bodies from TemplateComposables2.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingComposables {
    public static final ComposableLambda pullToRefreshTitle = ComposableLambdaKt.composableLambdaInstance(-979348593, false, ScreenLambdas.pullToRefreshTitleLambda);

    public static final ComposableLambda gotItButton = ComposableLambdaKt.composableLambdaInstance(1545171469, false, TemplateComposables2.GOT_IT_BUTTON);

    public static final ComposableLambda pullToRefreshDescription = ComposableLambdaKt.composableLambdaInstance(574033174, false, ScreenLambdas.pullToRefreshDescriptionLambda);

    public static final ComposableLambda blankSpacer = ComposableLambdaKt.composableLambdaInstance(459533392, false, ScreenLambdas.blankSpacerLambda);

    public static final ComposableLambda noTemplateFoundMessage = ComposableLambdaKt.composableLambdaInstance(-2013878196, false, TemplateComposables2.NO_TEMPLATE_FOUND_MESSAGE);
}

package app.sharing;

import composition.ComposableLambda;

public abstract class OnboardingComposables {
    /**
     * Title and description are both drawn at 18 sp. The blankSpacer entry shows only a single
     * space.
     */
    public static final ComposableLambda pullToRefreshTitle = new ComposableLambda(-979348593, ScreenLambdas.pullToRefreshTitleLambda, false);

    public static final ComposableLambda gotItButton = new ComposableLambda(1545171469, ComposableScreens.GOT_IT_BUTTON, false);

    public static final ComposableLambda pullToRefreshDescription = new ComposableLambda(574033174, ScreenLambdas.pullToRefreshDescriptionLambda, false);

    public static final ComposableLambda blankSpacer = new ComposableLambda(459533392, ScreenLambdas.blankSpacerLambda, false);

    public static final ComposableLambda noTemplateFoundMessage = new ComposableLambda(-2013878196, ComposableScreens.NO_TEMPLATE_FOUND_MESSAGE, false);
}

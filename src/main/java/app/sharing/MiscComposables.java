package app.sharing;

import composition.ComposableLambda;

public abstract class MiscComposables {
    /**
     * Index 15 reaches the default branch, so both entries here show the same select template
     * text.
     */
    public static final ComposableLambda welcomeSelectTemplate = new ComposableLambda(1587991620, ScreenLambdas.welcomeSelectTemplateLambda, false);

    public static final ComposableLambda selectTemplate = new ComposableLambda(-1576938799, ScreenLambdas.selectTemplateLambda, false);
}

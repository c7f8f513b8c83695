package app.sharing;

import composition.ComposableLambda;

public abstract class TemplateComposables3 {
    /**
     * Wiring goes by index, not by name. For example, templateItemComposable uses
     * templateListLambda, and templateListComposable uses templateScaffoldLambda. All of these
     * draw the same check icon as indices 1 to 8.
     */
    public static final ComposableLambda templateNameIconComposable = new ComposableLambda(791708852, ScreenLambdas.templateNameIconLambda, false);

    public static final ComposableLambda onboardingComposable = new ComposableLambda(-2101947526, TemplateMatchSettingsItem.INSTANCE, false);

    public static final ComposableLambda templateItemComposable = new ComposableLambda(-1420432628, ScreenLambdas.templateListLambda, false);

    public static final ComposableLambda templateCardComposable = new ComposableLambda(-126013781, ScreenLambdas.templateCardLambda, false);

    public static final ComposableLambda templateActionComposable = new ComposableLambda(1954755723, ScreenLambdas.templateActionLambda, false);

    public static final ComposableLambda templateListComposable = new ComposableLambda(-1045792726, ScreenLambdas.templateScaffoldLambda, false);

    public static final ComposableLambda templateTitleComposable = new ComposableLambda(1902430569, ScreenLambdas.templateItemLambda, false);

    public static final ComposableLambda templateBodyComposable = new ComposableLambda(-1098117880, ScreenLambdas.templateBodyLambda, false);

    public static final ComposableLambda templateHeaderComposable = new ComposableLambda(1490719814, ScreenLambdas.templateHeaderLambda, false);

    public static final ComposableLambda templateFooterComposable = new ComposableLambda(1392205252, ScreenLambdas.templateFooterLambda, false);

    /**
     * Draws ScreenLambdas case 9, which calls J_2.a.a with default arguments.
     */
    public static final ComposableLambda templatePermissionComposable = new ComposableLambda(460804608, ScreenLambdas.permissionTextLambda, false);

    public static final ComposableLambda templateWelcomeComposable = new ComposableLambda(1801184448, ComposableScreens.MODAL_BOTTOM_SHEET_CONTENT, false);
}

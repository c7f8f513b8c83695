/*
 * Static ComposableLambda singletons for the template screens, each built once at class load. Most
 * wrap a ScreenLambdas body under a fixed key with false as the tracked flag, and
 * templateWelcomeComposable wraps a TemplateComposables2 body. onboardingComposable instead reuses
 * the instance returned by TemplateMatchSettingsItemKt.getTemplateMatchSettingsItem. Eight of the
 * wrappers draw the same enabled icon, because ScreenLambdas indexes 1 through 8 share one body.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TemplateComposables3 {
    public static final ComposableLambda templateNameIconComposable = ComposableLambdaKt.composableLambdaInstance(791708852, false, ScreenLambdas.templateNameIconLambda);

    // The item is itself a composable lambda instance: wrapped in another, its call fails Kotlin's arity check.
    public static final ComposableLambda onboardingComposable = (ComposableLambda) (Object) TemplateMatchSettingsItemKt.getTemplateMatchSettingsItem();

    /**
     * This wraps ScreenLambdas index 4, templateListLambda, not templateItemLambda.
     */
    public static final ComposableLambda templateItemComposable = ComposableLambdaKt.composableLambdaInstance(-1420432628, false, ScreenLambdas.templateListLambda);

    public static final ComposableLambda templateCardComposable = ComposableLambdaKt.composableLambdaInstance(-126013781, false, ScreenLambdas.templateCardLambda);

    public static final ComposableLambda templateActionComposable = ComposableLambdaKt.composableLambdaInstance(1954755723, false, ScreenLambdas.templateActionLambda);

    /**
     * This wraps index 1, templateScaffoldLambda.
     */
    public static final ComposableLambda templateListComposable = ComposableLambdaKt.composableLambdaInstance(-1045792726, false, ScreenLambdas.templateScaffoldLambda);

    /**
     * This wraps index 7, templateItemLambda.
     */
    public static final ComposableLambda templateTitleComposable = ComposableLambdaKt.composableLambdaInstance(1902430569, false, ScreenLambdas.templateItemLambda);

    public static final ComposableLambda templateBodyComposable = ComposableLambdaKt.composableLambdaInstance(-1098117880, false, ScreenLambdas.templateBodyLambda);

    public static final ComposableLambda templateHeaderComposable = ComposableLambdaKt.composableLambdaInstance(1490719814, false, ScreenLambdas.templateHeaderLambda);

    public static final ComposableLambda templateFooterComposable = ComposableLambdaKt.composableLambdaInstance(1392205252, false, ScreenLambdas.templateFooterLambda);

    /**
     * This wraps index 9, the only body here that passes no string resource.
     */
    public static final ComposableLambda templatePermissionComposable = ComposableLambdaKt.composableLambdaInstance(460804608, false, ScreenLambdas.permissionTextLambda);

    public static final ComposableLambda templateWelcomeComposable = ComposableLambdaKt.composableLambdaInstance(1801184448, false, TemplateComposables2.MODAL_BOTTOM_SHEET_CONTENT);
}

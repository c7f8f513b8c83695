/*
 * Two singleton ComposableLambda wrappers around ScreenLambdas indexes 14 and 15, each built at
 * class load under a fixed key; both bodies render the same welcome select-template string.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposables {
    public static final ComposableLambda welcomeSelectTemplate = ComposableLambdaKt.composableLambdaInstance(1587991620, false, ScreenLambdas.welcomeSelectTemplateLambda);

    public static final ComposableLambda selectTemplate = ComposableLambdaKt.composableLambdaInstance(-1576938799, false, ScreenLambdas.selectTemplateLambda);
}

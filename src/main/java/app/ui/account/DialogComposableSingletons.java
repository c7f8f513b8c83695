/*
 * Builds four shared ComposableLambda values once, when the class is first initialized. Each wraps
 * one FormFieldLambda instance under its own fixed integer key, with the tracked flag set to
 * false. Callers read these static fields instead of making new lambdas, and the class is abstract
 * with only static state.
 */
package app.ui.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposableSingletons {
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;
    public static final ComposableLambda composable3;
    public static final ComposableLambda composable4;

    static {
        FormFieldLambda emailLabel = FormFieldLambda.emailLabel;
        composable1 = ComposableLambdaKt.composableLambdaInstance(1383874352, false, emailLabel);

        FormFieldLambda emptyTextB = FormFieldLambda.emptyTextB;
        composable2 = ComposableLambdaKt.composableLambdaInstance(-1278195215, false, emptyTextB);

        FormFieldLambda passwordLabel = FormFieldLambda.passwordLabel;
        composable3 = ComposableLambdaKt.composableLambdaInstance(-1840747851, false, passwordLabel);

        FormFieldLambda emptyTextC = FormFieldLambda.emptyTextC;
        composable4 = ComposableLambdaKt.composableLambdaInstance(-1979533258, false, emptyTextC);
    }
}

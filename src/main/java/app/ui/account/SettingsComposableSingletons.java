/*
 * Creates eight shared ComposableLambda values once, at class initialization, each wrapping a
 * different FormFieldLambda instance under its own fixed integer key with tracked set to false.
 * The fields are numbered in creation order, which does not follow the letter order of the
 * FormFieldLambda names: composable1 wraps spacerI and composable8 wraps spacerL. The class is
 * abstract with only static members, so callers read these fields and never make an instance.
 */
package app.ui.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposableSingletons {
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;
    public static final ComposableLambda composable3;
    public static final ComposableLambda composable4;
    public static final ComposableLambda composable5;
    public static final ComposableLambda composable6;
    public static final ComposableLambda composable7;
    public static final ComposableLambda composable8;

    static {
        FormFieldLambda spacerI = FormFieldLambda.spacerI;
        composable1 = ComposableLambdaKt.composableLambdaInstance(-1685164705, false, spacerI);

        FormFieldLambda spacerJ = FormFieldLambda.spacerJ;
        composable2 = ComposableLambdaKt.composableLambdaInstance(-1741604650, false, spacerJ);

        FormFieldLambda spacerO = FormFieldLambda.spacerO;
        composable3 = ComposableLambdaKt.composableLambdaInstance(611253591, false, spacerO);

        FormFieldLambda spacerH = FormFieldLambda.spacerH;
        composable4 = ComposableLambdaKt.composableLambdaInstance(-1330855464, false, spacerH);

        FormFieldLambda spacerK = FormFieldLambda.spacerK;
        composable5 = ComposableLambdaKt.composableLambdaInstance(-920106278, false, spacerK);

        FormFieldLambda spacerM = FormFieldLambda.spacerM;
        composable6 = ComposableLambdaKt.composableLambdaInstance(1432751963, false, spacerM);

        FormFieldLambda spacerN = FormFieldLambda.spacerN;
        composable7 = ComposableLambdaKt.composableLambdaInstance(1843501149, false, spacerN);

        FormFieldLambda spacerL = FormFieldLambda.spacerL;
        // The first access to any of the fields runs this block once, so all eight lambdas exist
        // after that access.
        composable8 = ComposableLambdaKt.composableLambdaInstance(-98607906, false, spacerL);
    }
}

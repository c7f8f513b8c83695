package app.ui.account;

import composable.ComposableLambda;

/**
 * Eight lambdas built once at class load and shared. Field numbers do not follow the spacer
 * letters (composable1 is spacerI, composable4 is spacerH), so check the letter, not the number,
 * when picking a field.
 */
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
        composable1 = new ComposableLambda(-1685164705, spacerI, false);

        FormFieldLambda spacerJ = FormFieldLambda.spacerJ;
        composable2 = new ComposableLambda(-1741604650, spacerJ, false);

        FormFieldLambda spacerO = FormFieldLambda.spacerO;
        composable3 = new ComposableLambda(611253591, spacerO, false);

        FormFieldLambda spacerH = FormFieldLambda.spacerH;
        composable4 = new ComposableLambda(-1330855464, spacerH, false);

        FormFieldLambda spacerK = FormFieldLambda.spacerK;
        composable5 = new ComposableLambda(-920106278, spacerK, false);

        FormFieldLambda spacerM = FormFieldLambda.spacerM;
        composable6 = new ComposableLambda(1432751963, spacerM, false);

        FormFieldLambda spacerN = FormFieldLambda.spacerN;
        composable7 = new ComposableLambda(1843501149, spacerN, false);

        FormFieldLambda spacerL = FormFieldLambda.spacerL;
        composable8 = new ComposableLambda(-98607906, spacerL, false);
    }
}

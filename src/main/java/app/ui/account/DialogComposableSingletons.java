package app.ui.account;

import composable.ComposableLambda;

/**
 * Four lambdas built once at class load and shared. Labels and empty texts alternate: composable1
 * is the email label and composable3 the password label.
 */
public abstract class DialogComposableSingletons {
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;
    public static final ComposableLambda composable3;
    public static final ComposableLambda composable4;

    static {
        FormFieldLambda emailLabel = FormFieldLambda.emailLabel;
        composable1 = new ComposableLambda(1383874352, emailLabel, false);

        FormFieldLambda emptyTextB = FormFieldLambda.emptyTextB;
        composable2 = new ComposableLambda(-1278195215, emptyTextB, false);

        FormFieldLambda passwordLabel = FormFieldLambda.passwordLabel;
        composable3 = new ComposableLambda(-1840747851, passwordLabel, false);

        FormFieldLambda emptyTextC = FormFieldLambda.emptyTextC;
        composable4 = new ComposableLambda(-1979533258, emptyTextC, false);
    }
}

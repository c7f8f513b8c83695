package app.ui.account;

import lambdas.ComposableBlock;

/**
 * Shared blocks built once at class load. Reading any field first initializes SignupContent and
 * TvAccountComposables.
 */
public abstract class SignupComposables {
    public static final ComposableBlock PrimaryTextLambda;
    public static final ComposableBlock SecondaryTextLambda;
    public static final ComposableBlock ForgotEmailLambda;
    public static final ComposableBlock BlankInputLambda;

    static {
        TvAccountComposables content = TvAccountComposables.passkeyHint1;
        PrimaryTextLambda = new ComposableBlock(-301860811, content, false);
        TvAccountComposables content1 = TvAccountComposables.passkeyHint2;
        SecondaryTextLambda = new ComposableBlock(1366459358, content1, false);
        SignupContent content2 = SignupContent.ForgotPasswordEmailLabel;
        ForgotEmailLambda = new ComposableBlock(-2098795632, content2, false);
        // The other blank inputs are wrapped in SignupFieldComposables.
        SignupContent content3 = SignupContent.BlankInputOne;
        BlankInputLambda = new ComposableBlock(254062609, content3, false);
    }
}

/*
 * Builds four Compose composable lambda instances once, when the class is loaded. Each wraps a
 * shared content object: two come from TvAccountComposables and two from SignupContent.
 */
package app.ui.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignupComposables {
    public static final ComposableLambda PrimaryTextLambda;
    public static final ComposableLambda SecondaryTextLambda;
    public static final ComposableLambda ForgotEmailLambda;
    public static final ComposableLambda BlankInputLambda;

    static {
        TvAccountComposables content = TvAccountComposables.passkeyHint1;
        // Each instance gets its own fixed integer key and has tracked set to false. The keys here
        // differ from each other and from those in SignupFieldComposables.
        PrimaryTextLambda = ComposableLambdaKt.composableLambdaInstance(-301860811, false, content);
        TvAccountComposables content1 = TvAccountComposables.passkeyHint2;
        SecondaryTextLambda = ComposableLambdaKt.composableLambdaInstance(1366459358, false, content1);
        SignupContent content2 = SignupContent.ForgotPasswordEmailLabel;
        ForgotEmailLambda = ComposableLambdaKt.composableLambdaInstance(-2098795632, false, content2);
        SignupContent content3 = SignupContent.BlankInputOne;
        BlankInputLambda = ComposableLambdaKt.composableLambdaInstance(254062609, false, content3);
    }
}

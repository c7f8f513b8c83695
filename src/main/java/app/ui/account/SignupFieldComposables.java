/*
 * Builds, once at class load, the composable lambda instances for the signup form's fields. Most
 * wrap SignupContent instances, and one wraps a TvAccountComposables instance. Labels and blanks
 * are created in pairs, in the order first name, last name, email address, password and password
 * repeat. The trailing content, the country label and the no-countries text follow.
 * SignupComposables wraps ForgotPasswordEmailLabel and BlankInputOne, so across these two files
 * each of SignupContent's fourteen instances is wrapped exactly once.
 */
package app.ui.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignupFieldComposables {
    public static final ComposableLambda FirstNameLambda;
    public static final ComposableLambda BlankInputLambdaThree;
    public static final ComposableLambda LastNameLambda;
    public static final ComposableLambda BlankInputLambdaTwo;
    public static final ComposableLambda EmailAddressLambda;
    public static final ComposableLambda BlankInputLambdaFive;
    public static final ComposableLambda PasswordLambda;
    public static final ComposableLambda BlankInputLambdaFour;
    public static final ComposableLambda PasswordRepeatLambda;
    public static final ComposableLambda BlankInputLambdaSix;
    public static final ComposableLambda TrailingLambda;
    public static final ComposableLambda CountryLambda;
    public static final ComposableLambda NoCountriesLambda;

    static {
        SignupContent content = SignupContent.SignupFirstNameLabel;
        // Each call passes a fixed key, tracked set to false, and the content object. All thirteen
        // keys here are distinct, and a key identifies its lambda to the Compose runtime, so keep
        // existing keys unchanged and give any new lambda a new one.
        FirstNameLambda = ComposableLambdaKt.composableLambdaInstance(1924473799, false, content);
        SignupContent content1 = SignupContent.BlankInputThree;
        // A blank partner does not share its number with its pair. First name takes
        // BlankInputThree, last name BlankInputTwo, email BlankInputFive, password BlankInputFour
        // and password repeat BlankInputSix, and all five select the same empty-string branch.
        BlankInputLambdaThree = ComposableLambdaKt.composableLambdaInstance(-541287160, false, content1);
        SignupContent content2 = SignupContent.SignupLastNameLabel;
        LastNameLambda = ComposableLambdaKt.composableLambdaInstance(1655793520, false, content2);
        SignupContent content3 = SignupContent.BlankInputTwo;
        BlankInputLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1413507983, false, content3);
        SignupContent content4 = SignupContent.SignupEmailAddressLabel;
        EmailAddressLambda = ComposableLambdaKt.composableLambdaInstance(-759647153, false, content4);
        SignupContent content5 = SignupContent.BlankInputFive;
        BlankInputLambdaFive = ComposableLambdaKt.composableLambdaInstance(466018640, false, content5);
        SignupContent content6 = SignupContent.SignupPasswordLabel;
        PasswordLambda = ComposableLambdaKt.composableLambdaInstance(1949596436, false, content6);
        SignupContent content7 = SignupContent.BlankInputFour;
        BlankInputLambdaFour = ComposableLambdaKt.composableLambdaInstance(202578645, false, content7);
        SignupContent content8 = SignupContent.SignupPasswordRepeatLabel;
        PasswordRepeatLambda = ComposableLambdaKt.composableLambdaInstance(157518141, false, content8);
        SignupContent content9 = SignupContent.BlankInputSix;
        BlankInputLambdaSix = ComposableLambdaKt.composableLambdaInstance(605633726, false, content9);
        TvAccountComposables content10 = TvAccountComposables.signupOtherOptions;
        TrailingLambda = ComposableLambdaKt.composableLambdaInstance(-523234682, false, content10);
        SignupContent content11 = SignupContent.SignupCountryLabel;
        CountryLambda = ComposableLambdaKt.composableLambdaInstance(1239186905, false, content11);
        SignupContent content12 = SignupContent.NoCountriesLabel;
        NoCountriesLambda = ComposableLambdaKt.composableLambdaInstance(435817667, false, content12);
    }
}

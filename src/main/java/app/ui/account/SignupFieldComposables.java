package app.ui.account;

import lambdas.ComposableBlock;

/**
 * Most labels come paired with a blank-input block. Pairs are not numbered in order: first name
 * pairs with Three, last name with Two, email with Five, password with Four and repeat password
 * with Six.
 */
public abstract class SignupFieldComposables {
    public static final ComposableBlock FirstNameLambda;
    public static final ComposableBlock BlankInputLambdaThree;
    public static final ComposableBlock LastNameLambda;
    public static final ComposableBlock BlankInputLambdaTwo;
    public static final ComposableBlock EmailAddressLambda;
    public static final ComposableBlock BlankInputLambdaFive;
    public static final ComposableBlock PasswordLambda;
    public static final ComposableBlock BlankInputLambdaFour;
    public static final ComposableBlock PasswordRepeatLambda;
    public static final ComposableBlock BlankInputLambdaSix;
    public static final ComposableBlock TrailingLambda;
    public static final ComposableBlock CountryLambda;
    public static final ComposableBlock NoCountriesLambda;

    static {
        SignupContent content = SignupContent.SignupFirstNameLabel;
        FirstNameLambda = new ComposableBlock(1924473799, content, false);
        SignupContent content1 = SignupContent.BlankInputThree;
        BlankInputLambdaThree = new ComposableBlock(-541287160, content1, false);
        SignupContent content2 = SignupContent.SignupLastNameLabel;
        LastNameLambda = new ComposableBlock(1655793520, content2, false);
        SignupContent content3 = SignupContent.BlankInputTwo;
        BlankInputLambdaTwo = new ComposableBlock(-1413507983, content3, false);
        SignupContent content4 = SignupContent.SignupEmailAddressLabel;
        EmailAddressLambda = new ComposableBlock(-759647153, content4, false);
        SignupContent content5 = SignupContent.BlankInputFive;
        BlankInputLambdaFive = new ComposableBlock(466018640, content5, false);
        SignupContent content6 = SignupContent.SignupPasswordLabel;
        PasswordLambda = new ComposableBlock(1949596436, content6, false);
        SignupContent content7 = SignupContent.BlankInputFour;
        BlankInputLambdaFour = new ComposableBlock(202578645, content7, false);
        SignupContent content8 = SignupContent.SignupPasswordRepeatLabel;
        PasswordRepeatLambda = new ComposableBlock(157518141, content8, false);
        // BlankInputSix has index 13, which has no explicit case in SignupContent. It draws
        // through the default branch.
        SignupContent content9 = SignupContent.BlankInputSix;
        BlankInputLambdaSix = new ComposableBlock(605633726, content9, false);
        // Only this block wraps TvAccountComposables content rather than SignupContent.
        TvAccountComposables content10 = TvAccountComposables.signupOtherOptions;
        TrailingLambda = new ComposableBlock(-523234682, content10, false);
        // Country and no-countries blocks have no blank partner. The no-countries text draws at 20
        // sp instead of the default style.
        SignupContent content11 = SignupContent.SignupCountryLabel;
        CountryLambda = new ComposableBlock(1239186905, content11, false);
        SignupContent content12 = SignupContent.NoCountriesLabel;
        NoCountriesLambda = new ComposableBlock(435817667, content12, false);
    }
}

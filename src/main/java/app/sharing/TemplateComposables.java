/*
 * Five shared h0.a_2 values created once at class initialization. composableOne through
 * composableFive wrap ComposableHelpers.templateOne through templateFive in matching order, each
 * with its own int and false.
 */
package app.sharing;

public abstract class TemplateComposables {
    public static final h0.a_2 composableFive;
    public static final h0.a_2 composableFour;
    public static final h0.a_2 composableOne;
    public static final h0.a_2 composableThree;
    public static final h0.a_2 composableTwo;

    static {
        // Reading ComposableHelpers.templateOne first triggers ComposableHelpers' own
        // initialization if it has not run yet.
        composableOne = new h0.a_2(1427586611, ComposableHelpers.templateOne, false);
        composableTwo = new h0.a_2(-356223587, ComposableHelpers.templateTwo, false);
        composableThree = new h0.a_2(396021164, ComposableHelpers.templateThree, false);
        composableFour = new h0.a_2(1694510760, ComposableHelpers.templateFour, false);
        composableFive = new h0.a_2(1873853229, ComposableHelpers.templateFive, false);
    }
}

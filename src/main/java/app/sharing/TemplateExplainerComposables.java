/*
 * Six shared h0.a_2 values built once at class initialization. Four wrap the INSTANCE singletons
 * of the ShareDividerItem classes, and two wrap ComposeContentSlot's linkShareMatchcodeLabel and
 * linkShareMatchcodeHint.
 */
package app.sharing;

public abstract class TemplateExplainerComposables {
    public static final h0.a_2 composableOne;
    public static final h0.a_2 composableTwo;
    public static final h0.a_2 composableThree;
    public static final h0.a_2 composableFour;
    public static final h0.a_2 composableFive;
    public static final h0.a_2 composableSix;

    static {
        ShareDividerItem4 shareDividerItem4 = ShareDividerItem4.INSTANCE;
        // The digits in the field names don't follow the class suffixes: composableOne wraps
        // ShareDividerItem4, composableTwo the unsuffixed ShareDividerItem, composableThree
        // ShareDividerItem3 and composableFour ShareDividerItem2.
        composableOne = new h0.a_2(823685523, shareDividerItem4, false);
        composableTwo = new h0.a_2(-785145007, ShareDividerItem.INSTANCE, false);
        composableThree = new h0.a_2(2010958026, ShareDividerItem3.INSTANCE, false);
        composableFour = new h0.a_2(1315579084, ShareDividerItem2.INSTANCE, false);
        composableFive = new h0.a_2(-145575736, ComposeContentSlot.linkShareMatchcodeLabel, false);
        composableSix = new h0.a_2(-1546467225, ComposeContentSlot.linkShareMatchcodeHint, false);
    }
}

/*
 * Four shared h0.a_2 values built once at class initialization, each wrapping one of
 * AddClubClickHandler's LinkShareAnswer constants with its own int and false.
 */
package app.sharing;

public abstract class TemplateTabComposables {
    public static final h0.a_2 composableOne;
    public static final h0.a_2 composableThree;
    public static final h0.a_2 composableTwo;
    public static final h0.a_2 composableFour;

    static {
        AddClubClickHandler composableSlot = AddClubClickHandler.LinkShareAnswer1;
        composableOne = new h0.a_2(2116064178, composableSlot, false);
        // Field numbers and answer numbers part ways here: composableTwo wraps LinkShareAnswer3,
        // composableThree LinkShareAnswer4 and composableFour LinkShareAnswer5.
        composableTwo = new h0.a_2(-231051862, AddClubClickHandler.LinkShareAnswer3, false);
        composableThree = new h0.a_2(347714283, AddClubClickHandler.LinkShareAnswer4, false);
        composableFour = new h0.a_2(926480428, AddClubClickHandler.LinkShareAnswer5, false);
    }
}

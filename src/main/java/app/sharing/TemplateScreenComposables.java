package app.sharing;

/**
 * Fourteen shared values built once at class initialization: the settings list's four section
 * titles (singleton INSTANCE objects) and the thumbs of its ten switches, each wrapping the one
 * SwitchThumbs body under its own key. Declaration order differs from assignment order, and only
 * the static block decides which field holds what.
 */
public abstract class TemplateScreenComposables {
    public static final h0.a_2 composableEight;
    public static final h0.a_2 composableEleven;
    public static final h0.a_2 composableFive;
    public static final h0.a_2 composableFour;
    public static final h0.a_2 composableFourteen;
    public static final h0.a_2 composableNine;
    public static final h0.a_2 composableOne;
    public static final h0.a_2 composableSeven;
    public static final h0.a_2 composableSix;
    public static final h0.a_2 composableTen;
    public static final h0.a_2 composableThirteen;
    public static final h0.a_2 composableThree;
    public static final h0.a_2 composableTwelve;
    public static final h0.a_2 composableTwo;

    static {
        // The local is the same object as VibrationSettingItem.INSTANCE and only names it.
        VibrationSettingItem vibrationSettingItem = VibrationSettingItem.INSTANCE;
        composableOne = new h0.a_2(1908373611, vibrationSettingItem, false);
        composableTwo = new h0.a_2(-247257209, SwitchThumbs.INSTANCE, false);
        composableThree = new h0.a_2(-681220890, SwitchThumbs.INSTANCE, false);
        composableFour = new h0.a_2(-1115184571, SwitchThumbs.INSTANCE, false);
        composableFive = new h0.a_2(-701750704, MatchOptionsTitleItem.INSTANCE, false);
        composableSix = new h0.a_2(1877891682, SwitchThumbs.INSTANCE, false);
        composableSeven = new h0.a_2(-2003641747, OtherOptionsHeader.INSTANCE, false);
        composableEight = new h0.a_2(576000639, SwitchThumbs.INSTANCE, false);
        composableNine = new h0.a_2(2087978495, SwitchThumbs.INSTANCE, false);
        composableTen = new h0.a_2(1654014814, SwitchThumbs.INSTANCE, false);
        composableEleven = new h0.a_2(-2007423728, DoNotAskAgainOptionsItem.INSTANCE, false);
        composableTwelve = new h0.a_2(786087452, SwitchThumbs.INSTANCE, false);
        composableThirteen = new h0.a_2(352123771, SwitchThumbs.INSTANCE, false);
        composableFourteen = new h0.a_2(-81839910, SwitchThumbs.INSTANCE, false);
    }
}

/*
 * Seven shared h0.a_2 values built once in the static initializer. Each pairs a distinct int and
 * the value false with a content object taken from TemplateComposables2, AddClubClickHandler or
 * ComposeContentSlot. Field declaration order differs from assignment order, and only the static
 * block decides which field holds what.
 */
package app.sharing;

public abstract class TemplateCallbackComposables {
    public static final h0.a_2 composableFive;
    public static final h0.a_2 composableFour;
    public static final h0.a_2 composableOne;
    public static final h0.a_2 composableSeven;
    public static final h0.a_2 composableSix;
    public static final h0.a_2 composableThree;
    public static final h0.a_2 composableTwo;

    static {
        // Reading these static members also initializes the classes that own them, if that has not
        // happened yet.
        TemplateComposables2 templateComposables2 = TemplateComposables2.HOCKEY_CARD_MESSAGE;
        composableOne = new h0.a_2(1190155584, templateComposables2, false);
        composableTwo = new h0.a_2(1129782263, AddClubClickHandler.CardTypesNoneFoundMessage, false);
        composableThree = new h0.a_2(1479756441, ComposeContentSlot.cardTypeEditIcon, false);
        composableFour = new h0.a_2(2141374480, ComposeContentSlot.cardTypeNameLabel, false);
        composableFive = new h0.a_2(-442314449, ComposeContentSlot.cardTypeNameHint, false);
        composableSix = new h0.a_2(-918605941, AddClubClickHandler.CancelButton, false);
        composableSeven = new h0.a_2(-1843799230, AddClubClickHandler.SaveButton, false);
    }
}

/*
 * Builds 21 h0.a_2 constants once, at class initialization, each pairing a distinct int with one
 * ClubFormSlots constant and false. Reading any field first runs the static block, which in turn
 * initializes ClubFormSlots.
 */
package app.ui.account;

/**
 * Abstract and without instance members, so it is used only through its static fields.
 */
public abstract class SlotKeys {
    public static final h0.a_2 slotKeyA;
    public static final h0.a_2 slotKeyB;
    public static final h0.a_2 slotKeyC;
    public static final h0.a_2 slotKeyD;
    public static final h0.a_2 slotKeyE;
    public static final h0.a_2 slotKeyF;
    public static final h0.a_2 slotKeyG;
    public static final h0.a_2 slotKeyH;
    public static final h0.a_2 slotKeyI;
    public static final h0.a_2 slotKeyJ;
    public static final h0.a_2 slotKeyK;
    public static final h0.a_2 slotKeyL;
    public static final h0.a_2 slotKeyM;
    public static final h0.a_2 slotKeyN;
    public static final h0.a_2 slotKeyO;
    public static final h0.a_2 slotKeyP;
    public static final h0.a_2 slotKeyQ;
    public static final h0.a_2 slotKeyR;
    public static final h0.a_2 slotKeyS;
    public static final h0.a_2 slotKeyT;
    public static final h0.a_2 slotKeyU;

    static {
        // Keys A to C wrap the search placeholder and the two icon switches. From D on, each label
        // constant is followed by an empty-field constant, for example D labelName and then E
        // emptyFieldI.
        ClubFormSlots searchBarPlaceholder = ClubFormSlots.searchBarPlaceholder;
        // The third argument is false for all 21 keys, and no two of the int values repeat.
        slotKeyA = new h0.a_2(210519462, searchBarPlaceholder, false);
        ClubFormSlots iconSwitchA = ClubFormSlots.iconSwitchA;
        slotKeyB = new h0.a_2(1892332400, iconSwitchA, false);
        ClubFormSlots iconSwitchB = ClubFormSlots.iconSwitchB;
        slotKeyC = new h0.a_2(2039207160, iconSwitchB, false);
        ClubFormSlots labelName = ClubFormSlots.labelName;
        // The emptyField letters do not follow the label order (I, A, H, E, C, G, B, D, F), so
        // each pairing comes from the assignments here, not from the letters.
        slotKeyD = new h0.a_2(-1962430251, labelName, false);
        ClubFormSlots emptyFieldI = ClubFormSlots.emptyFieldI;
        slotKeyE = new h0.a_2(330225716, emptyFieldI, false);
        ClubFormSlots labelStreet = ClubFormSlots.labelStreet;
        slotKeyF = new h0.a_2(-1382002996, labelStreet, false);
        ClubFormSlots emptyFieldA = ClubFormSlots.emptyFieldA;
        slotKeyG = new h0.a_2(-1457841557, emptyFieldA, false);
        ClubFormSlots labelZipcode = ClubFormSlots.labelZipcode;
        slotKeyH = new h0.a_2(1456551245, labelZipcode, false);
        ClubFormSlots emptyFieldH = ClubFormSlots.emptyFieldH;
        slotKeyI = new h0.a_2(1380712684, emptyFieldH, false);
        ClubFormSlots labelCity = ClubFormSlots.labelCity;
        slotKeyJ = new h0.a_2(138190, labelCity, false);
        ClubFormSlots emptyFieldE = ClubFormSlots.emptyFieldE;
        slotKeyK = new h0.a_2(-75700371, emptyFieldE, false);
        ClubFormSlots labelState = ClubFormSlots.labelState;
        slotKeyL = new h0.a_2(-1456274865, labelState, false);
        ClubFormSlots emptyFieldC = ClubFormSlots.emptyFieldC;
        slotKeyM = new h0.a_2(-1532113426, emptyFieldC, false);
        ClubFormSlots labelPhone = ClubFormSlots.labelPhone;
        slotKeyN = new h0.a_2(1382279376, labelPhone, false);
        ClubFormSlots emptyFieldG = ClubFormSlots.emptyFieldG;
        slotKeyO = new h0.a_2(1306440815, emptyFieldG, false);
        ClubFormSlots labelEmail = ClubFormSlots.labelEmail;
        slotKeyP = new h0.a_2(-74133679, labelEmail, false);
        ClubFormSlots emptyFieldB = ClubFormSlots.emptyFieldB;
        slotKeyQ = new h0.a_2(-149972240, emptyFieldB, false);
        ClubFormSlots labelWebsite = ClubFormSlots.labelWebsite;
        slotKeyR = new h0.a_2(-1530546734, labelWebsite, false);
        ClubFormSlots emptyFieldD = ClubFormSlots.emptyFieldD;
        slotKeyS = new h0.a_2(-1606385295, emptyFieldD, false);
        ClubFormSlots labelFounded = ClubFormSlots.labelFounded;
        slotKeyT = new h0.a_2(1308007507, labelFounded, false);
        ClubFormSlots emptyFieldF = ClubFormSlots.emptyFieldF;
        // Each field is final and assigned exactly once in this block, in declaration order; a new
        // field needs its own assignment here or the class will not compile.
        slotKeyU = new h0.a_2(1232168946, emptyFieldF, false);
    }
}

/*
 * Holds thirteen shared h0.a_2 instances, created once when the class is initialized, each built
 * from an integer key, a constant from FormFieldLambda or ClubFormSlots, and false. The class is
 * abstract and has no instance members, so it serves only as a holder for these static fields.
 */
package app.ui.account;

public abstract class ScreenLambdas {
    public static final h0.a_2 lambda0;
    public static final h0.a_2 lambda1;
    public static final h0.a_2 lambda10;
    public static final h0.a_2 lambda11;
    public static final h0.a_2 lambda12;
    public static final h0.a_2 lambda2;
    public static final h0.a_2 lambda3;
    public static final h0.a_2 lambda4;
    public static final h0.a_2 lambda5;
    public static final h0.a_2 lambda6;
    public static final h0.a_2 lambda7;
    public static final h0.a_2 lambda8;
    public static final h0.a_2 lambda9;

    static {
        // Ten fields take a FormFieldLambda constant, and three of them (lambda0, lambda4 and
        // lambda8) take a ClubFormSlots constant.
        ClubFormSlots clubFormSlots = ClubFormSlots.iconSwitchC;
        // Fields are assigned in numeric order even though lambda10 to lambda12 are declared
        // before lambda2, and each static final field is assigned exactly once in this block.
        lambda0 = new h0.a_2(-1489945080, clubFormSlots, false);
        FormFieldLambda formFieldLambda = FormFieldLambda.roleDivider;
        lambda1 = new h0.a_2(2070261759, formFieldLambda, false);
        FormFieldLambda formFieldLambda2 = FormFieldLambda.sportDivider;
        lambda2 = new h0.a_2(1108636544, formFieldLambda2, false);
        FormFieldLambda formFieldLambda3 = FormFieldLambda.firstNameLabel;
        lambda3 = new h0.a_2(-402926778, formFieldLambda3, false);
        ClubFormSlots clubFormSlots2 = ClubFormSlots.emptyFieldK;
        lambda4 = new h0.a_2(-164060345, clubFormSlots2, false);
        FormFieldLambda formFieldLambda4 = FormFieldLambda.lastNameLabel;
        lambda5 = new h0.a_2(-743527505, formFieldLambda4, false);
        FormFieldLambda formFieldLambda5 = FormFieldLambda.emptyTextA;
        lambda6 = new h0.a_2(1173847920, formFieldLambda5, false);
        FormFieldLambda formFieldLambda6 = FormFieldLambda.roleUnavailableText;
        lambda7 = new h0.a_2(886438350, formFieldLambda6, false);
        ClubFormSlots clubFormSlots3 = ClubFormSlots.emptyFieldJ;
        lambda8 = new h0.a_2(-1491153521, clubFormSlots3, false);
        FormFieldLambda formFieldLambda7 = FormFieldLambda.roleLabel;
        lambda9 = new h0.a_2(1885605068, formFieldLambda7, false);
        FormFieldLambda formFieldLambda8 = FormFieldLambda.cityLabel;
        lambda10 = new h0.a_2(731653686, formFieldLambda8, false);
        FormFieldLambda formFieldLambda9 = FormFieldLambda.sportLabel;
        lambda11 = new h0.a_2(1005645638, formFieldLambda9, false);
        FormFieldLambda formFieldLambda10 = FormFieldLambda.sportUnavailableText;
        lambda12 = new h0.a_2(-407108836, formFieldLambda10, false);
    }
}

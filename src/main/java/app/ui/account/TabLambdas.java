/*
 * Holds eight shared h0.a_2 instances, built once at class initialization, each from an integer
 * key, a FormFieldLambda constant and false.
 */
package app.ui.account;

public abstract class TabLambdas {
    public static final h0.a_2 lambda0;
    public static final h0.a_2 lambda1;
    public static final h0.a_2 lambda2;
    public static final h0.a_2 lambda3;
    public static final h0.a_2 lambda4;
    public static final h0.a_2 lambda5;
    public static final h0.a_2 lambda6;
    public static final h0.a_2 lambda7;

    static {
        // The constants do not follow field order: lambda0 to lambda5 take spacerE, spacerF,
        // spacerD, spacerC, spacerB and spacerA, lambda6 takes cityDivider, and lambda7 takes
        // spacerG.
        FormFieldLambda formFieldLambda = FormFieldLambda.spacerE;
        // Each field has its own integer key, and the abstract class has no instances, so these
        // static fields are its only content.
        lambda0 = new h0.a_2(1850733353, formFieldLambda, false);
        FormFieldLambda formFieldLambda2 = FormFieldLambda.spacerF;
        lambda1 = new h0.a_2(1987928008, formFieldLambda2, false);
        FormFieldLambda formFieldLambda3 = FormFieldLambda.spacerD;
        lambda2 = new h0.a_2(1339340799, formFieldLambda3, false);
        FormFieldLambda formFieldLambda4 = FormFieldLambda.spacerC;
        lambda3 = new h0.a_2(1254531328, formFieldLambda4, false);
        FormFieldLambda formFieldLambda5 = FormFieldLambda.spacerB;
        lambda4 = new h0.a_2(1169721857, formFieldLambda5, false);
        FormFieldLambda formFieldLambda6 = FormFieldLambda.spacerA;
        lambda5 = new h0.a_2(1084912386, formFieldLambda6, false);
        FormFieldLambda formFieldLambda7 = FormFieldLambda.cityDivider;
        lambda6 = new h0.a_2(1000102915, formFieldLambda7, false);
        FormFieldLambda formFieldLambda8 = FormFieldLambda.spacerG;
        lambda7 = new h0.a_2(915293444, formFieldLambda8, false);
    }
}

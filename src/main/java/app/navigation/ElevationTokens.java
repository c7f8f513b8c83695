/*
 * Holds eight a_2 instances in static fields, each built once when the class is first initialised.
 * Each one pairs a NavRailContent member with its own fixed int and false, so every reader of a
 * field gets the same shared instance.
 */
package app.navigation;

import h0.a_2;

/**
 * Abstract, so it cannot be instantiated directly; all its content is in the static fields.
 */
public abstract class ElevationTokens {

    public static final a_2 emptyTextButtonLambda;
    public static final a_2 accountSignInBarLambda;
    public static final a_2 matchIconCopyLambda;
    public static final a_2 matchLabelLambda;
    public static final a_2 cardsIconCopyLambda;
    public static final a_2 cardsLabelLambda;
    public static final a_2 linkshareIconCopyLambda;
    public static final a_2 linkshareLabelLambda;

    static {
        // Fields are assigned once, in the order written. Reading the first NavRailContent member
        // initialises NavRailContent if that has not already happened.
        NavRailContent navRailContent = NavRailContent.emptyTextButton;
        emptyTextButtonLambda = new a_2(343231337, navRailContent, false);
        NavRailContent navRailContent2 = NavRailContent.accountSignInBar;
        accountSignInBarLambda = new a_2(-390700220, navRailContent2, false);
        NavRailContent navRailContent3 = NavRailContent.matchIconCopy;
        matchIconCopyLambda = new a_2(-575416628, navRailContent3, false);
        NavRailContent navRailContent4 = NavRailContent.matchLabel;
        matchLabelLambda = new a_2(-1873099825, navRailContent4, false);
        NavRailContent navRailContent5 = NavRailContent.cardsIconCopy;
        cardsIconCopyLambda = new a_2(1604911683, navRailContent5, false);
        NavRailContent navRailContent6 = NavRailContent.cardsLabel;
        cardsLabelLambda = new a_2(71875206, navRailContent6, false);
        NavRailContent navRailContent8 = NavRailContent.linkshareIconCopy;
        linkshareIconCopyLambda = new a_2(-742325180, navRailContent8, false);
        NavRailContent navRailContent9 = NavRailContent.linkshareLabel;
        linkshareLabelLambda = new a_2(2019605639, navRailContent9, false);
    }
}

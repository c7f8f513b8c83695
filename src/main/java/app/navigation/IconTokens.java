/*
 * Holds seven a_2 instances in static fields, each built once at class initialisation from a
 * content member, a fixed int and false. Five of them take a NavRailContent member, and two, the
 * learn-more and got-it entries, take a TextButtonContent member.
 */
package app.navigation;

import h0.a_2;

/**
 * Abstract, so it cannot be instantiated directly; its content is carried only by the static
 * fields.
 */
public abstract class IconTokens {

    public static final a_2 accountSignInBarCopyLambda;
    public static final a_2 accountTooltipTitleLambda;
    public static final a_2 learnMoreButtonLambda;
    public static final a_2 gotItButtonLambda;
    public static final a_2 accountTooltipBodyLambda;
    public static final a_2 accountSignInIconLambda;
    public static final a_2 infoIconLambda;

    static {
        NavRailContent navRailContent = NavRailContent.accountSignInBarCopy;
        accountSignInBarCopyLambda = new a_2(-26598507, navRailContent, false);
        NavRailContent navRailContent2 = NavRailContent.accountTooltipTitle;
        accountTooltipTitleLambda = new a_2(1316485980, navRailContent2, false);
        // Members of TextButtonContent are passed in the same constructor position as the
        // NavRailContent members around them.
        TextButtonContent textButtonContent = TextButtonContent.learnMoreButton;
        learnMoreButtonLambda = new a_2(-656330758, textButtonContent, false);
        TextButtonContent textButtonContent2 = TextButtonContent.gotItButton;
        gotItButtonLambda = new a_2(919082275, textButtonContent2, false);
        NavRailContent navRailContent3 = NavRailContent.accountTooltipBody;
        accountTooltipBodyLambda = new a_2(775125493, navRailContent3, false);
        NavRailContent navRailContent4 = NavRailContent.accountSignInIcon;
        accountSignInIconLambda = new a_2(1504404478, navRailContent4, false);
        NavRailContent navRailContent5 = NavRailContent.infoIcon;
        infoIconLambda = new a_2(795126813, navRailContent5, false);
    }
}

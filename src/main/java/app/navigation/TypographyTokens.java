/*
 * Holds six a_2 instances in static fields, built once at class initialisation. Each pairs one
 * NavRailContent member with a fixed int and false, and the match, cards and linkshare entries
 * each get one nav-icon field and one title field.
 */
package app.navigation;

import h0.a_2;

public abstract class TypographyTokens {

    public static final a_2 matchNavIconLambda;
    public static final a_2 matchTitleLambda;
    public static final a_2 cardsNavIconLambda;
    public static final a_2 cardsTitleLambda;
    public static final a_2 linkshareNavIconLambda;
    public static final a_2 linkshareTitleLambda;

    static {
        // Fields are assigned in the order written. Reading the first NavRailContent member
        // triggers NavRailContent's own initialisation if that has not run yet.
        NavRailContent navRailContent = NavRailContent.matchNavIcon;
        matchNavIconLambda = new a_2(-1342023395, navRailContent, false);
        NavRailContent navRailContent2 = NavRailContent.matchTitle;
        matchTitleLambda = new a_2(1056700192, navRailContent2, false);
        NavRailContent navRailContent3 = NavRailContent.cardsNavIcon;
        cardsNavIconLambda = new a_2(1041906374, navRailContent3, false);
        NavRailContent navRailContent4 = NavRailContent.cardsTitle;
        cardsTitleLambda = new a_2(-182164471, navRailContent4, false);
        NavRailContent navRailContent5 = NavRailContent.linkshareNavIcon;
        linkshareNavIconLambda = new a_2(736271845, navRailContent5, false);
        NavRailContent navRailContent6 = NavRailContent.linkshareTitle;
        linkshareTitleLambda = new a_2(-487799000, navRailContent6, false);
    }
}

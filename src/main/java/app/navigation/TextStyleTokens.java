/*
 * Holds two a_2 instances in static fields, each built once at class initialisation from a
 * TextButtonContent member, a fixed int and false.
 */
package app.navigation;

import h0.a_2;

public abstract class TextStyleTokens {

    public static final a_2 spacerItemLambda;
    public static final a_2 spacerItemCopyLambda;

    static {
        TextButtonContent textButtonContent = TextButtonContent.spacerItem;
        spacerItemLambda = new a_2(-881483483, textButtonContent, false);
        TextButtonContent textButtonContent2 = TextButtonContent.spacerItemCopy;
        spacerItemCopyLambda = new a_2(1447497059, textButtonContent2, false);
    }
}

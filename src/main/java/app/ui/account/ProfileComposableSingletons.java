/*
 * Creates two shared ComposableLambda values once, at class initialization: one around
 * TvAccountComposables.scoreboardItem and one around StatusItem.INSTANCE, each with a fixed key
 * and tracked set to false.
 */
package app.ui.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileComposableSingletons {
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;

    static {
        TvAccountComposables scoreboardItemComposable = TvAccountComposables.scoreboardItem;
        composable1 = ComposableLambdaKt.composableLambdaInstance(-1083654734, false, scoreboardItemComposable);

        StatusItem statusItem = StatusItem.INSTANCE;
        composable2 = ComposableLambdaKt.composableLambdaInstance(-1633942445, false, statusItem);
    }
}

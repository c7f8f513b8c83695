package app.ui.account;

import composable.ComposableLambda;

/**
 * Both lambdas are built once at class load, and every reader shares the same instances.
 */
public abstract class ProfileComposableSingletons {
    public static final ComposableLambda composable1;
    public static final ComposableLambda composable2;

    static {
        TvAccountComposables scoreboardItemComposable = TvAccountComposables.scoreboardItem;
        composable1 = new ComposableLambda(-1083654734, scoreboardItemComposable, false);

        StatusItem statusItem = StatusItem.INSTANCE;
        composable2 = new ComposableLambda(-1633942445, statusItem, false);
    }
}

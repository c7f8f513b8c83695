package app.sharing;

import composition.ComposableBlock;

/**
 * Four blocks are built once at class load. Three wrap ExplainerComposables entries and
 * gotItButtonLambda wraps a ComposableSingletons2 entry, each with its own fixed key.
 */
public abstract class CardComposableHolder {
   public static final ComposableBlock pullToRefreshTitleLambda;
   public static final ComposableBlock gotItButtonLambda;
   public static final ComposableBlock pullToRefreshDescriptionLambda;
   public static final ComposableBlock blankSpacerLambda;

   static {
      ExplainerComposables pullToRefreshTitle = ExplainerComposables.pullToRefreshTitle;
      pullToRefreshTitleLambda = new ComposableBlock(1903108847, pullToRefreshTitle, false);
      gotItButtonLambda = new ComposableBlock(1046361069, ComposableSingletons2.GotItButton, false);
      pullToRefreshDescriptionLambda = new ComposableBlock(301579190, ExplainerComposables.pullToRefreshDescription, false);
      blankSpacerLambda = new ComposableBlock(713409136, ExplainerComposables.blankSpacer, false);
   }
}

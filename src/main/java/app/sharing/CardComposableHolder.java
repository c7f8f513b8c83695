package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Four blocks are built once at class load. Three wrap ExplainerComposables entries and
 * gotItButtonLambda wraps a ComposableSingletons2 entry, each with its own fixed key.
 */
public abstract class CardComposableHolder {
   public static final ComposableLambda pullToRefreshTitleLambda;
   public static final ComposableLambda gotItButtonLambda;
   public static final ComposableLambda pullToRefreshDescriptionLambda;
   public static final ComposableLambda blankSpacerLambda;

   static {
      ExplainerComposables pullToRefreshTitle = ExplainerComposables.pullToRefreshTitle;
      pullToRefreshTitleLambda = ComposableLambdaKt.composableLambdaInstance(1903108847, false, pullToRefreshTitle);
      gotItButtonLambda = ComposableLambdaKt.composableLambdaInstance(1046361069, false, ComposableSingletons2.GotItButton);
      pullToRefreshDescriptionLambda = ComposableLambdaKt.composableLambdaInstance(301579190, false, ExplainerComposables.pullToRefreshDescription);
      blankSpacerLambda = ComposableLambdaKt.composableLambdaInstance(713409136, false, ExplainerComposables.blankSpacer);
   }
}

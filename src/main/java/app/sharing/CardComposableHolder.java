package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Four blocks are built once at class load. Three wrap ComposeContentSlot entries and
 * gotItButtonLambda wraps an AddClubClickHandler entry, each with its own fixed key.
 */
public abstract class CardComposableHolder {
   public static final ComposableLambda pullToRefreshTitleLambda;
   public static final ComposableLambda gotItButtonLambda;
   public static final ComposableLambda pullToRefreshDescriptionLambda;
   public static final ComposableLambda blankSpacerLambda;

   static {
      ComposeContentSlot pullToRefreshTitle = ComposeContentSlot.pullToRefreshTitle;
      pullToRefreshTitleLambda = ComposableLambdaKt.composableLambdaInstance(1903108847, false, pullToRefreshTitle);
      gotItButtonLambda = ComposableLambdaKt.composableLambdaInstance(1046361069, false, AddClubClickHandler.GotItButton);
      pullToRefreshDescriptionLambda = ComposableLambdaKt.composableLambdaInstance(301579190, false, ComposeContentSlot.pullToRefreshDescription);
      blankSpacerLambda = ComposableLambdaKt.composableLambdaInstance(713409136, false, ComposeContentSlot.blankSpacer);
   }
}

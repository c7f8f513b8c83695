/*
 * Creates once, at class load, one untracked Compose lambda instance under a fixed key that wraps
 * ComposeContentSlot.backArrowIcon.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardComposableSingletons {
   public static final ComposableLambda backArrowIconLambda;

   static {
      ComposeContentSlot backArrowIcon = ComposeContentSlot.backArrowIcon;
      backArrowIconLambda = ComposableLambdaKt.composableLambdaInstance(-2115314131, false, backArrowIcon);
   }
}

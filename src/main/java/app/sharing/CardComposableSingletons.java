package app.sharing;

import composition.ComposableBlock;

/**
 * Wraps backArrowIcon once at class load in a ComposableBlock with its own fixed key.
 */
public abstract class CardComposableSingletons {
   public static final ComposableBlock backArrowIconLambda;

   static {
      ExplainerComposables backArrowIcon = ExplainerComposables.backArrowIcon;
      backArrowIconLambda = new ComposableBlock(-2115314131, backArrowIcon, false);
   }
}

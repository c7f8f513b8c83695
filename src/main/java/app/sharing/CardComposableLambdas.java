/*
 * Builds twenty-two Compose lambda instances once, at class load. Each one wraps a
 * ComposableSingletons2 entry under its own literal integer key, with false passed as the tracked
 * flag. The entries come in groups: titles, none-found entries, dividers and spacers for the
 * heatmap, scoring, cards, substitutions, time, pauses and injuries sections. Other code only
 * reads the public fields, and none of them changes after the static block.
 */
package app.sharing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardComposableLambdas {
   /**
    * Every field is final and assigned exactly once below, so callers always get the same instance
    * for the life of the class.
    */
   public static final ComposableLambda historyDetailsTitleLambda;
   public static final ComposableLambda spacerDividerLambda;
   public static final ComposableLambda heatmapTitleLambda;
   public static final ComposableLambda dividerMediumLambda;
   public static final ComposableLambda scoringTitleLambda;
   public static final ComposableLambda scoringNoneFoundLambda;
   public static final ComposableLambda scoringNoneFoundSecondLambda;
   public static final ComposableLambda dividerSmallLambda;
   public static final ComposableLambda cardsTitleLambda;
   public static final ComposableLambda cardsNoneFoundSecondLambda;
   public static final ComposableLambda cardsNoneFoundLambda;
   public static final ComposableLambda dividerLargeLambda;
   public static final ComposableLambda substitutionsTitleLambda;
   public static final ComposableLambda substitutionsNoneFoundSecondLambda;
   public static final ComposableLambda substitutionsNoneFoundLambda;
   public static final ComposableLambda dividerMedium16Lambda;
   public static final ComposableLambda timeTitleLambda;
   public static final ComposableLambda pausesInjuriesTitleLambda;
   public static final ComposableLambda pausesNoneFoundLambda;
   public static final ComposableLambda injuriesTitleLambda;
   public static final ComposableLambda injuriesNoneFoundLambda;
   public static final ComposableLambda spacerLambda;

   static {
      // Keys are literal and distinct within this class; Compose identifies a lambda's group by
      // its key, so changing a key changes that identity.
      ComposableSingletons2 historyDetailsTitle = ComposableSingletons2.HistoryDetailsTitle;
      historyDetailsTitleLambda = ComposableLambdaKt.composableLambdaInstance(-543652872, false, historyDetailsTitle);
      spacerDividerLambda = ComposableLambdaKt.composableLambdaInstance(-1625625771, false, ComposableSingletons2.SpacerDivider);
      heatmapTitleLambda = ComposableLambdaKt.composableLambdaInstance(1567127791, false, ComposableSingletons2.HeatmapTitle);
      dividerMediumLambda = ComposableLambdaKt.composableLambdaInstance(345156136, false, ComposableSingletons2.DividerMedium);
      // Scoring gets a title plus two separate none-found entries, each under its own key.
      scoringTitleLambda = ComposableLambdaKt.composableLambdaInstance(-340563242, false, ComposableSingletons2.ScoringTitle);
      scoringNoneFoundLambda = ComposableLambdaKt.composableLambdaInstance(-1442776976, false, ComposableSingletons2.ScoringNoneFound);
      scoringNoneFoundSecondLambda = ComposableLambdaKt.composableLambdaInstance(-157714447, false, ComposableSingletons2.ScoringNoneFoundSecond);
      dividerSmallLambda = ComposableLambdaKt.composableLambdaInstance(-780342951, false, ComposableSingletons2.DividerSmall);
      // Cards are assigned in the order title, second none-found, none-found, which differs from
      // the field order; the assignments are independent, so the order has no effect.
      cardsTitleLambda = ComposableLambdaKt.composableLambdaInstance(504719578, false, ComposableSingletons2.CardsTitle);
      cardsNoneFoundSecondLambda = ComposableLambdaKt.composableLambdaInstance(1127348082, false, ComposableSingletons2.CardsNoneFoundSecond);
      cardsNoneFoundLambda = ComposableLambdaKt.composableLambdaInstance(-1882556685, false, ComposableSingletons2.CardsNoneFound);
      dividerLargeLambda = ComposableLambdaKt.composableLambdaInstance(-597494156, false, ComposableSingletons2.DividerLarge);
      // Substitutions follow the same title and two none-found pattern as scoring and cards.
      substitutionsTitleLambda = ComposableLambdaKt.composableLambdaInstance(-505635925, false, ComposableSingletons2.SubstitutionsTitle);
      substitutionsNoneFoundSecondLambda = ComposableLambdaKt.composableLambdaInstance(1358667215, false, ComposableSingletons2.SubstitutionsNoneFoundSecond);
      substitutionsNoneFoundLambda = ComposableLambdaKt.composableLambdaInstance(-1830234042, false, ComposableSingletons2.SubstitutionsNoneFound);
      dividerMedium16Lambda = ComposableLambdaKt.composableLambdaInstance(359661590, false, ComposableSingletons2.DividerMedium16);
      timeTitleLambda = ComposableLambdaKt.composableLambdaInstance(1644724119, false, ComposableSingletons2.TimeTitle);
      // Pauses and injuries share one combined title, then each gets a separate none-found entry.
      pausesInjuriesTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1804960357, false, ComposableSingletons2.PausesInjuriesTitle);
      pausesNoneFoundLambda = ComposableLambdaKt.composableLambdaInstance(687568373, false, ComposableSingletons2.PausesNoneFound);
      injuriesTitleLambda = ComposableLambdaKt.composableLambdaInstance(-519897828, false, ComposableSingletons2.InjuriesTitle);
      injuriesNoneFoundLambda = ComposableLambdaKt.composableLambdaInstance(1972630902, false, ComposableSingletons2.InjuriesNoneFound);
      spacerLambda = ComposableLambdaKt.composableLambdaInstance(-513702913, false, ComposableSingletons2.Spacer);
   }
}

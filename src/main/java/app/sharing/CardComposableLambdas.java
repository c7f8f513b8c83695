package app.sharing;

import composition.ComposableBlock;

/**
 * Each field wraps one ComposableSingletons2 entry in a ComposableBlock created once at class
 * load. The first argument is a fixed integer per block, and no two blocks here share one. The
 * third argument is false for all of them.
 */
public abstract class CardComposableLambdas {
   public static final ComposableBlock historyDetailsTitleLambda;
   public static final ComposableBlock spacerDividerLambda;
   public static final ComposableBlock heatmapTitleLambda;
   public static final ComposableBlock dividerMediumLambda;
   public static final ComposableBlock scoringTitleLambda;
   public static final ComposableBlock scoringNoneFoundLambda;
   public static final ComposableBlock scoringNoneFoundSecondLambda;
   public static final ComposableBlock dividerSmallLambda;
   public static final ComposableBlock cardsTitleLambda;
   public static final ComposableBlock cardsNoneFoundSecondLambda;
   public static final ComposableBlock cardsNoneFoundLambda;
   public static final ComposableBlock dividerLargeLambda;
   public static final ComposableBlock substitutionsTitleLambda;
   public static final ComposableBlock substitutionsNoneFoundSecondLambda;
   public static final ComposableBlock substitutionsNoneFoundLambda;
   public static final ComposableBlock dividerMedium16Lambda;
   public static final ComposableBlock timeTitleLambda;
   public static final ComposableBlock pausesInjuriesTitleLambda;
   public static final ComposableBlock pausesNoneFoundLambda;
   public static final ComposableBlock injuriesTitleLambda;
   public static final ComposableBlock injuriesNoneFoundLambda;
   public static final ComposableBlock spacerLambda;

   static {
      // Several names are close, such as dividerMedium and dividerMedium16, or scoringNoneFound
      // and scoringNoneFoundSecond. Each field wraps the entry of the matching name, so swapping
      // two of them changes what is shown.
      ComposableSingletons2 historyDetailsTitle = ComposableSingletons2.HistoryDetailsTitle;
      historyDetailsTitleLambda = new ComposableBlock(-543652872, historyDetailsTitle, false);
      spacerDividerLambda = new ComposableBlock(-1625625771, ComposableSingletons2.SpacerDivider, false);
      heatmapTitleLambda = new ComposableBlock(1567127791, ComposableSingletons2.HeatmapTitle, false);
      dividerMediumLambda = new ComposableBlock(345156136, ComposableSingletons2.DividerMedium, false);
      scoringTitleLambda = new ComposableBlock(-340563242, ComposableSingletons2.ScoringTitle, false);
      scoringNoneFoundLambda = new ComposableBlock(-1442776976, ComposableSingletons2.ScoringNoneFound, false);
      scoringNoneFoundSecondLambda = new ComposableBlock(-157714447, ComposableSingletons2.ScoringNoneFoundSecond, false);
      dividerSmallLambda = new ComposableBlock(-780342951, ComposableSingletons2.DividerSmall, false);
      cardsTitleLambda = new ComposableBlock(504719578, ComposableSingletons2.CardsTitle, false);
      cardsNoneFoundSecondLambda = new ComposableBlock(1127348082, ComposableSingletons2.CardsNoneFoundSecond, false);
      cardsNoneFoundLambda = new ComposableBlock(-1882556685, ComposableSingletons2.CardsNoneFound, false);
      dividerLargeLambda = new ComposableBlock(-597494156, ComposableSingletons2.DividerLarge, false);
      substitutionsTitleLambda = new ComposableBlock(-505635925, ComposableSingletons2.SubstitutionsTitle, false);
      substitutionsNoneFoundSecondLambda = new ComposableBlock(1358667215, ComposableSingletons2.SubstitutionsNoneFoundSecond, false);
      substitutionsNoneFoundLambda = new ComposableBlock(-1830234042, ComposableSingletons2.SubstitutionsNoneFound, false);
      dividerMedium16Lambda = new ComposableBlock(359661590, ComposableSingletons2.DividerMedium16, false);
      timeTitleLambda = new ComposableBlock(1644724119, ComposableSingletons2.TimeTitle, false);
      pausesInjuriesTitleLambda = new ComposableBlock(-1804960357, ComposableSingletons2.PausesInjuriesTitle, false);
      pausesNoneFoundLambda = new ComposableBlock(687568373, ComposableSingletons2.PausesNoneFound, false);
      injuriesTitleLambda = new ComposableBlock(-519897828, ComposableSingletons2.InjuriesTitle, false);
      injuriesNoneFoundLambda = new ComposableBlock(1972630902, ComposableSingletons2.InjuriesNoneFound, false);
      spacerLambda = new ComposableBlock(-513702913, ComposableSingletons2.Spacer, false);
   }
}

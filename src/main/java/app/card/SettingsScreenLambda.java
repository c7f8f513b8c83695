/*
 * Captures every argument of an app.size.ScoreboardContentKt.ScoreboardContent call so the
 * composable can be called again with identical inputs. The untyped two-argument invoke casts the
 * composer, unboxes the flags and forwards to the typed invoke, then returns K4.y_2.a. The typed
 * invoke converts changed through changed5 with Z.e.R and passes them after the composer. Every
 * captured field goes in constructor order.
 */
package app.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, then read
 * only by invoke.
 */
public final class SettingsScreenLambda implements Function2 {
   /**
    * Sent as the first argument of ScoreboardContent, ahead of the time and count values.
    */
   public final String title;
   public final long startTime;
   public final long endTime;
   public final long interval;
   public final int maxCount;
   public final int minCount;
   public final boolean showLabel;
   public final boolean showHint;
   public final boolean showIcon;
   public final boolean enabled;
   public final boolean checked;
   public final boolean expanded;
   public final boolean darkTheme;
   public final long timeoutMillis;
   public final String text1;
   public final String text2;
   public final String text3;
   public final String text4;
   public final String text5;
   public final String text6;
   public final String text7;
   public final String text8;
   /**
    * Each MatchDetails value sits directly before its index in both the constructor and the call:
    * firstOption with firstIndex, and secondOption with secondIndex.
    */
   public final MatchDetails firstOption;
   public final int firstIndex;
   public final MatchDetails secondOption;
   public final int secondIndex;
   public final boolean flagA;
   public final boolean flagB;
   public final boolean flagC;
   public final String text9;
   public final boolean flagD;
   public final boolean flagE;
   /**
    * duration and totalDuration are the only longs after timeoutMillis. They sit among the text
    * fields, so the argument positions have to be matched one by one.
    */
   public final long duration;
   public final String text10;
   public final String text11;
   public final String text12;
   public final String text13;
   public final String text14;
   public final String text15;
   public final long totalDuration;
   public final String text16;
   public final String text17;
   public final String text18;
   public final String text19;
   public final String text20;
   public final String text21;
   public final String text22;
   public final boolean flagF;
   /**
    * Eight actions are stored and passed in numbered order. None of them is called here;
    * ScoreboardContent receives them as given.
    */
   public final Function0 onAction1;
   public final Function0 onAction2;
   public final Function0 onAction3;
   public final Function0 onAction4;
   public final Function0 onAction5;
   public final Function0 onAction6;
   public final Function0 onAction7;
   public final Function0 onAction8;
   /**
    * Six ints, two more than SettingsPanelLambda carries. Z.e.R converts each one in invoke before
    * it fills ScoreboardContent's last six parameters.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int changed3;
   public final int changed4;
   public final int changed5;

   /**
    * The parameter order matches the field order and the argument order in invoke. Several runs of
    * same-typed Strings, booleans and longs mean a swap still compiles but silently passes values
    * to the wrong slots.
    */
   public SettingsScreenLambda(String title, long startTime, long endTime, long interval, int maxCount, int minCount, boolean showLabel, boolean showHint, boolean showIcon, boolean enabled, boolean checked, boolean expanded, boolean darkTheme, long timeoutMillis, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, MatchDetails firstOption, int firstIndex, MatchDetails secondOption, int secondIndex, boolean flagA, boolean flagB, boolean flagC, String text9, boolean flagD, boolean flagE, long duration, String text10, String text11, String text12, String text13, String text14, String text15, long totalDuration, String text16, String text17, String text18, String text19, String text20, String text21, String text22, boolean flagF, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, int changed, int changed1, int changed2, int changed3, int changed4, int changed5) {
      this.title = title;
      this.startTime = startTime;
      this.endTime = endTime;
      this.interval = interval;
      this.maxCount = maxCount;
      this.minCount = minCount;
      this.showLabel = showLabel;
      this.showHint = showHint;
      this.showIcon = showIcon;
      this.enabled = enabled;
      this.checked = checked;
      this.expanded = expanded;
      this.darkTheme = darkTheme;
      this.timeoutMillis = timeoutMillis;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.firstOption = firstOption;
      this.firstIndex = firstIndex;
      this.secondOption = secondOption;
      this.secondIndex = secondIndex;
      this.flagA = flagA;
      this.flagB = flagB;
      this.flagC = flagC;
      this.text9 = text9;
      this.flagD = flagD;
      this.flagE = flagE;
      this.duration = duration;
      this.text10 = text10;
      this.text11 = text11;
      this.text12 = text12;
      this.text13 = text13;
      this.text14 = text14;
      this.text15 = text15;
      this.totalDuration = totalDuration;
      this.text16 = text16;
      this.text17 = text17;
      this.text18 = text18;
      this.text19 = text19;
      this.text20 = text20;
      this.text21 = text21;
      this.text22 = text22;
      this.flagF = flagF;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.onAction4 = onAction4;
      this.onAction5 = onAction5;
      this.onAction6 = onAction6;
      this.onAction7 = onAction7;
      this.onAction8 = onAction8;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.changed3 = changed3;
      this.changed4 = changed4;
      this.changed5 = changed5;
   }

   /**
    * Throws ClassCastException unless composer is a Composer and flags is a Number. flags is
    * narrowed to an int with intValue.
    */
   public Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return K4.y_2.a;
   }

   /**
    * The flags parameter is not read here. The composable receives only the captured fields and
    * the given composer.
    */
   public final void invoke(Composer composer, int flags) {
      // OR with 1 sets bit 0, so 4 becomes 5 and 5 stays 5. changed1 to changed5 reach Z.e.R
      // unmodified.
      int updated = Z.e.R(this.changed | 1);
      int updated1 = Z.e.R(this.changed1);
      int updated2 = Z.e.R(this.changed2);
      int updated3 = Z.e.R(this.changed3);
      int updated4 = Z.e.R(this.changed4);
      int updated5 = Z.e.R(this.changed5);
      // The argument list must track ScoreboardContent's signature: fields in constructor order,
      // then the composer, then the six converted ints.
      app.size.ScoreboardContentKt.ScoreboardContent(this.title, this.startTime, this.endTime, this.interval, this.maxCount, this.minCount, this.showLabel, this.showHint, this.showIcon, this.enabled, this.checked, this.expanded, this.darkTheme, this.timeoutMillis, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.firstOption, this.firstIndex, this.secondOption, this.secondIndex, this.flagA, this.flagB, this.flagC, this.text9, this.flagD, this.flagE, this.duration, this.text10, this.text11, this.text12, this.text13, this.text14, this.text15, this.totalDuration, this.text16, this.text17, this.text18, this.text19, this.text20, this.text21, this.text22, this.flagF, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, composer, updated, updated1, updated2, updated3, updated4, updated5);
   }
}

/*
 * Captures every argument of a ScoreboardKt.ScoreboardCompact call so the composable can be called
 * again with the same values. The untyped two-argument invoke unboxes the composer and flags and
 * delegates to the typed invoke, then returns K4.y_2.a. The typed invoke passes each captured
 * field, in constructor order, to ScoreboardCompact. It adds the given composer and four ints that
 * Z.e.R derives from changed through changed3.
 */
package app.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class SettingsPanelLambda implements Function2 {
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
   public final int firstIndex;
   public final int secondIndex;
   public final boolean flagA;
   public final boolean flagB;
   public final Function0 onAction1;
   public final Function0 onAction2;
   public final Function0 onAction3;
   public final Function0 onAction4;
   public final Function0 onAction5;
   public final Function0 onAction6;
   public final Function0 onAction7;
   public final Function0 onAction8;
   public final Function0 onAction9;
   /**
    * changed through changed3 become, after Z.e.R, the last four arguments of ScoreboardCompact.
    * Only changed has its lowest bit forced on first.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int changed3;

   /**
    * The parameter order matches the field order and the argument order in invoke. Swapping two
    * parameters of the same type, such as text1 and text2 or two Function0 actions, still compiles
    * but silently shifts the values.
    */
   public SettingsPanelLambda(long startTime, long endTime, long interval, int maxCount, int minCount, boolean showLabel, boolean showHint, boolean showIcon, boolean enabled, boolean checked, boolean expanded, boolean darkTheme, long timeoutMillis, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, int firstIndex, int secondIndex, boolean flagA, boolean flagB, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, Function0 onAction9, int changed, int changed1, int changed2, int changed3) {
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
      this.firstIndex = firstIndex;
      this.secondIndex = secondIndex;
      this.flagA = flagA;
      this.flagB = flagB;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.onAction4 = onAction4;
      this.onAction5 = onAction5;
      this.onAction6 = onAction6;
      this.onAction7 = onAction7;
      this.onAction8 = onAction8;
      this.onAction9 = onAction9;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.changed3 = changed3;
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
    * The flags parameter is not read here. The call depends only on the captured fields and the
    * composer it is given.
    */
   public final void invoke(Composer composer, int flags) {
      // OR with 1 sets bit 0, so a changed of 6 becomes 7 and 7 stays 7. changed1 to changed3
      // reach Z.e.R unmodified.
      int updated = Z.e.R(this.changed | 1);
      int updated1 = Z.e.R(this.changed1);
      int updated2 = Z.e.R(this.changed2);
      int updated3 = Z.e.R(this.changed3);
      // The argument list must stay in step with ScoreboardCompact's signature: fields in
      // constructor order, then the composer, then the four converted ints.
      ScoreboardKt.ScoreboardCompact(this.startTime, this.endTime, this.interval, this.maxCount, this.minCount, this.showLabel, this.showHint, this.showIcon, this.enabled, this.checked, this.expanded, this.darkTheme, this.timeoutMillis, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.firstIndex, this.secondIndex, this.flagA, this.flagB, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, composer, updated, updated1, updated2, updated3);
   }
}

/*
 * Handles two card actions as one no-argument callback, and which constructor built it fixes the
 * mode. In mode 0 it moves a shared counter through VibrationPatterns.themeColors, wrapping at the
 * end, then writes the parsed colour, a short label and a full label into three Compose states. In
 * mode 1 it flips a Boolean state, turns cards on or off on the Match held in detailState, and
 * writes that match's card count into the counter. The same fields therefore hold different kinds
 * of value in each mode.
 */
package app.sharing;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.K_2;

import app.animation.AnimationUtils;

import app.card.Match;
import app.card.VibrationPatterns;

import graphics.AppColors;
import graphics.ColorUtil;

import kotlin.jvm.functions.Function0;

import nl.lanlano.whistle.R;

import kotlin.Unit;

public final class CardColorCycler implements Function0 {
   // 0 steps to the next card colour, 1 switches the cards on or off
   public final int mode;
   /**
    * In mode 0 this receives the colour value; in mode 1 it holds the Boolean switch that invoke
    * flips.
    */
   public final MutableState valueState;
   /**
    * Mode 0 writes the short label here; mode 1 only writes false into it when cards are switched
    * off.
    */
   public final MutableState labelState;
   /**
    * Mode 0 writes the full label; mode 1 reads a Match from it and changes that object in place.
    */
   public final MutableState detailState;
   public final MutableIntState counterState;
   public final Context context;

   /**
    * Argument order picks the mode: taking the counter first builds mode 0.
    */
   public CardColorCycler(MutableIntState counterState, Context context, MutableState valueState, MutableState labelState, MutableState detailState) {
      this.mode = 0;
      this.counterState = counterState;
      this.context = context;
      this.valueState = valueState;
      this.labelState = labelState;
      this.detailState = detailState;
   }

   /**
    * Taking the context first builds mode 1.
    */
   public CardColorCycler(Context context, MutableState valueState, MutableState labelState, MutableState detailState, MutableIntState counterState) {
      this.mode = 1;
      this.context = context;
      this.valueState = valueState;
      this.labelState = labelState;
      this.detailState = detailState;
      this.counterState = counterState;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch (this.mode) {
         case 0: {
            MutableIntState counter = this.counterState;
            int current = counter.getIntValue();
            String[] colors = VibrationPatterns.themeColors;
            // Wraps after the last entry: with a four-entry array, index 3 goes to 0 and index 1
            // goes to 2.
            counter.setIntValue(current == colors.length - 1 ? 0 : counter.getIntValue() + 1);
            String colorHex = colors[counter.getIntValue()];
            int index = counter.getIntValue();
            // Color.parseColor throws IllegalArgumentException for an entry it cannot parse as a
            // colour.
            long color = ColorUtil.toColor(Color.parseColor(colorHex));
            this.valueState.setValue(AppColors.AppColors(color));
            Context context = this.context;
            String label;
            // Indices 0 to 3 give green, yellow, red and blue; any other index, such as 4 in a
            // longer array, gives white.
            if (index == 0) {
               label = K_2.i(R.string.generic_card_green, context, "getString(...)");
            } else if (index == 1) {
               label = K_2.i(R.string.generic_card_yellow, context, "getString(...)");
            } else if (index == 2) {
               label = K_2.i(R.string.generic_card_red, context, "getString(...)");
            } else if (index == 3) {
               label = K_2.i(R.string.generic_card_blue, context, "getString(...)");
            } else {
               label = K_2.j(context, R.string.generic_card_white);
            }

            this.labelState.setValue(label);
            String fullLabel;
            if (index == 0) {
               fullLabel = K_2.i(R.string.generic_card_green_full, context, "getString(...)");
            } else if (index == 1) {
               fullLabel = K_2.i(R.string.generic_card_yellow_full, context, "getString(...)");
            } else if (index == 2) {
               fullLabel = K_2.i(R.string.generic_card_red_full, context, "getString(...)");
            } else if (index == 3) {
               fullLabel = K_2.i(R.string.generic_card_blue_full, context, "getString(...)");
            } else {
               fullLabel = K_2.j(context, R.string.generic_card_white_full);
            }

            this.detailState.setValue(fullLabel);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            MutableState toggle = this.valueState;
            // The flipped value that setAndReadState hands back picks the branch; the state must
            // hold a non-null Boolean, or the cast and unboxing fail.
            boolean enabled = (Boolean) AnimationUtils.setAndReadState(toggle, !(Boolean) toggle.getValue());
            State matchState = this.detailState;
            if (!enabled) {
               this.labelState.setValue(Boolean.FALSE);
               ((Match) matchState.getValue()).cardPickerOpen = false;
               ((Match) matchState.getValue()).cardsEnabled = false;
            } else {
               ((Match) matchState.getValue()).cardsEnabled = true;
               Match match = (Match) matchState.getValue();
               Context context = this.context;
               match.setCardLabels(false,
                     K_2.i(R.string.generic_card_green_1, context, "getString(...)"),
                     K_2.i(R.string.generic_card_green_2, context, "getString(...)"),
                     K_2.i(R.string.generic_card_yellow_2, context, "getString(...)"),
                     K_2.i(R.string.generic_card_yellow_4, context, "getString(...)"),
                     K_2.i(R.string.generic_card_yellow_5, context, "getString(...)"),
                     K_2.i(R.string.generic_card_yellow_10, context, "getString(...)"),
                     K_2.i(R.string.generic_card_red, context, "getString(...)"));
            }

            ((Match) matchState.getValue()).cardsChanged = true;
            // Runs after both branches, so the counter always ends equal to the match's current
            // card count.
            int size = ((Match) matchState.getValue()).cards.size();
            this.counterState.setIntValue(size);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}

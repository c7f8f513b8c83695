package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

/**
 * Resume state for blinkCursorWhile.
 */
public final class ValueStateContinuation extends Q4.c_2 {
   public Object result;
   public int resumeLabel;
   public MutableState firstState;
   public MutableState secondState;

   public ValueStateContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return ScoreboardKt.blinkCursorWhile(null, null, this);
   }
}

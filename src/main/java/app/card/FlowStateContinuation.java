package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

/**
 * Resume state for pulseWhileEnabled.
 */
public final class FlowStateContinuation extends Q4.c_2 {
   public boolean enabled;
   public Object result;
   public int resumeLabel;
   public MutableState valueState;
   public MutableState activeState;

   public FlowStateContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return ScoreboardKt.pulseWhileEnabled(false, null, null, this);
   }
}

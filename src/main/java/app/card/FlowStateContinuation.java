/*
 * Carries the suspended state of ScoreboardKt.pulseWhileEnabled. Its fields keep a flag, the last
 * result, a resume label and two MutableState references, and invokeSuspend passes this object
 * back into that function.
 */
package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class FlowStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean enabled;
   public Object result;
   public int resumeLabel;
   public MutableState valueState;
   public MutableState activeState;

   public FlowStateContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return ScoreboardKt.pulseWhileEnabled(false, null, null, this);
   }
}

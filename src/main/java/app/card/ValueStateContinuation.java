/*
 * Carries the suspended state of ScoreboardKt.blinkCursorWhile. Its fields keep the last result, a
 * resume label and two MutableState references, and invokeSuspend passes this object back into
 * that function.
 */
package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class ValueStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resumeLabel;
   public MutableState firstState;
   public MutableState secondState;

   public ValueStateContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeLabel |= Integer.MIN_VALUE;
      return ScoreboardKt.blinkCursorWhile(null, null, this);
   }
}

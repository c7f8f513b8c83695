/*
 * Coroutine body that writes the ScrollState's current position to the debug log. create binds a
 * new copy to a continuation, and invoke builds that copy and runs it at once. The body never
 * suspends, so each run logs exactly one line.
 */
package app.sharing;

import androidx.compose.foundation.ScrollState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ScrollLogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ScrollState listHost;

   public ScrollLogSuspend(ScrollState listHost, Continuation continuation) {
      super(2, continuation);
      this.listHost = listHost;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ScrollLogSuspend(this.listHost, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ScrollLogSuspend task = (ScrollLogSuspend) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The logged number is the scroll position in pixels at the moment the body runs.
      Log.d("SharingLinkingExplainerScreen", "Scrollling " + this.listHost.getValue());
      return Unit.INSTANCE;
   }
}

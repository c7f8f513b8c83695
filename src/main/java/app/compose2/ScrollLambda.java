/*
 * Suspend lambda run in a ScrollScope that snaps its ListState to a fixed index and finishes
 * without suspending. create() copies state and index into a fresh instance for each run, and
 * invoke() builds that copy and runs its body with Unit.
 */
package app.compose2;

import androidx.compose.foundation.gestures.ScrollScope;

import coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import lang.ResultKt;
import kotlin.Unit;

public final class ScrollLambda extends SuspendLambda implements Function2 {

  public final  ListState state;
  public final int index;

  public ScrollLambda(ListState scrollState, int i, Continuation continuation) {
    super(2, continuation);
    this.state = scrollState;
    this.index = i;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ScrollLambda(this.state, this.index, continuation);
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    return ((ScrollLambda) create((ScrollScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failure passed in as the resume value is rethrown before any snapping happens.
    ResultKt.throwOnFailure(result);
    this.state.snapTo(this.index);
    return Unit.INSTANCE;
  }
}

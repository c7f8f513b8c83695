/*
 * Continuation frame for ListState.scroll, holding the block, scope, state and label across
 * suspension; on resume it stores the result, sets label's sign bit and calls scroll again with
 * null arguments and this frame.
 */
package app.compose2;

import app.support.ScrollPriority;

import coroutines.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class SuspendState extends ContinuationImpl {

  public final ListState owner;
  public Function2 block;
  public ScrollPriority scope;
  public ListState scrollState;
  public int label;
  public Object result;

  public SuspendState(ListState scrollState, ContinuationImpl continuation) {
    super(continuation);
    this.owner = scrollState;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return this.owner.scroll(null, null, this);
  }
}

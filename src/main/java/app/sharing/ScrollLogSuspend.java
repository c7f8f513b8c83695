package app.sharing;

import app.support.LazyListHost;

import coroutines.SuspendBlock;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLogger;

import runtime.ResultChecks;
import kotlin.Unit;

/**
 * Coroutine that only logs the current scroll position under the screen's tag; it does not scroll.
 */
public final class ScrollLogSuspend extends SuspendBlock implements Function2 {
   public final LazyListHost listHost;

   public ScrollLogSuspend(LazyListHost listHost, Continuation continuation) {
      super(2, continuation);
      this.listHost = listHost;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ScrollLogSuspend(this.listHost, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body directly with Unit. Nothing in it suspends, so invoke returns Unit itself.
      ScrollLogSuspend task = (ScrollLogSuspend) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      AppLogger.log(this.listHost.scrollState.position(), "Scrollling ", "SharingLinkingExplainerScreen");
      return Unit.INSTANCE;
   }
}

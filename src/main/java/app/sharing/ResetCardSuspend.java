/*
 * Coroutine body that turns off the history tooltip flag in the user's settings, saves the
 * settings through the view model and then dismisses the tooltip. create copies the three captured
 * values into a new instance bound to a continuation, and invoke builds that copy and runs its
 * body directly. The body never suspends, so a single call completes it.
 */
package app.sharing;

import androidx.compose.material3.TooltipState;

import app.prefs.AppPreferences;

import app.auth2.AuthViewModel;

import app.whistle.model.UserPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ResetCardSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppPreferences preferences;
   public final AuthViewModel viewModel;
   public final TooltipState controller;

   public ResetCardSuspend(AppPreferences preferences, AuthViewModel viewModel, TooltipState controller, Continuation continuation) {
      super(2, continuation);
      this.preferences = preferences;
      this.viewModel = viewModel;
      this.controller = controller;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ResetCardSuspend(this.preferences, this.viewModel, this.controller, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The fresh copy runs, not this instance, and Unit is returned whatever invokeSuspend gives
      // back.
      ResetCardSuspend task = (ResetCardSuspend) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before any setting is changed.
      ResultKt.throwOnFailure(result);
      UserPreferences session = this.preferences.getSettings();
      session.setShowTooltipHistory(false);
      // The settings are saved before the tooltip is dismissed.
      this.viewModel.saveUserPrefs(session);
      this.controller.dismiss();
      return Unit.INSTANCE;
   }
}

/*
 * Starts one of two coroutines from a no-argument callback: mode 0 launches ResetCardSuspend and
 * any other mode launches PlaybackStopCoroutine. Both get the same preferences, view model and
 * tooltip state. They are launched in the given scope with EmptyCoroutineContext, so the scope's
 * own context applies, and with CoroutineStart.DEFAULT.
 */
package app.sharing;

import androidx.compose.material3.TooltipState;

import app.prefs.AppPreferences;

import app.auth2.AuthViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCardAction implements Function0 {
   public final int mode;
   public final AppPreferences preferences;
   public final AuthViewModel viewModel;
   public final TooltipState controller;
   public final CoroutineScope scope;

   public LaunchCardAction(CoroutineScope scope, AppPreferences preferences, AuthViewModel viewModel, TooltipState controller, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.preferences = preferences;
      this.viewModel = viewModel;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch (this.mode) {
         case 0:
            ResetCardSuspend reset = new ResetCardSuspend(this.preferences, this.viewModel, this.controller, null);
            // invoke returns right after launching and does not wait for the job to finish.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reset);
            result = Unit.INSTANCE;
            break;
         default:
            PlaybackStopCoroutine stop = new PlaybackStopCoroutine(this.preferences, this.viewModel, this.controller, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stop);
            result = Unit.INSTANCE;
      }

      return result;
   }
}

/*
 * Coroutine body that turns off the template tooltip setting, saves the preferences through the
 * auth view model and dismisses the tooltip. create copies the preferences, view model and tooltip
 * state into a new instance, and invoke runs it once with Unit.
 */
package app.sharing;

import androidx.compose.material3.TooltipState;

import app.auth2.AuthViewModel;
import app.prefs.AppPreferences;
import app.whistle.model.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaybackStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppPreferences session;
    public final AuthViewModel config;
    public final TooltipState sheetState;

    public PlaybackStopCoroutine(AppPreferences appPreferences, AuthViewModel authViewModel, TooltipState sheetState, Continuation continuation) {
        super(2, continuation);
        this.session = appPreferences;
        this.config = authViewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaybackStopCoroutine(this.session, this.config, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        PlaybackStopCoroutine coroutine;
        coroutine = (PlaybackStopCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppPreferences appPreferences = this.session;
        // The object returned here is modified and that same object is passed to saveUserPrefs, so
        // the save carries every other setting it already held.
        UserPreferences sessionValue = appPreferences.getSettings();
        sessionValue.setShowTooltipTemplates(false);
        this.config.saveUserPrefs(sessionValue);
        // Dismissal comes after the save call, so the tooltip closes only once the preference
        // change has been handed off.
        this.sheetState.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body for the second linking step: when shouldLink is true it logs, sets linking and
 * linked to true and starts a DelayedSaveEffect on a new IO scope with the preferences, both view
 * models and the busy state. create copies all seven captured values into a fresh instance, and
 * invoke runs it once with Unit. invokeSuspend returns without suspending and leaves the save to
 * the launched coroutine.
 */
package app.sharing;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.prefs.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SharingLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState linking;
    public final MutableState shouldLink;
    public final MutableState linked;
    public final AuthViewModel config;
    public final MatchViewModel uiState;
    public final AppPreferences session;
    public final MutableState busy;

    public SharingLinkCoroutine(MutableState linking, MutableState shouldLink, MutableState linked, AuthViewModel authViewModel, MatchViewModel matchViewModel, AppPreferences appPreferences, MutableState busy, Continuation continuation) {
        super(2, continuation);
        this.linking = linking;
        this.shouldLink = shouldLink;
        this.linked = linked;
        this.config = authViewModel;
        this.uiState = matchViewModel;
        this.session = appPreferences;
        this.busy = busy;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AppPreferences appPreferences = this.session;
        MutableState mutableState = this.shouldLink;
        AuthViewModel authViewModel = this.config;
        MatchViewModel matchViewModel = this.uiState;
        return new SharingLinkCoroutine(this.linking, mutableState, this.linked, authViewModel, matchViewModel, appPreferences, this.busy, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        SharingLinkCoroutine coroutine;
        coroutine = (SharingLinkCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // shouldLink must hold a non-null Boolean; when it is false nothing changes and no
        // coroutine starts.
        if ((Boolean) this.shouldLink.getValue()) {
            Log.d("SharingLinkingScreen", "Initiating second step to link TV to match from Applink");
            // Both flags are set before the launch, so the UI shows the link state at once, before
            // the save coroutine runs and even if it fails.
            this.linking.setValue(true);
            this.linked.setValue(true);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The lambda builds a new DelayedSaveEffect on each launch and runs it with the
            // launch's continuation, ignoring the scope argument; the scope is created here and is
            // not a child of this coroutine, so cancelling the caller leaves the save running.
            f5.x_2.i(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, (scope, continuation) -> new DelayedSaveEffect(this.session, this.config, this.uiState, this.busy).run((Continuation) continuation), 3);
        }
        return Unit.INSTANCE;
    }
}

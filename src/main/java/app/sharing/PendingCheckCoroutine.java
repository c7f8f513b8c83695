/*
 * Coroutine body that, when the match view model is paused, clears the paused flag and, if its
 * list A holds entries, starts a SendMatchDataCoroutine on a new IO-dispatched scope. create
 * copies the captured view models, context, snackbar host and app scope into a fresh instance, and
 * invoke runs it once with Unit. invokeSuspend returns without suspending; the sending runs in the
 * separately launched coroutine, not in the caller's.
 */
package app.sharing;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PendingCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MatchViewModel uiState;
    public final Context context;
    public final AuthViewModel config;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SnackbarHostState sheetState;

    /**
     * The snackbar host arrives as u42 and is stored in sheetState; create passes it back in the
     * same position, so the argument order must stay aligned with this constructor.
     */
    public PendingCheckCoroutine(AuthViewModel authViewModel, MatchViewModel matchViewModel, Context context, SnackbarHostState u42, kotlinx.coroutines.CoroutineScope scope, Continuation continuation) {
        super(2, continuation);
        this.uiState = matchViewModel;
        this.context = context;
        this.config = authViewModel;
        this.scope = scope;
        this.sheetState = u42;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        MatchViewModel uiState = this.uiState;
        Context resources = this.context;
        return new PendingCheckCoroutine(this.config, uiState, resources, this.sheetState, scope, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        PendingCheckCoroutine coroutine;
        coroutine = (PendingCheckCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MatchViewModel gameTimeUiState = this.uiState;
        // Nothing happens when the model is not paused, so a repeat run acts again only once
        // paused has been set back to true.
        if (gameTimeUiState.isPaused()) {
            // Paused is cleared before the list check, so an empty list still ends the pause but
            // sends nothing.
            gameTimeUiState.setPaused(false);
            if (!gameTimeUiState.getListA().isEmpty()) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // A new scope is built on each run on Dispatchers.IO and is not a child of this
                // coroutine, so cancelling the caller does not cancel the send.
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
                // The app scope is not used here; it is handed on to the send coroutine.
                kotlinx.coroutines.CoroutineScope appScope = this.scope;
                SnackbarHostState u42 = this.sheetState;
                AuthViewModel gameTimeViewModel = this.config;
                MatchViewModel matchViewModel2 = this.uiState;
                Context resources = this.context;
                f5.x_2.i(scope, null, new SendMatchDataCoroutine(gameTimeViewModel, matchViewModel2, resources, u42, appScope), 3);
            }
        }
        return Unit.INSTANCE;
    }
}

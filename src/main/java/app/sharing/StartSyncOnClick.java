/*
 * Click handler that sets startedState to true and then launches a coroutine in the stored scope.
 * Kind 0 launches a StartTimerAction and any other kind a StartTimerCoroutine. Both receive the
 * same loading state, view models and start time, with null as the continuation.
 */
package app.sharing;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import K4.y_2;

import kotlin.jvm.functions.Function0;

public final class StartSyncOnClick implements Function0 {
    public final kotlinx.coroutines.CoroutineScope session;
    public final MutableState startedState;
    public final MutableState loadingState;
    public final AuthViewModel appState;
    public final MatchViewModel matchState;
    public final MutableLongState startTime;
    public final int kind;

    public StartSyncOnClick(kotlinx.coroutines.CoroutineScope scope, MutableState mutableState, MutableState mutableState2, AuthViewModel authViewModel, MatchViewModel matchViewModel, MutableLongState mutableLongState, int i) {
        this.kind = i;
        this.session = scope;
        this.startedState = mutableState;
        this.loadingState = mutableState2;
        this.appState = authViewModel;
        this.matchState = matchViewModel;
        this.startTime = mutableLongState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Set before the coroutine object is even created, so startedState is already true
                // whatever the launched work later does.
                this.startedState.setValue(Boolean.TRUE);
                f5.x_2.i(this.session, null, new StartTimerAction(this.loadingState, this.appState, this.matchState, this.startTime, null), 3);
                return y_2.a;
            default:
                this.startedState.setValue(Boolean.TRUE);
                f5.x_2.i(this.session, null, new StartTimerCoroutine(this.loadingState, this.appState, this.matchState, this.startTime, null), 3);
                return y_2.a;
        }
    }
}

/*
 * Holds the states and view models one action needs and, when invoked, either changes the player
 * count or starts a reload. Kind 0 stamps the current time into target, sets stateHolder to false,
 * raises flag and loading, and then asks the AuthViewModel to set the player count for the given
 * MatchViewModel and index. Kind 1 raises flag and hands a new ReloadOnceCoroutine, built from the
 * loading state, the int state, both view models and index, to a launcher along with the stored
 * CoroutineScope.
 */
package app.ui.account;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * kind is fixed by the constructor. Kind 0 stores a MutableLongState in target and a MutableState
 * in stateHolder; kind 1 stores a CoroutineScope and a MutableIntState. invoke casts to match.
 */
public final class LaunchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState flag;
    public final MutableState loading;
    public final AuthViewModel navigator;
    public final MatchViewModel host;
    public final int index;
    public final Object stateHolder;

    /**
     * In this kind 0 constructor stateHolder is the last parameter, but in the kind 1 constructor
     * it is the fourth.
     */
    public LaunchAction(MutableLongState target, MutableState flag, MutableState loading, AuthViewModel navigator, MatchViewModel host, int index, MutableState stateHolder) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.loading = loading;
        this.navigator = navigator;
        this.host = host;
        this.index = index;
        this.stateHolder = stateHolder;
    }

    public LaunchAction(CoroutineScope target, MutableState flag, MutableState loading, MutableIntState stateHolder, AuthViewModel navigator, MatchViewModel host, int index) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.loading = loading;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.host = host;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Wall-clock milliseconds since the epoch, written into target before any other
                // state, so the time is recorded even if setPlayerCount later throws.
                long currentTimeMillis = System.currentTimeMillis();
                MutableLongState target = (MutableLongState) this.target;
                target.setLongValue(currentTimeMillis);
                Boolean b = Boolean.FALSE;
                ((MutableState) this.stateHolder).setValue(b);
                Boolean b1 = Boolean.TRUE;
                // flag and loading both get the same Boolean.TRUE after stateHolder is set to
                // false, and setPlayerCount runs only after these three writes.
                this.flag.setValue(b1);
                this.loading.setValue(b1);
                MatchViewModel matchViewModel = this.host;
                int index = this.index;
                this.navigator.setPlayerCount(matchViewModel, index);
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, the only other value a constructor can set.
            default: {
                Boolean b = Boolean.TRUE;
                this.flag.setValue(b);
                MatchViewModel matchViewModel = this.host;
                int index = this.index;
                MutableState loadingState = this.loading;
                MutableIntState intStateHolder = (MutableIntState) this.stateHolder;
                AuthViewModel navigator = this.navigator;
                // The last argument is null, and the coroutine receives loading, the int state,
                // both view models and index, but neither target nor flag, so flag is raised only
                // here.
                ReloadOnceCoroutine sessionCoroutine = new ReloadOnceCoroutine(loadingState, intStateHolder, navigator, matchViewModel, index, null);
                // Runs the reload in the given scope
                f5.x_2.i((CoroutineScope) this.target, null, sessionCoroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}

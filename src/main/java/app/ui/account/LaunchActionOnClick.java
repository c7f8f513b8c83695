/*
 * Click handler that sets loadingState to true and then hands a coroutine to x_2.i along with the
 * captured scope. Variant 0 uses ShowAndUpdateCoroutine, and any other value uses
 * ShowAndRefreshCoroutine. Both coroutines receive dataState and the two view models but not
 * loadingState.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import f5.x_2;
import kotlinx.coroutines.CoroutineScope;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActionOnClick implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState dataState;
    public final AuthViewModel viewModel;
    public final MatchViewModel callbacks;

    public LaunchActionOnClick(CoroutineScope scope, MutableState loadingState, MutableState dataState, AuthViewModel viewModel, MatchViewModel callbacks, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.loadingState = loadingState;
        this.dataState = dataState;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                Boolean value = Boolean.TRUE;
                // The flag is set before the coroutine is created, so it is already true when the
                // coroutine starts; nothing in this class sets it back to false.
                loadingState.setValue(value);
                AuthViewModel viewModel = this.viewModel;
                MatchViewModel callbacks = this.callbacks;
                MutableState dataState = this.dataState;
                ShowAndUpdateCoroutine coroutine = new ShowAndUpdateCoroutine(dataState, viewModel, callbacks, null);
                x_2.i(scope, null, coroutine, 3);
                return Unit.INSTANCE;
            default:
                value = Boolean.TRUE;
                loadingState.setValue(value);
                viewModel = this.viewModel;
                callbacks = this.callbacks;
                dataState = this.dataState;
                // Same steps as variant 0, with the refresh coroutine in place of the update one.
                ShowAndRefreshCoroutine coroutine2 = new ShowAndRefreshCoroutine(dataState, viewModel, callbacks, null);
                x_2.i(scope, null, coroutine2, 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Suspend-lambda body that checks the view model's signed-in flag. If the flag is set, it clears
 * it and hands a new UpdateDownloadedSnackbarAction, built from the snackbar host, the context and
 * the view model, to x_2.i with the captured scope. g() copies the four captured values onto a new
 * continuation, and invoke() runs j() on that copy.
 */
package nl.lanlano.whistle;

import app.auth2.MatchViewModel;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import K4.a_2;
import K4.y_2;

import Q4.g_2;

import f5.x_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FirstFlagGatedLauncher extends g_2 implements Function2<Object, Object, Object> {
    public final MatchViewModel viewModel;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public FirstFlagGatedLauncher(MatchViewModel viewModel, CoroutineScope scope, SnackbarHostState snackbarHostState, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Continuation g(Object value, Continuation continuation) {
        return new FirstFlagGatedLauncher(this.viewModel, this.scope, this.snackbarHostState, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstFlagGatedLauncher) this.g((CoroutineScope) scope, (Continuation) continuation)).j(y_2.a);
    }

    @Override
    public final Object j(Object result) {
        a_2.e(result);
        MatchViewModel viewModel = this.viewModel;
        // The flag is cleared before the action is created, so a later run of this body finds it
        // false and creates no second action.
        if (viewModel.isSignedIn()) {
            viewModel.setSignedIn(false);
            CoroutineScope scope = this.scope;
            Context context = this.context;
            SnackbarHostState snackbarHostState = this.snackbarHostState;
            x_2.i(scope, null, new UpdateDownloadedSnackbarAction(snackbarHostState, context, viewModel), 3);
        }

        // Returns y_2.a whether or not the flag was set.
        return y_2.a;
    }
}

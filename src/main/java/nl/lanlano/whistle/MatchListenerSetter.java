/*
 * Suspend-lambda body that installs one MatchEventHandler on both the view model and its match
 * state. It then calls shareMatch with the AuthViewModel held in startRoute and the tag AppStart,
 * after logging under the MatchListener tag. g() copies the three captured values onto a new
 * continuation, and invoke() runs j() on that copy.
 */
package nl.lanlano.whistle;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.match.listener.MatchEventHandler;

import android.util.Log;

import K4.a_2;
import K4.y_2;

import Q4.g_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MatchListenerSetter extends g_2 implements Function2<Object, Object, Object> {
    public final MatchViewModel viewModel;
    public final MatchEventHandler listener;
    public final AuthViewModel startRoute;

    public MatchListenerSetter(MatchViewModel viewModel, MatchEventHandler listener, AuthViewModel startRoute, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.listener = listener;
        this.startRoute = startRoute;
    }

    @Override
    public final Continuation g(Object value, Continuation continuation) {
        return new MatchListenerSetter(this.viewModel, this.listener, this.startRoute, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MatchListenerSetter) this.g((CoroutineScope) scope, (Continuation) continuation)).j(y_2.a);
    }

    @Override
    public final Object j(Object result) {
        a_2.e(result);
        Log.d("MatchListener", "Settting listener");
        MatchViewModel viewModel = this.viewModel;
        MatchEventHandler listener = this.listener;
        viewModel.setMatchListener(listener);
        // The same handler instance goes first to the view model and then to the object from
        // getMatchState(), and both are set before shareMatch runs.
        viewModel.getMatchState().setMatchListener(listener);
        viewModel.shareMatch(this.startRoute, "AppStart");
        return y_2.a;
    }
}

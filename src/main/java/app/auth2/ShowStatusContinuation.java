/*
 * Coroutine body that resets the view model's timeouts and then publishes the StatusResponse held
 * in $statusHolder as the new UI state. invoke copies the lambda through g and runs the copy's j
 * once with Unit. j contains no suspension point, so it finishes in a single step.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.data.preferences.ApiSuccess;
import app.data.preferences.AppDataAccessor;
import app.whistle.model.WhistleApiResults;

import nl.lanlano.whistle.data.responses.StatusResponse;

public final class ShowStatusContinuation extends Q4.g_2 implements Function2<Object, Object, Object> {
    public final ApiSuccess $statusHolder;
    public final AuthViewModel this$0;

    public ShowStatusContinuation(ApiSuccess statusHolder, AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);

        this.this$0 = authViewModel;
        this.$statusHolder = statusHolder;
    }
    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        AuthViewModel authViewModel = this.this$0;
        return new ShowStatusContinuation($statusHolder, authViewModel, continuation);
    }
    @Override
    public final Object invoke(Object value, Object obj) {
        ShowStatusContinuation showStatusContinuation = (ShowStatusContinuation)g((CoroutineScope)value, (Continuation)obj);
        kotlin.Unit unit = K4.y_2.a;
        showStatusContinuation.j(unit);
        return unit;
    }
    @Override
    public final Object j(Object obj) {
        // This call runs on the incoming value before any other work.
        K4.a_2.e(obj);
        AuthViewModel authViewModel = this.this$0;
        authViewModel.resetTimeouts(false);
        // A non-StatusResponse payload throws ClassCastException here, after timeouts were reset
        // but before the UI state changes.
        WhistleApiResults uiState = new WhistleApiResults(1, (StatusResponse) $statusHolder.getData(), null, null, false, null, null);
        AppDataAccessor uiStateHolder = authViewModel.getAppDataRepository();
        uiStateHolder.getAppData().uiState.setValue(uiState);
        return K4.y_2.a;
    }
}

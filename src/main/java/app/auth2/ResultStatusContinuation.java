/*
 * Coroutine body that runs after an auth request and publishes its status response as the new UI
 * state. invoke makes a fresh copy bound to the given continuation through g and runs that copy's
 * j once with Unit. j calls K4.a_2.e on the incoming value and reads the result code. It then
 * resets timeouts and writes a WhistleApiResults to the repository's uiState.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.data.preferences.ApiSuccess;
import app.data.preferences.AppDataAccessor;
import app.whistle.model.WhistleApiResults;

import nl.lanlano.whistle.data.responses.StatusResponse;

public final class ResultStatusContinuation extends Q4.g_2 implements Function2<Object, Object, Object> {
    /**
     * Captured by the constructor and carried into each copy made by g.
     */
    public final ApiSuccess $statusHolder;
    public final AuthViewModel this$0;

    public ResultStatusContinuation(ApiSuccess statusHolder, AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);

        this.$statusHolder = statusHolder;
        this.this$0 = authViewModel;
    }
    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new ResultStatusContinuation(this.$statusHolder, this.this$0, continuation);
    }
    @Override
    public final Object invoke(Object value, Object obj) {
        // The cast throws if value is not a CoroutineScope.
        ResultStatusContinuation resultStatusContinuation = (ResultStatusContinuation)g((CoroutineScope)value, (Continuation)obj);
        kotlin.Unit unit = K4.y_2.a;
        resultStatusContinuation.j(unit);
        return unit;
    }
    @Override
    public final Object j(Object obj) {
        K4.a_2.e(obj);
        // Throws ClassCastException if the held data is not a StatusResponse.
        String result = ((StatusResponse) this.$statusHolder.getData()).getResult();
        // Every result code leads to the same status update below
        if (result != null) {
            switch (result) {
                case "0":
                case "1":
                case "-1":
                case "-2":
                case "-3":
                case "-4":
                default:
            }
        }
        AuthViewModel authViewModel = this.this$0;
        // Timeouts are reset on the same view model whose repository receives the state below.
        authViewModel.resetTimeouts(false);
        // Only the second argument carries data; the remaining five are null or false.
        WhistleApiResults uiState = new WhistleApiResults(1, (StatusResponse) $statusHolder.getData(), null, null, false, null, null);
        AppDataAccessor uiStateHolder = authViewModel.getAppDataRepository();
        // Overwrites whatever UI state was set before.
        uiStateHolder.getAppData().uiState.setValue(uiState);
        return K4.y_2.a;
    }
}

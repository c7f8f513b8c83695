/*
 * Coroutine body used as a fallback path. It resets timeouts on the AuthViewModel and stores a
 * WhistleApiResults built from the held StatusResponse in the repository's uiState. invoke creates
 * a copy through g with the supplied continuation and runs the copy's j with Unit. The publishing
 * steps in j match those of the other status continuations in this package.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.data.preferences.ApiSuccess;
import app.data.preferences.AppDataAccessor;
import app.whistle.model.WhistleApiResults;

import nl.lanlano.whistle.data.responses.StatusResponse;

public final class ShowStatusFallbackContinuation extends Q4.g_2 implements Function2<Object, Object, Object> {
    public final ApiSuccess $statusHolder;
    public final AuthViewModel this$0;

    public ShowStatusFallbackContinuation(ApiSuccess statusHolder, AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);

        this.this$0 = authViewModel;
        this.$statusHolder = statusHolder;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        AuthViewModel authViewModel = this.this$0;
        return new ShowStatusFallbackContinuation($statusHolder, authViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // Both casts throw ClassCastException on arguments of the wrong type.
        ShowStatusFallbackContinuation showStatusFallbackContinuation = (ShowStatusFallbackContinuation)g((CoroutineScope)value, (Continuation)obj);
        kotlin.Unit unit = K4.y_2.a;
        showStatusFallbackContinuation.j(unit);
        return unit;
    }
    @Override
    public final Object j(Object obj) {
        K4.a_2.e(obj);

        AuthViewModel authViewModel = this.this$0;
        // This happens first, so timeouts are reset even if the cast on the next line fails.
        authViewModel.resetTimeouts(false);
        WhistleApiResults uiState = new WhistleApiResults(1, (StatusResponse) $statusHolder.getData(), null, null, false, null, null);
        AppDataAccessor uiStateHolder = authViewModel.getAppDataRepository();
        // Replaces the previous UI state value.
        uiStateHolder.getAppData().uiState.setValue(uiState);
        return K4.y_2.a;
    }
}

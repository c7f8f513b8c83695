/*
 * A coroutine body that reads two shared Compose states and passes the stored CardTypeDraft to the
 * handler only when the loading flag is false. invoke first builds a fresh instance through g,
 * with the same three captured values and the given continuation, and then runs j on it, so each
 * launch works on its own instance.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.card.CardTypeDraft;
import K4.a_2;
import K4.y_2;
import Q4.g_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Forwards the pending result to the handler once loading has finished.
 */
public final class ResultEffectLambda extends g_2 implements Function2<Object, Object, Object> {

    public final UiEventHandler onResult;
    public final MutableState isLoading;
    public final MutableState pendingResult;

    public ResultEffectLambda(UiEventHandler handler, MutableState loadingState, MutableState resultState,
                       Continuation completion) {
        super(2, completion);
        this.onResult = handler;
        this.isLoading = loadingState;
        this.pendingResult = resultState;
    }

    @Override
    public final Object j(Object result) {
        a_2.e(result);
        // A null loading value throws NullPointerException on unboxing. While loading is true,
        // nothing is sent in this run, and j does not wait for the flag to change.
        if (!((Boolean) this.isLoading.getValue()).booleanValue()) {
            // The cast accepts null, so an empty pending result reaches the handler as null.
            CardTypeDraft returnedDraft = (CardTypeDraft) this.pendingResult.getValue();
            this.onResult.invoke(returnedDraft);
        }
        return y_2.a;
    }

    @Override
    public final Continuation g(Object obj, Continuation completion) {
        return new ResultEffectLambda(this.onResult, this.isLoading, this.pendingResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResultEffectLambda) g((CoroutineScope) scope, (Continuation) continuation)).j(y_2.a);
    }
}

/*
 * Holds the saved locals and resume point for SignInScreenKt.retrieveCredential between
 * suspensions. The Context, the String and the five state holders are kept in fields while the
 * function is suspended. When resumed, the continuation records the result and calls the function
 * again.
 */
package app.ui.account;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context L$0;
    public String L$1;
    public MutableState L$2;
    public MutableState L$3;
    public MutableState L$4;
    public MutableState L$5;
    public MutableState L$6;
    public Object result;
    public int label;

    public StateMachineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption through this continuation.
        this.label |= Integer.MIN_VALUE;
        // Every argument is null, so on re-entry retrieveCredential must take its values from the
        // saved fields of this continuation, with its flagged label choosing where to resume.
        return SignInScreenKt.retrieveCredential(null, null, null, null, null, null, null, null, null, this);
    }
}

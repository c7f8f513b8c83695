/*
 * Suspend lambda that passes a checked code on to a five-argument callback, with the fixed tag
 * "regularcode" in the first slot. invoke builds a fresh instance through create, which copies
 * every captured value. invokeSuspend then logs a debug line, sets the shared checkedState to TRUE
 * and calls onResult.
 */
package app.sharing;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class RegularCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function5 onResult;

    public final String code;

    public final String userName;

    public final String password;

    public final String serverUrl;

    public final MutableState checkedState;

    public RegularCodeCoroutine(Function5 onResult, String code, String userName, String password, String serverUrl, MutableState checkedState, Continuation $completion) {
        super(2, $completion);
        this.onResult = onResult;
        this.code = code;
        this.userName = userName;
        this.password = password;
        this.serverUrl = serverUrl;
        this.checkedState = checkedState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new RegularCodeCoroutine(this.onResult, this.code, this.userName, this.password, this.serverUrl, this.checkedState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegularCodeCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Log.d("CameraScreen", "QRCode checked ok, but not link for account! TV Code regularcode Dispatch Main");
        // The flag is set before the callback runs, so code reached from onResult already sees the
        // check as done.
        checkedState.setValue(Boolean.TRUE);
        // The slot order is tag, code, user name, password, server URL. Unlike the TV link
        // coroutines, no device id is passed, and the code sits in the second slot instead of the
        // first.
        this.onResult.invoke("regularcode", this.code, this.userName, this.password, this.serverUrl);
        return Unit.INSTANCE;
    }
}

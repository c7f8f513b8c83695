/*
 * Suspend lambda that reports a checked link code, with credentials and a device id, through a
 * five-argument callback. invokeSuspend logs the code and sets the shared checkedState to TRUE. It
 * then calls onResult with the code, user name, password, server URL and device id, in that order.
 * Because the state is set first, the callback runs after the check is already marked done.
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

public final class TvLinkAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;

    public final Function5 onResult;

    public final String userName;

    public final String password;

    public final String serverUrl;

    public final String deviceId;

    public final MutableState checkedState;

    public TvLinkAccountCoroutine(String code, Function5 onResult, String userName, String password, String serverUrl, String deviceId, MutableState checkedState, Continuation $completion) {
        super(2, $completion);
        this.code = code;
        this.onResult = onResult;
        this.userName = userName;
        this.password = password;
        this.serverUrl = serverUrl;
        this.deviceId = deviceId;
        this.checkedState = checkedState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // This copies every captured value into a fresh instance bound to $completion. The value
        // argument is ignored, so the start argument never reaches the callback.
        return new TvLinkAccountCoroutine(this.code, this.onResult, this.userName, this.password, this.serverUrl, this.deviceId, this.checkedState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TvLinkAccountCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Log.d("CameraScreen", "QRCode checked ok! tvLinkToAccountCheck Code " + code + " Dispatch Main");
        checkedState.setValue(Boolean.TRUE);
        // These locals only copy fields, so the callback gets exactly the constructor's values.
        // The code goes in the first slot, whereas RegularCodeCoroutine puts a fixed tag there.
        Function5 callback = this.onResult;
        String linkCode = this.code;
        String name = this.userName;
        String userPassword = this.password;
        String url = this.serverUrl;
        callback.invoke(linkCode, name, userPassword, url, this.deviceId);
        return Unit.INSTANCE;
    }
}

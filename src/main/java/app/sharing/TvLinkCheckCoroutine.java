/*
 * Suspend lambda that marks a scanned link code as checked and hands it on, with credentials and a
 * device id, to a five-argument callback. invokeSuspend logs the code, sets the shared
 * checkedState to TRUE and then calls onResult with the code, user name, password, server URL and
 * device id. Its flow matches TvLinkAccountCoroutine; only the log text differs.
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

public final class TvLinkCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;

    public final Function5 onResult;

    public final String userName;

    public final String password;

    public final String serverUrl;

    public final String deviceId;

    public final MutableState checkedState;

    public TvLinkCheckCoroutine(String code, Function5 onResult, String userName, String password, String serverUrl, String deviceId, MutableState checkedState, Continuation $completion) {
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
        // The new instance carries the same seven captured values and the new continuation. The
        // value argument is dropped.
        return new TvLinkCheckCoroutine(this.code, this.onResult, this.userName, this.password, this.serverUrl, this.deviceId, this.checkedState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TvLinkCheckCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Log.d("CameraScreen", "QRCode checked ok! TVLinkCheck Code " + code + " Dispatch Main");
        // The flag is updated before the callback, so anything onResult triggers already sees
        // checkedState as TRUE.
        checkedState.setValue(Boolean.TRUE);
        Function5 callback = this.onResult;
        String linkCode = this.code;
        String name = this.userName;
        String userPassword = this.password;
        String url = this.serverUrl;
        // The argument order is code, user name, password, server URL, device id. The code takes
        // the first slot, and the device id comes last.
        callback.invoke(linkCode, name, userPassword, url, this.deviceId);
        return Unit.INSTANCE;
    }
}

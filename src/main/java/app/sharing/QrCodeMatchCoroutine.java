/*
 * Coroutine body run after a QR code check succeeds: it logs the match code, sets the matched flag
 * and passes the code and four related strings to the onMatch callback. create copies all captured
 * values into a fresh instance, and invoke runs it once with Unit, so the callback fires
 * synchronously on whatever dispatcher the caller launched on.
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

import kotlinx.coroutines.CoroutineScope;

public final class QrCodeMatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String matchCode;
    public final Function5 onMatch;
    public final String dispatchId;
    public final String cameraId;
    public final String mode;
    public final String source;
    public final MutableState matchedState;

    public QrCodeMatchCoroutine(String matchCode, Function5 onMatch, String dispatchId, String cameraId, String mode, String source, MutableState matchedState, Continuation continuation) {
        super(2, continuation);
        this.matchCode = matchCode;
        this.onMatch = onMatch;
        this.dispatchId = dispatchId;
        this.cameraId = cameraId;
        this.mode = mode;
        this.source = source;
        this.matchedState = matchedState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String source = this.source;
        String matchCode = this.matchCode;
        String dispatchId = this.dispatchId;
        String cameraId = this.cameraId;
        String mode = this.mode;
        return new QrCodeMatchCoroutine(matchCode, this.onMatch, dispatchId, cameraId, mode, source, this.matchedState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        QrCodeMatchCoroutine coroutine;
        coroutine = (QrCodeMatchCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String matchCode = this.matchCode;
        Log.d("CameraScreen", "QRCode checked ok! Matchcode " + matchCode + " Dispatch Main");
        // The flag is set before the callback, so anything observing it sees the match even if the
        // callback throws.
        this.matchedState.setValue(true);
        String mode = this.mode;
        String source = this.source;
        String dispatchId = this.dispatchId;
        String cameraId = this.cameraId;
        // The callback receives matchCode, dispatchId, cameraId, mode and source in that order;
        // all five are Strings, so reordering them here would swap values without any compile
        // error.
        this.onMatch.invoke(matchCode, dispatchId, cameraId, mode, source);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend-lambda body that turns a failed TV-code link into visible error state. It sets loading
 * to false through MatchStorageUtils, then takes the text that K_2.i returns for the
 * generic_applink_linktv_failed_incorrect_tvcode string resource and the context, stores it as the
 * error message, and finally sets the error flag. g() copies the context and the three state
 * holders onto a new continuation, and invoke() runs j() on that copy.
 */
package nl.lanlano.whistle;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.K_2;
import app.common.MatchStorageUtils;

import K4.a_2;
import K4.y_2;

import Q4.g_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LinkTvCodeErrorHandler extends g_2 implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState errorVisible;
    public final MutableState loading;
    public final MutableState errorMessage;

    public LinkTvCodeErrorHandler(Context context, MutableState errorVisible, MutableState loading, MutableState errorMessage, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.errorVisible = errorVisible;
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Continuation g(Object value, Continuation continuation) {
        return new LinkTvCodeErrorHandler(this.context, this.errorVisible, this.loading, this.errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LinkTvCodeErrorHandler) this.g((CoroutineScope) scope, (Continuation) continuation)).j(y_2.a);
    }

    @Override
    public final Object j(Object result) {
        a_2.e(result);
        MatchStorageUtils.INSTANCE.setBooleanState(this.loading, false);
        String message = K_2.i(R.string.generic_applink_linktv_failed_incorrect_tvcode, this.context, "getString(...)");
        this.errorMessage.setValue(message);
        // The error flag is set only after loading is off and the message is stored, in that
        // order.
        this.errorVisible.setValue(true);
        return y_2.a;
    }
}

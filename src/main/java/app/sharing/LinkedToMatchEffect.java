/*
 * Suspend block that logs AppPreferences.isLinked() and then stores its inverse in linkedState.
 * invoke creates a fresh instance via g with the supplied continuation and calls j directly. No
 * step in j suspends, so the whole body runs in that one call.
 */
package app.sharing;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.prefs.AppPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Q4.g_2;
import K4.y_2;
import K4.a_2;

public final class LinkedToMatchEffect extends g_2 implements Function2<Object, Object, Object> {
    public final AppPreferences appData;
    public final MutableState linkedState;

    public LinkedToMatchEffect(AppPreferences appPreferences, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.appData = appPreferences;
        this.linkedState = mutableState;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new LinkedToMatchEffect(this.appData, this.linkedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkedToMatchEffect linkedToMatchEffect = (LinkedToMatchEffect) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        linkedToMatchEffect.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        AppPreferences appData = this.appData;
        Log.d("SharingLinkingScreen", "LaunchedEffect appData.sharingLinkingMatch.linkedToMatch " + appData.isLinked());
        // The state holds the negation. With isLinked() true, linkedState becomes false; with
        // false, it becomes true. isLinked() is called separately for the log line and here, so
        // each reads it at its own moment.
        this.linkedState.setValue(Boolean.valueOf(!appData.isLinked()));
        return y_2.a;
    }
}

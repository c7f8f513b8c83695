/*
 * Suspend block that reads getSharingMatch() from the current session value of AppPreferences,
 * logs it and copies it into two Compose states. sharingMatchState gets the negation and
 * sharingMatchValue gets the value itself. invoke makes a fresh copy through g and runs j at once,
 * so both states are set in one pass.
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

public final class SharingMatchEffect extends g_2 implements Function2<Object, Object, Object> {
    public final AppPreferences appData;
    public final MutableState sharingMatchState;
    public final MutableState sharingMatchValue;

    public SharingMatchEffect(AppPreferences appPreferences, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.appData = appPreferences;
        this.sharingMatchState = mutableState;
        this.sharingMatchValue = mutableState2;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        return new SharingMatchEffect(this.appData, this.sharingMatchState, this.sharingMatchValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SharingMatchEffect sharingMatchEffect = (SharingMatchEffect) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        sharingMatchEffect.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        AppPreferences appData = this.appData;
        Log.d("SharingLinkingScreen", "LaunchedEffect appData.sharingLinkingMatch.sharingMatch " + appData.getSession().getValue().getSharingMatch());
        // Example: with getSharingMatch() true, sharingMatchState becomes false and
        // sharingMatchValue true; with false, the reverse. Each line calls getSession().getValue()
        // again, so each state comes from its own read.
        this.sharingMatchState.setValue(Boolean.valueOf(!appData.getSession().getValue().getSharingMatch()));
        this.sharingMatchValue.setValue(Boolean.valueOf(appData.getSession().getValue().getSharingMatch()));
        return y_2.a;
    }
}

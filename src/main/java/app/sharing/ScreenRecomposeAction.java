/*
 * Captures the arguments of one HistoryScreens.HistoryList call and repeats it on each invoke with
 * the Composer passed in. Several constructor parameter names do not match the fields they fill.
 * content goes to appData, onNoTouch to firstState, onToBottom to item, item to fourthState and id
 * to onNoRequestCode. invoke ignores its int argument and passes changedFlags with 1 ORed in
 * through Z.e.R, followed by a plain 0.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.prefs.AppPreferences;

import K4.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeAction implements Function2 {
    public final AuthViewModel appState;
    public final AppPreferences appData;
    public final int changedFlags;
    public final MutableState firstState;
    public final MutableState fourthState;
    public final androidx.compose.foundation.lazy.LazyListState host;
    public final MutableState item;
    public final MatchViewModel viewModel;
    public final androidx.compose.runtime.snapshots.SnapshotStateList modifier;
    public final String text;
    public final MutableState onDismiss;
    public final Function1 onNoRequestCode;

    public ScreenRecomposeAction(androidx.compose.foundation.lazy.LazyListState host, AuthViewModel appState, MatchViewModel viewModel, androidx.compose.runtime.snapshots.SnapshotStateList modifier, String text, AppPreferences content, MutableState onNoTouch, MutableState onToBottom, MutableState onDismiss, MutableState item, Function1 id, int changedFlags) {
        this.host = host;
        this.appState = appState;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.text = text;
        this.appData = content;
        this.firstState = onNoTouch;
        this.item = onToBottom;
        this.onDismiss = onDismiss;
        this.fourthState = item;
        this.onNoRequestCode = id;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = Z.e.R(this.changedFlags | 1);
        // Fields are passed in the same order the constructor received its arguments. HistoryList
        // therefore sees them positionally as the caller gave them, whatever the field names say.
        HistoryScreens.HistoryList(this.host, this.appState, this.viewModel, this.modifier, this.text, this.appData, this.firstState, this.item, this.onDismiss, this.fourthState, this.onNoRequestCode, composer2, updateChangedFlags, 0);
        return y_2.a;
    }
}

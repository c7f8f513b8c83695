/*
 * Holds the arguments of one CardTypeScreens.CardTypeList call and replays that call each time
 * invoke receives a Composer. Constructor parameters, fields and call arguments all follow the
 * same order. Two booleans, enabled and visible, sit on either side of label, so the compiler will
 * not catch them being swapped at a call site. invoke discards its int argument and passes the
 * stored flags, with 1 ORed in, through Z.e.R. Unlike the other recompose wrappers here, it also
 * passes 0 through Z.e.R for the last argument instead of a plain 0.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.auth2.AuthViewModel;
import app.card.Match2;
import app.card.CardTypeDraft;
import app.match.ui.ShareTemplateActions;

import K4.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeSettings implements Function2 {
    public final AuthViewModel appState;
    public final Match2 match;
    public final androidx.compose.runtime.snapshots.SnapshotStateList modifier;
    public final CardTypeDraft cardType;
    public final boolean enabled;
    public final String label;
    public final boolean visible;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final ShareTemplateActions actions;
    public final UiEventHandler eventHandler;
    public final int changedFlags;

    public ComposableRecomposeSettings(AuthViewModel authViewModel, Match2 match, androidx.compose.runtime.snapshots.SnapshotStateList modifier, CardTypeDraft cardTypeDraft, boolean enabled, String label, boolean visible, Function1 onChange, Function0 onDismiss, ShareTemplateActions actions, UiEventHandler uiEventHandler, int i) {
        this.appState = authViewModel;
        this.match = match;
        this.modifier = modifier;
        this.cardType = cardTypeDraft;
        this.enabled = enabled;
        this.label = label;
        this.visible = visible;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.actions = actions;
        this.eventHandler = uiEventHandler;
        // Kept exactly as given. Because the bit is added only to the local copy in invoke,
        // repeated invokes always send the same flags.
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = Z.e.R(this.changedFlags | 1);
        CardTypeScreens.CardTypeList(this.appState, this.match, this.modifier, this.cardType, this.enabled, this.label, this.visible, this.onChange, this.onDismiss, this.actions, this.eventHandler, composer2, updateChangedFlags, Z.e.R(0));
        return y_2.a;
    }
}

/*
 * Captures the ten inputs of one PeriodEditSheet call, among them its change and dismiss
 * callbacks, template actions and handler, so Compose can invoke that sheet again on recomposition
 * with the same arguments. invoke casts its first argument to the Composer and computes the change
 * mask from the stored flags.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.card.Match2;
import app.card.SessionState;
import app.match.ui.ShareTemplateActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateComposable implements Function2 {
    public final Match2 screenState;
    public final SessionState linkState;
    public final boolean enabled;
    public final int mode;
    public final boolean active;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final ShareTemplateActions content;
    public final DeleteItemHandler2 colors;
    public final int changedFlags;

    public ScreenStateComposable(Match2 match2, SessionState sessionState, boolean enabled, int mode, boolean active, Function1 onChange, Function0 onDismiss, ShareTemplateActions shareTemplateActions, DeleteItemHandler2 deleteItemHandler2, int changedFlags) {
        this.screenState = match2;
        this.linkState = sessionState;
        this.enabled = enabled;
        this.mode = mode;
        this.active = active;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.content = shareTemplateActions;
        this.colors = deleteItemHandler2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, stored flags 0 become 1 before Z.e.R, so the value fed to it always has its
        // lowest bit set.
        int changed = Z.e.R(this.changedFlags | 1);
        SessionState linkState = this.linkState;
        ShareTemplateActions shareTemplateActions = this.content;
        DeleteItemHandler2 deleteItemHandler2 = this.colors;
        // The arguments follow the order in which the constructor stored them, with the composer
        // and mask added at the end.
        PeriodEditorKt.PeriodEditSheet(this.screenState, linkState, this.enabled, this.mode, this.active, this.onChange, this.onDismiss, shareTemplateActions, deleteItemHandler2, composer, changed);
        return Unit.INSTANCE;
    }
}

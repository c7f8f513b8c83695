/*
 * Replays one CardTypeScreens.CardTypeSummary call using the AuthViewModel, Match2, CardTypeDraft,
 * selected flag and click callback captured at construction. invoke takes the Composer from its
 * first argument and ignores the second. It passes the stored flags with bit 1 ORed in, run
 * through Z.e.R. This call ends there, with no extra trailing int of the kind the EditableItemRow
 * and CardTypeList wrappers pass.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.auth2.AuthViewModel;
import app.card.Match2;
import app.card.CardTypeDraft;

import K4.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeToggle implements Function2 {
    public final AuthViewModel appState;
    public final Match2 match;
    public final CardTypeDraft cardType;
    public final boolean selected;
    public final Function1 onClick;
    public final int changedFlags;

    public ComposableRecomposeToggle(AuthViewModel appState, Match2 match, CardTypeDraft cardType, boolean selected, Function1 onClick, int changedFlags) {
        this.appState = appState;
        this.match = match;
        this.cardType = cardType;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = Z.e.R(this.changedFlags | 1);
        CardTypeScreens.CardTypeSummary(this.appState, this.match, this.cardType, this.selected, this.onClick, composer2, updateChangedFlags);
        return y_2.a;
    }
}

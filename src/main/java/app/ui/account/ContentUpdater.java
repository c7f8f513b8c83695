/*
 * Re-invokes AccountClubScreen.ClubDetails with the arguments captured at construction, adding
 * only the Composer given to invoke.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;

import app.auth2.AuthViewModel;
import app.card.MatchDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdater implements Function2 {
    public final AuthViewModel viewModel;
    public final boolean enabled;
    public final boolean readOnly;
    public final MatchDetails item;
    public final boolean checked;
    public final Function1 onChange;
    /**
     * Its lowest bit is set before each call; for example, 6 becomes 7 and is then passed through
     * Z.e.R.
     */
    public final int flags;
    /**
     * Passed to ClubDetails unchanged on every call.
     */
    public final int changedFlags;

    public ContentUpdater(AuthViewModel authViewModel, boolean enabled, boolean readOnly, MatchDetails matchDetails, boolean checked, Function1 function1, int i, int i2) {
        this.viewModel = authViewModel;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.item = matchDetails;
        this.checked = checked;
        this.onChange = function1;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = Z.e.R(this.flags | 1);
        Function1 function1 = this.onChange;
        int i = this.changedFlags;
        AccountClubScreen.ClubDetails(this.viewModel, this.enabled, this.readOnly, this.item, this.checked, function1, composer, updatedFlags, i);
        return K4.y_2.a;
    }
}

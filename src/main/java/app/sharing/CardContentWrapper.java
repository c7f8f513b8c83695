/*
 * Replays a call to MatchContentKt.ShareCard. The constructor captures all sixteen arguments plus
 * the caller's changed flags, and each invoke passes them back in the same order with the Composer
 * it receives. The second invoke argument is only checked to be an Integer; its value is not used,
 * and the flags come from the stored changed value instead.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.prefs.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class CardContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean flag;
    public final AuthViewModel authViewModel;
    public final MatchViewModel matchViewModel;
    public final AppPreferences preferences;
    public final long value;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final int number;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final Function5 callback;
    /**
     * Flags recorded when this wrapper was built, not the per-invocation value that invoke
     * receives.
     */
    public final int changed;

    /**
     * Parameter order mirrors ShareCard's argument order, with number between fourthState and
     * fifthState. The Composer is the only argument supplied later.
     */
    public CardContentWrapper(Modifier modifier, boolean flag, AuthViewModel authViewModel, MatchViewModel matchViewModel, AppPreferences preferences,
                              long value, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState,
                              int number, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, Function5 callback, int changed) {
        this.modifier = modifier;
        this.flag = flag;
        this.authViewModel = authViewModel;
        this.matchViewModel = matchViewModel;
        this.preferences = preferences;
        this.value = value;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.number = number;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit before handing off to Z.e.R: a stored changed of 4 becomes 5, and 5
        // stays 5.
        int updatedChangedFlags = Z.e.R(this.changed | 1);
        AppPreferences appPreferences = this.preferences;
        MutableState mutableState = this.eighthState;
        Function5 function5 = this.callback;
        // Fields are forwarded as stored, so every invoke shows ShareCard the same references.
        // Only the contents of the state objects can differ between calls.
        MatchContentKt.ShareCard(this.modifier, this.flag, this.authViewModel, this.matchViewModel, appPreferences, this.value, this.firstState, this.secondState, this.thirdState, this.fourthState, this.number, this.fifthState, this.sixthState, this.seventhState, mutableState, function5, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Function called with a Composer that replays one of five composables, picked by kind, from three
 * untyped captured arguments and saved change flags. Kinds 0 and 1 call the MatchDialogs warning
 * and match-code dialogs with a Boolean state, a string and a callback. Kinds 2 and 3 call
 * MatchScreenKt sheets with an AuthViewModel, a MatchViewModel and a snackbar host state or an
 * action, and every other kind calls MatchScreenKt.ClubSelectionSheet.
 */
package app.match.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.card.MatchDetails;

import app.sharing.MatchScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    public final int kind;
    /**
     * What first, second and third hold depends on kind; they are cast only in invoke, so a wrong
     * pairing throws ClassCastException when the function runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedBits;

    /**
     * Constructor order is first, second, third, then the change flags and lastly the kind.
     */
    public SwitchComposable(Object first, Object second, Object third, int bits, int kindId) {
        this.kind = kindId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        int mask;
        switch (kind) {
            case 0: ((Number) changed).intValue();
                // Every branch sets the lowest bit of changedBits before updateChangedFlags, for
                // example 4 becomes 5.
                mask = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Function0<Unit> onConfirm = (Function0<Unit>) third;
                MatchDialogs.showWarningDialog(
                        (MutableState<Boolean>) first,
                        (String) second,
                        onConfirm, it, mask);
                return Unit.INSTANCE;
            case 1: ((Number) changed).intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Function1<String, Unit> onSubmit = (Function1<String, Unit>) third;
                MatchDialogs.showMatchcodeDialog(
                        (MutableState<Boolean>) first,
                        (String) second,
                        onSubmit, it, mask);
                return Unit.INSTANCE;
            case 2: ((Number) changed).intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // For kind 2, third is a SnackbarHostState and second a MatchViewModel, while
                // first is the AuthViewModel.
                SnackbarHostState sheetState = (SnackbarHostState) third;
                MatchViewModel matchViewModel = (MatchViewModel) second;
                MatchScreenKt.TemplateSelectionRow(
                        (AuthViewModel) first,
                        matchViewModel, sheetState, it, mask);
                return Unit.INSTANCE;
            case 3: ((Number) changed).intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Function0<Unit> onAction = (Function0<Unit>) third;
                MatchViewModel actionsViewModel = (MatchViewModel) second;
                MatchScreenKt.MatchActionsSheet(
                        (AuthViewModel) first,
                        actionsViewModel, onAction, it, mask);
                return Unit.INSTANCE;
            // Any kind outside 0 to 3 lands here, where second must be a MatchDetails rather than
            // a view model.
            default: ((Number) changed).intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Function0<Unit> onClose = (Function0<Unit>) third;
                MatchScreenKt.ClubSelectionSheet(
                        (AuthViewModel) first,
                        (MatchDetails) second,
                        onClose,
                        it, mask);
                return Unit.INSTANCE;
        }
    }

}

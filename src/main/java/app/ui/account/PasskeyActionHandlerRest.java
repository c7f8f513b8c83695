/*
 * A no-argument action whose behaviour depends on which constructor built it. Every variant first
 * sets flagState to true, then reads the session's push token and requires it to be non-null.
 * Variant 1 submits the text in valueState through AuthViewModel.submitInput. Variant 2 also sets
 * valueState to true and submits matchViewModel's selection. Variant 3 sends details of the Match
 * held in valueState to a SubmitMatchTask started in the account view model's scope.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.match.Match;
import app.data.preferences.AppDataAccessor;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.viewmodel.SubmitMatchTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * PasskeyActionHandler's variants 1, 2 and 3, split off from PasskeyActionHandler.java: nothing in the
 * tree builds them (PasskeyCreateContent builds variant 0), and they still lack app.match.Match,
 * app.viewmodel.SubmitMatchTask, AuthViewModel.submitInput/submitSelection and MatchViewModel.selection.
 * Variant 0 stays there.
 */
public final class PasskeyActionHandlerRest implements Function0<Object> {
    /** Selects which action {@link #invoke()} performs; set by the constructor used. */
    public final int variant;
    /**
     * Set to true before the token check, so a null token still leaves this flag set when the
     * check throws.
     */
    public final MutableState flagState;
    public final AuthViewModel accountViewModel;
    public final MatchViewModel matchViewModel;
    public final AppDataAccessor session;
    /**
     * Holds a different type per variant: a String for 1, a Boolean written by 2, a Match for 3.
     */
    public final MutableState valueState;

    /**
     * The three constructors differ only in the order of their parameter types, so passing the
     * same objects in another order selects another variant; this one gives variant 3.
     */
    public PasskeyActionHandlerRest(MutableState mutableState, AuthViewModel accountViewModel, MatchViewModel matchViewModel, AppDataAccessor session, MutableState mutableState2) {
        this.variant = 3;
        this.flagState = mutableState;
        this.accountViewModel = accountViewModel;
        this.matchViewModel = matchViewModel;
        this.session = session;
        this.valueState = mutableState2;
    }

    /**
     * Variant 1: valueState must hold a String.
     */
    public PasskeyActionHandlerRest(MutableState mutableState, AuthViewModel accountViewModel, MutableState mutableState2, AppDataAccessor session, MatchViewModel matchViewModel) {
        this.variant = 1;
        this.flagState = mutableState;
        this.accountViewModel = accountViewModel;
        this.valueState = mutableState2;
        this.session = session;
        this.matchViewModel = matchViewModel;
    }

    /**
     * Variant 2: valueState is overwritten with true, so its earlier contents are not read.
     */
    public PasskeyActionHandlerRest(MutableState mutableState, MutableState mutableState2, AuthViewModel accountViewModel, AppDataAccessor session, MatchViewModel matchViewModel) {
        this.variant = 2;
        this.flagState = mutableState;
        this.valueState = mutableState2;
        this.accountViewModel = accountViewModel;
        this.session = session;
        this.matchViewModel = matchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 1:
                {
                    flagState.setValue(Boolean.TRUE);
                    String value = (String) valueState.getValue();
                    String password = session.getAppData().getFirebaseToken();
                    // Variants 1 to 3 need the session's push token; variant 0 never reads it.
                    Intrinsics.checkNotNull(password);
                    accountViewModel.submitInput(matchViewModel, value, password);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The same Boolean.TRUE is written to both states.
                    Boolean flag = Boolean.TRUE;
                    flagState.setValue(flag);
                    valueState.setValue(flag);
                    String password = session.getAppData().getFirebaseToken();
                    Intrinsics.checkNotNull(password);
                    // The selection is sent as its toString text.
                    String selection = matchViewModel.selection.toString();
                    accountViewModel.submitSelection(matchViewModel, password, selection);
                    return Unit.INSTANCE;
                }
            // Only variant 3 reaches this branch, because the constructors assign no value other
            // than 1, 2 or 3.
            default:
                {
                    flagState.setValue(Boolean.TRUE);
                    String password = session.getAppData().getFirebaseToken();
                    Intrinsics.checkNotNull(password);
                    // valueState must hold a Match; a null title fails the check before any task
                    // starts.
                    State state = valueState;
                    String title = ((Match) state.getValue()).title;
                    Intrinsics.checkNotNull(title);
                    int hashCode = ((Match) state.getValue()).hashCode();
                    String description = ((Match) state.getValue()).toString();
                    // The task runs in the account view model's viewModelScope, so it is cancelled
                    // when that view model is cleared.
                    f5.x_2.i(androidx.lifecycle.ViewModelKt.getViewModelScope(accountViewModel), null,
                            new SubmitMatchTask(accountViewModel, password, title, hashCode, description, matchViewModel, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}

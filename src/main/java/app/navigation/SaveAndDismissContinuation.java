/*
 * Coroutine body that clears the account tooltip flag on a UserPreferences object, saves it
 * through AuthViewModel, then dismisses a TooltipState. create makes a fresh instance over the
 * same three objects bound to the given continuation. invoke runs that instance at once with Unit.
 */
package app.navigation;

import app.auth2.AuthViewModel;
import app.whistle.model.UserPreferences;

import androidx.compose.material3.TooltipState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveAndDismissContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserPreferences preferences;
    public final AuthViewModel repository;
    public final TooltipState sheetState;

    public SaveAndDismissContinuation(UserPreferences userPreferences, AuthViewModel authViewModel, TooltipState state, Continuation continuation) {
        super(2, continuation);
        this.preferences = userPreferences;
        this.repository = authViewModel;
        this.sheetState = state;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAndDismissContinuation(this.preferences, this.repository, this.sheetState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((SaveAndDismissContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is cleared on the shared object before saving, so saveUserPrefs receives the
        // updated value. Swapping these two lines would save the old flag.
        this.preferences.setShowTooltipAccount(false);
        this.repository.saveUserPrefs(this.preferences);
        // Dismissal comes last, so if either earlier call throws, the sheet is not dismissed.
        this.sheetState.dismiss();
        return Unit.INSTANCE;
    }
}

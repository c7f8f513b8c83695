/*
 * Suspend block that moves a pending period from the MatchViewModel into the screen's selection
 * state. invoke makes a fresh copy with g and runs its body j at once. When a period is pending, j
 * writes it into selectedIndexState, resets the view model's value and sets selectedState to true.
 * Otherwise j leaves all three untouched.
 */
package app.sharing;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Q4.g_2;
import K4.y_2;
import K4.a_2;

public final class PendingSelectionEffect extends g_2 implements Function2<Object, Object, Object> {
    public final MatchViewModel matchState;
    public final MutableState selectedState;
    public final MutableIntState selectedIndexState;

    public PendingSelectionEffect(MatchViewModel matchViewModel, MutableState mutableState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.matchState = matchViewModel;
        this.selectedState = mutableState;
        this.selectedIndexState = mutableIntState;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        MutableState mutableState = this.selectedState;
        return new PendingSelectionEffect(this.matchState, mutableState, this.selectedIndexState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSelectionEffect pendingSelectionEffect = (PendingSelectionEffect) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        pendingSelectionEffect.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        MatchViewModel matchViewModel = this.matchState;
        // A pending period (-1 = none) is taken over once and then cleared
        if (matchViewModel.getCurrentPeriod() != -1) {
            // Order matters here. getCurrentPeriod() is read again rather than cached, so the
            // index has to be stored before the period is reset; the other order would store -1.
            // Example: period 3 gives selectedIndexState 3, then period -1, then selectedState
            // true.
            this.selectedIndexState.setIntValue(matchViewModel.getCurrentPeriod());
            matchViewModel.setCurrentPeriod(-1);
            this.selectedState.setValue(Boolean.TRUE);
        }
        return y_2.a;
    }
}

/*
 * Stores the arguments for one of three composable calls in a Kotlin Function2, so the call can
 * run later with a Composer and an Integer. The constructor used decides what the shared Object
 * fields hold, and invoke() casts them back by kind, so each field's runtime type must match the
 * branch that kind selects.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.auth2.MatchViewModel;
import app.match.ui.MatchDialogs;

import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final MutableState state;
    public final Object payload;
    public final MutableState state1;
    public final MutableState state2;
    /**
     * Like payload and state3, this field holds one type for kinds 0 and 1 (a List) and another
     * for the dropdown (a CallbackAction). Payload holds a Modifier or the MatchViewModel, and
     * state3 a MutableState or an EnableFlagAction.
     */
    public final Object list;
    public final Object state3;
    public final int flags;

    /**
     * Always sets kind to 2, so invoke() takes the default branch and casts payload, list and
     * state3 back to the types passed here.
     */
    public FormContentLambda(MutableState state, MatchViewModel viewModel, MutableState state1, MutableState state2,
            CallbackAction callback, EnableFlagAction enableFlagAction, int flags) {
        this.kind = 2;
        this.state = state;
        this.payload = viewModel;
        this.state1 = state1;
        this.state2 = state2;
        this.list = callback;
        this.state3 = enableFlagAction;
        this.flags = flags;
    }

    /**
     * Any kind other than 0 or 1 sends invoke() to the default branch, which casts list to
     * CallbackAction and payload to MatchViewModel.
     */
    public FormContentLambda(Modifier modifier, List list, MutableState state, MutableState state1, MutableState state2,
            MutableState state3, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.payload = modifier;
        this.state1 = state1;
        this.state2 = state2;
        this.list = list;
        this.state3 = state3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The lowest bit of flags is forced on before the value goes to Z.e.R; flags of 8,
                // for instance, are passed as 9.
                int flagsUpdated = Z.e.R(flags | 1);
                PersonalDataScreensKt.SportSelector((Modifier) payload, (List) list, state, state1, state2,
                        (MutableState) state3, composer, flagsUpdated);
                return K4.y_2.a;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flagsUpdated = Z.e.R(flags | 1);
                PersonalDataScreensKt.RoleSelector((Modifier) payload, (List) list, state, state1, state2,
                        (MutableState) state3, composer, flagsUpdated);
                return K4.y_2.a;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flagsUpdated = Z.e.R(flags | 1);
                MutableState currentState = state;
                CallbackAction callback = (CallbackAction) list;
                EnableFlagAction enableFlagAction = (EnableFlagAction) state3;
                MatchDialogs.showTemplateDropdown(currentState, (MatchViewModel) payload, state1, state2,
                        callback, enableFlagAction, composer, flagsUpdated);
                return K4.y_2.a;
            }
        }
    }
}

/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor chosen fixes variant: the LazyListState constructor sets 1 and routes
 * to TemplateDeleteComponentsKt.TemplateItemContent, and the String constructor sets 0 and routes
 * to MatchScreenKt.ConfirmClubSelection. Values of different types share the Object fields, and
 * invoke casts each one back to the type its constructor stored, so the two must stay in step.
 * Both branches pass Z.e.R(changed | 1) as the flags.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import androidx.compose.foundation.lazy.LazyListState;
import app.prefs.AppPreferences;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    // the Object fields hold different kinds of values depending on the variant
    public final int variant;
    /**
     * LazyListState under variant 1, the first String under variant 0.
     */
    public final Object cardsOrText;
    public final AuthViewModel authViewModel;
    /**
     * MatchViewModel under variant 1, the second String under variant 0.
     */
    public final Object viewModelOrText;
    /**
     * SnapshotStateList under variant 1, the first Function2 under variant 0.
     */
    public final Object itemsOrAction;
    /**
     * AppPreferences under variant 1, the second Function2 under variant 0.
     */
    public final Object preferencesOrAction;
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * MutableState under variant 1, the first Function0 under variant 0.
     */
    public final Object stateOrAction;
    /**
     * MutableState under variant 1, the second Function0 under variant 0.
     */
    public final Object otherStateOrAction;
    /**
     * Function1 under variant 1, the third Function0 under variant 0.
     */
    public final Function callback;
    public final int changed;

    /**
     * Sets variant 1. Its arguments fill the Object fields in parameter order, and the default
     * branch of invoke casts them back.
     */
    public ComposableWrapper(LazyListState cardsState, AuthViewModel authViewModel, MatchViewModel matchViewModel, androidx.compose.runtime.snapshots.SnapshotStateList itemList, AppPreferences appPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Function1 function, int i) {
        this.variant = 1;
        this.cardsOrText = cardsState;
        this.authViewModel = authViewModel;
        this.viewModelOrText = matchViewModel;
        this.itemsOrAction = itemList;
        this.preferencesOrAction = appPreferences;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.stateOrAction = mutableState3;
        this.otherStateOrAction = mutableState4;
        this.callback = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChangedFlags = Z.e.R(this.changed | 1);
                    // The field names don't follow this order, but the values reach
                    // ConfirmClubSelection in the constructor's order: function2, function0,
                    // function22, function02, then function03.
                    MatchScreenKt.ConfirmClubSelection(this.authViewModel, this.firstState, this.secondState, (String) this.cardsOrText, (String) this.viewModelOrText, (Function2) this.itemsOrAction, (Function0) this.stateOrAction, (Function2) this.preferencesOrAction, (Function0) this.otherStateOrAction, (Function0) this.callback, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChangedFlags = Z.e.R(this.changed | 1);
                    TemplateDeleteComponentsKt.TemplateItemContent((LazyListState) this.cardsOrText, this.authViewModel, (MatchViewModel) this.viewModelOrText, (androidx.compose.runtime.snapshots.SnapshotStateList) this.itemsOrAction, (AppPreferences) this.preferencesOrAction, this.firstState, this.secondState, (MutableState) this.stateOrAction, (MutableState) this.otherStateOrAction, (Function1) this.callback, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
        }

    }

    public ComposableWrapper(AuthViewModel authViewModel, MutableState mutableState, MutableState mutableState2, String text, String text2, Function2 function2, Function0 function0, Function2 function22, Function0 function02, Function0 function03, int i) {
        this.variant = 0;
        this.authViewModel = authViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.cardsOrText = text;
        this.viewModelOrText = text2;
        this.itemsOrAction = function2;
        this.stateOrAction = function0;
        this.preferencesOrAction = function22;
        this.otherStateOrAction = function02;
        this.callback = function03;
        this.changed = i;
    }
}

/*
 * Holds the arguments of a match confirm dialog and, when invoked as a composable lambda with a
 * Composer and an Integer, passes them to MatchDialogs.showMatchConfirmDialog. The Integer is
 * unboxed but never used; the dialog gets flags derived from the stored changed value instead.
 * invoke always returns EmptyResult.INSTANCE.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import app.match.ui.MatchDialogs;

import core.EmptyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * ClubFormFieldContent's kind 1 (the match confirm dialog's restart), split off from
 * ClubFormFieldContent.java: nothing in the tree builds it, and it lacks
 * MatchDialogs.showMatchConfirmDialog. Kinds 0 and 2 stay there.
 */
public final class ClubFormFieldContentRest implements Function2 {
    public final int changed;
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final int kind;
    public final Object second;
    public final Object third;

    public ClubFormFieldContentRest(MutableState mutableState, MatchViewModel matchViewModel, String str, String str2, Function1 function1, int i) {
        this.kind = 1;
        this.first = mutableState;
        // Field names do not follow call order: fourth holds the view model, which is the dialog's
        // second argument.
        this.fourth = matchViewModel;
        this.second = str;
        this.third = str2;
        this.fifth = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags; for example, 6
                // becomes 7.
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MatchDialogs.showMatchConfirmDialog((MutableState) this.first, (MatchViewModel) this.fourth, (String) this.second, (String) this.third, (Function1) this.fifth, $composer, $dirty2);
                return EmptyResult.INSTANCE;
        }
        // The only constructor fixes kind at 1, so instances built here never reach this throw.
        throw new IllegalStateException("ClubFormFieldContentRest kind " + this.kind);
    }
}

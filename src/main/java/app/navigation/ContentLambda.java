/*
 * Two-argument callback that, given a Composer, calls NavigationScreens.routeContent with the
 * navigation controller and the two view models captured at construction. The kind number selects
 * a switch branch. Each of the four branches makes the same call, with flags derived from
 * changedFlags with its lowest bit set, and then returns Unit.
 */
package app.navigation;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    /**
     * Any int is accepted: 0, 1 and 2 have their own branches, and every other value takes the
     * default one.
     */
    public final int kind;

    public final NavHostController contentState;
    public final AuthViewModel contentSlot;
    public final MatchViewModel contentCallbacks;
    /**
     * Base value for the flags handed to routeContent; bit 0 is always added before
     * updateChangedFlags is applied.
     */
    public final int changedFlags;

    public ContentLambda(final NavHostController acontentState, final AuthViewModel acontentSlot, final MatchViewModel acontentCallbacks, final int achangedFlags, final int b) {
        this.kind = b;
        this.contentState = acontentState;
        this.contentSlot = acontentSlot;
        this.contentCallbacks = acontentCallbacks;
        this.changedFlags = achangedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The casts fail with ClassCastException if the first argument is not a Composer or the
        // second is not a Number.
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        switch (kind) {
            case 0: {
                // Worked example: a changedFlags value of 6 becomes 6 | 1 = 7 before
                // updateChangedFlags runs, and a value of 7 stays 7.
                final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                NavigationScreens.routeContent(this.contentState, this.contentSlot, this.contentCallbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                NavigationScreens.routeContent(this.contentState, this.contentSlot, this.contentCallbacks, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                final int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                NavigationScreens.routeContent(this.contentState, this.contentSlot, this.contentCallbacks, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                final int updateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                NavigationScreens.routeContent(this.contentState, this.contentSlot, this.contentCallbacks, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }
}

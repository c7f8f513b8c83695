/*
 * Holds every argument of one CardRow call so Compose can invoke that composable again, with the
 * same inputs, on a later recomposition. invoke casts its first argument to the Composer and
 * passes the stored list state, view models, flag, state holders and click callback on unchanged.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder implements Function2 {
    public final LazyListState scanner;
    public final AuthViewModel config;
    public final MatchViewModel uiState;
    public final boolean enabled;
    public final MutableState state;
    public final androidx.compose.runtime.snapshots.SnapshotStateList modifier;
    public final Function1 onClick;
    public final int changedFlags;

    public ComposableForwarder(LazyListState cardsState, AuthViewModel authViewModel, MatchViewModel matchViewModel, boolean enabled, MutableState state, androidx.compose.runtime.snapshots.SnapshotStateList modifier, Function1 onClick, int changedFlags) {
        this.scanner = cardsState;
        this.config = authViewModel;
        this.uiState = matchViewModel;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, with the lowest bit forced on, go through Z.e.R, and that result is
        // the change mask CardRow receives; for example, stored flags 6 become 7 before the call.
        int changed = Z.e.R(this.changedFlags | 1);
        androidx.compose.runtime.snapshots.SnapshotStateList modifier = this.modifier;
        Function1 function1 = this.onClick;
        // CardRow takes the list state first and the composer and mask last, so the order here
        // must follow its parameter list.
        CardsScreenKt.CardRow(this.scanner, this.config, this.uiState, this.enabled, this.state, modifier, function1, composer, changed);
        return Unit.INSTANCE;
    }
}

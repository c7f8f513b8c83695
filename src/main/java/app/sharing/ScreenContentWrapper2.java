/*
 * Holds the arguments of one CardFoulsSection call so Compose can replay that composable later
 * with the same label, expanded flag, view models and flags.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper2 implements Function2 {
    public final String label;
    public final boolean expanded;
    public final AuthViewModel config;
    public final MatchViewModel uiState;
    public final int changedFlags;
    public final int flags;

    public ScreenContentWrapper2(String label, boolean expanded, AuthViewModel config, MatchViewModel uiState, int changedFlags, int flags) {
        this.label = label;
        this.expanded = expanded;
        this.config = config;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags gets its lowest bit forced on and passed through Z.e.R; flags goes to
        // CardFoulsSection as stored, as the last argument after the composer and mask.
        int changed = Z.e.R(this.changedFlags | 1);
        String label = this.label;
        MatchViewModel uiState = this.uiState;
        int flags = this.flags;
        TemplateEditorKt.CardFoulsSection(label, this.expanded, this.config, uiState, composer, changed, flags);
        return Unit.INSTANCE;
    }
}

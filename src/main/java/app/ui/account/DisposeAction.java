package app.ui.account;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectResult;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

/**
 * dispose releases one resource chosen by kind. target must hold the type its case casts to, or
 * dispose throws ClassCastException. Kinds 1-3, 5, 7-13 and the default, the served libraries' own
 * effects, which nothing builds, moved to DisposeActionRest.java.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                AuthViewModel authViewModel = (AuthViewModel) this.target;
                authViewModel.getAllItems().clear();
                authViewModel.clearResults();
                return;
            }
            case 4: {
                // 128 is FLAG_KEEP_SCREEN_ON
                ((MatchViewModel) this.target).getMainActivity().getWindow().clearFlags(128);
                return;
            }
            case 6: {
                // The tooltip state's onDispose cancels its job. Nothing is cancelled when the job is null.
                ((TooltipState) this.target).onDispose();
                return;
            }
        }
    }
}

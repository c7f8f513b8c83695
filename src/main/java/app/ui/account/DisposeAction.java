package app.ui.account;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectResult;

import app.auth2.AuthViewModel;

/**
 * dispose releases one resource chosen by kind. target must hold the type its case casts to, or
 * dispose throws ClassCastException. Kinds 1-5, 7-13 and the default, which nothing builds, moved to
 * DisposeActionRest.java.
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
            case 6: {
                // The tooltip state's onDispose cancels its job. Nothing is cancelled when the job is null.
                ((TooltipState) this.target).onDispose();
                return;
            }
        }
    }
}

/*
 * Sends the user from the account screen to the "match" route, guarded by a Boolean state that the
 * action clears first. Variant 0 acts only when the flag is true, and every other variant acts
 * unconditionally. Acting means storing false, navigating to "match", then calling clearBackStack
 * for "account".
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class NavigateAccountAction implements Function0 {
    public final androidx.navigation.NavHostController $navigator;
    public final MutableState $text;
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    public NavigateAccountAction(MutableState mutableState, androidx.navigation.NavHostController navController, int i) {
        this.variant = i;
        this.$text = mutableState;
        this.$navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = K4.y_2.a;
        androidx.navigation.NavHostController navController = this.$navigator;
        MutableState mutableState = this.$text;
        switch (this.variant) {
            case 0:
                // Because the flag is cleared before navigating, a second call made while it is
                // still false does nothing. One trigger therefore produces at most one navigation.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    navController.navigate("match");
                    // Runs after the navigation. The NavController call discards any saved
                    // back-stack state for the "account" route.
                    navController.clearBackStack("account");
                }
                return unit;
            default:
                // No check is made here, so every call navigates, even when the flag is already
                // false.
                mutableState.setValue(Boolean.FALSE);
                navController.navigate("match");
                navController.clearBackStack("account");
                return unit;
        }
    }
}

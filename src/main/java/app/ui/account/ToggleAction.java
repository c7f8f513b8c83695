/*
 * Handles a tap on an account or settings control. invoke either clears a search text state and
 * resets the view model's filtering, or flips a Boolean state, stores the new value in one setting
 * and saves the settings through saveUserPrefs. The variant picks which setting, and every branch
 * uses the same AuthViewModel and MutableState. The state is flipped first and then read back, so
 * the setting receives the value the state holds after the flip.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;

import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    // Selects which preference this action clears or toggles.
    public final int variant;
    /**
     * Provides the settings through getAppDataRepository().getAppData().getSettings() and saves
     * them with saveUserPrefs; in variant 0 it filters and clears results instead.
     */
    public final AuthViewModel viewModel;
    /**
     * Holds a String for variant 0 and a Boolean for every other variant; a null or another type
     * makes the cast or the unboxing throw.
     */
    public final MutableState state;

    public ToggleAction(AuthViewModel authViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = authViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 8 are matched explicitly. Any other value, including a negative one, falls
        // to default and toggles useSharingLinkingWizard.
        switch (this.variant) {
            case 0:
                MutableState state = this.state;
                // The text is cleared before filterItems, so the filter uses the cleared value
                // read back on the next line; clearResults runs only after the filtering.
                state.setValue("");
                String str = (String) state.getValue();
                AuthViewModel viewModel = this.viewModel;
                viewModel.filterItems(str);
                viewModel.clearResults();
                return K4.y_2.a;
            case 1:
                MutableState state2 = this.state;
                // Worked case: a state holding true becomes false, and setVibrateOnPause then
                // receives false read back from the state.
                boolean checked = ((Boolean) state2.getValue()).booleanValue();
                state2.setValue(Boolean.valueOf(!checked));
                AuthViewModel viewModel2 = this.viewModel;
                // The settings are fetched through the repository chain for the setter and fetched
                // again for saveUserPrefs, so the save receives whatever that chain returns at
                // that moment.
                viewModel2.getAppDataRepository().getAppData().getSettings().setVibrateOnPause((Boolean) state2.getValue());
                viewModel2.saveUserPrefs(viewModel2.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            case 2:
                MutableState state3 = this.state;
                boolean checked2 = ((Boolean) state3.getValue()).booleanValue();
                state3.setValue(Boolean.valueOf(!checked2));
                AuthViewModel viewModel3 = this.viewModel;
                // Same flip-then-store sequence as case 1, applied to setStartAppOnWearOS.
                viewModel3.getAppDataRepository().getAppData().getSettings().setStartAppOnWearOS((Boolean) state3.getValue());
                viewModel3.saveUserPrefs(viewModel3.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            case 3:
                MutableState state4 = this.state;
                boolean checked3 = ((Boolean) state4.getValue()).booleanValue();
                state4.setValue(Boolean.valueOf(!checked3));
                AuthViewModel viewModel4 = this.viewModel;
                viewModel4.getAppDataRepository().getAppData().getSettings().setVibrateOnInjury((Boolean) state4.getValue());
                viewModel4.saveUserPrefs(viewModel4.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            // Cases 4 to 6 each write one of the three do-not-ask-again settings with the flipped
            // value of the state.
            case 4:
                MutableState state5 = this.state;
                boolean checked4 = ((Boolean) state5.getValue()).booleanValue();
                state5.setValue(Boolean.valueOf(!checked4));
                AuthViewModel viewModel5 = this.viewModel;
                viewModel5.getAppDataRepository().getAppData().getSettings().setDoNotAskAgainLinkToSameMatchAsOnWatch((Boolean) state5.getValue());
                viewModel5.saveUserPrefs(viewModel5.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            case 5:
                MutableState state6 = this.state;
                boolean checked5 = ((Boolean) state6.getValue()).booleanValue();
                state6.setValue(Boolean.valueOf(!checked5));
                AuthViewModel viewModel6 = this.viewModel;
                viewModel6.getAppDataRepository().getAppData().getSettings().setDoNotAskAgainStartShareFromWatch((Boolean) state6.getValue());
                viewModel6.saveUserPrefs(viewModel6.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            case 6:
                MutableState state7 = this.state;
                boolean checked6 = ((Boolean) state7.getValue()).booleanValue();
                state7.setValue(Boolean.valueOf(!checked6));
                AuthViewModel viewModel7 = this.viewModel;
                viewModel7.getAppDataRepository().getAppData().getSettings().setDoNotAskAgainGoToMatchScreenAfterLink((Boolean) state7.getValue());
                viewModel7.saveUserPrefs(viewModel7.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            case 7:
                MutableState state8 = this.state;
                boolean checked7 = ((Boolean) state8.getValue()).booleanValue();
                state8.setValue(Boolean.valueOf(!checked7));
                AuthViewModel viewModel8 = this.viewModel;
                viewModel8.getAppDataRepository().getAppData().getSettings().setVibrateOnWarnAtPauseEnd((Boolean) state8.getValue());
                viewModel8.saveUserPrefs(viewModel8.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            // Case 8 stores the flipped value with setUseSoundWarning.
            case 8:
                MutableState state9 = this.state;
                boolean checked8 = ((Boolean) state9.getValue()).booleanValue();
                state9.setValue(Boolean.valueOf(!checked8));
                AuthViewModel viewModel9 = this.viewModel;
                viewModel9.getAppDataRepository().getAppData().getSettings().setUseSoundWarning((Boolean) state9.getValue());
                viewModel9.saveUserPrefs(viewModel9.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
            default:
                MutableState state10 = this.state;
                boolean checked9 = ((Boolean) state10.getValue()).booleanValue();
                state10.setValue(Boolean.valueOf(!checked9));
                AuthViewModel viewModel10 = this.viewModel;
                // saveUserPrefs is called only after the setter has written the flipped value.
                viewModel10.getAppDataRepository().getAppData().getSettings().setUseSharingLinkingWizard((Boolean) state10.getValue());
                viewModel10.saveUserPrefs(viewModel10.getAppDataRepository().getAppData().getSettings());
                return K4.y_2.a;
        }
    }
}

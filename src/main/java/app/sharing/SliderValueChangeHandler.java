/*
 * Turns a slider's float value into an int state and a saved setting. Each call converts its
 * argument from Number to float, truncates it into sliderState, and then reads it back from
 * sliderState into the settings object. Those settings are then passed to saveUserPrefs, so every
 * drag step triggers a save.
 */
package app.sharing;

import androidx.compose.runtime.MutableIntState;

import app.auth2.AuthViewModel;

import kotlin.jvm.functions.Function1;

import K4.y_2;

/**
 * Slider callback that stores the value as an int and saves prefs on every change. Kind 0 writes
 * the vibration frequency; any other kind writes the seconds the card colour shows.
 */
public final class SliderValueChangeHandler implements Function1 {
    public final AuthViewModel appState;
    public final MutableIntState sliderState;
    public final int kind;

    public SliderValueChangeHandler(AuthViewModel authViewModel, MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.appState = authViewModel;
        this.sliderState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = y_2.a;
        int i = this.kind;
        float floatValue = ((Number) obj).floatValue();
        switch (i) {
            case 0:
                // The (int) cast truncates toward zero, so 4.7 becomes 4 and -0.5 becomes 0. The
                // setting gets that truncated value because it is read back from sliderState.
                this.sliderState.setIntValue((int) floatValue);
                this.appState.getAppDataRepository().getAppData().getSettings().setVibrateFrequency(this.sliderState.getIntValue());
                this.appState.saveUserPrefs(this.appState.getAppDataRepository().getAppData().getSettings());
                return unit;
            default:
                this.sliderState.setIntValue((int) floatValue);
                this.appState.getAppDataRepository().getAppData().getSettings().setSecondsToShowCardColor(this.sliderState.getIntValue());
                this.appState.saveUserPrefs(this.appState.getAppDataRepository().getAppData().getSettings());
                return unit;
        }
    }
}

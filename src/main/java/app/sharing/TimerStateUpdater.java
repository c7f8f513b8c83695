/*
 * Callback that sets a mode string by kind, splits the formatted elapsed time around its first
 * colon into two text fields and makes the view visible. kind 0 sets the mode to duration, 1 to
 * pause and any other value to warntime. After that, every branch runs the same steps on the same
 * fields.
 */
package app.sharing;

import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.card.Match2;
import app.match.ui.TextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerStateUpdater implements Function0 {
    public final int kind;
    /**
     * Receives the part of the formatted time before the colon.
     */
    public final TextState durationText;
    public final Match2 formatter;
    /**
     * Receives the part of the formatted time after the colon.
     */
    public final TextState pauseText;
    public final MutableState visible;
    public final MutableState mode;
    public final MutableLongState elapsed;

    public TimerStateUpdater(TextState textState, Match2 match2, TextState textState2, MutableState visible, MutableState mode, MutableLongState mutableLongState, int kind) {
        this.kind = kind;
        this.durationText = textState;
        this.formatter = match2;
        this.pauseText = textState2;
        this.visible = visible;
        this.mode = mode;
        this.elapsed = mutableLongState;
    }

    @Override
    public final Object invoke() {
        int dispatchId = this.kind;
        switch (dispatchId) {
            case 0: {
                this.mode.setValue("duration");
                LongState longState = this.elapsed;
                long elapsedMillis = longState.getLongValue();
                // substringBefore returns the whole formatted string when it holds no colon; for a
                // formatted value 12:34 it yields 12, and substringAfter below yields 34.
                String readable = kotlin.text.StringsKt.substringBefore(Match2.formatMinutesSeconds(elapsedMillis), ":", Match2.formatMinutesSeconds(elapsedMillis));
                this.durationText.setText(readable);
                String text = Match2.formatMinutesSeconds(longState.getLongValue());
                // With no colon, substringAfter also returns the whole string, so both text fields
                // then show the same text.
                String remainder = kotlin.text.StringsKt.substringAfter(text, ":", text);
                this.pauseText.setText(remainder);
                // visible is set last, after both texts, so the view appears with the new values
                // already in place.
                this.visible.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                this.mode.setValue("pause");
                LongState longState = this.elapsed;
                long elapsedMillis = longState.getLongValue();
                String readable = kotlin.text.StringsKt.substringBefore(Match2.formatMinutesSeconds(elapsedMillis), ":", Match2.formatMinutesSeconds(elapsedMillis));
                this.durationText.setText(readable);
                String text = Match2.formatMinutesSeconds(longState.getLongValue());
                String remainder = kotlin.text.StringsKt.substringAfter(text, ":", text);
                this.pauseText.setText(remainder);
                this.visible.setValue(true);
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 0 or 1 lands here.
        this.mode.setValue("warntime");
        LongState longState = this.elapsed;
        long elapsedMillis = longState.getLongValue();
        String readable = kotlin.text.StringsKt.substringBefore(Match2.formatMinutesSeconds(elapsedMillis), ":", Match2.formatMinutesSeconds(elapsedMillis));
        this.durationText.setText(readable);
        String text = Match2.formatMinutesSeconds(longState.getLongValue());
        String remainder = kotlin.text.StringsKt.substringAfter(text, ":", text);
        this.pauseText.setText(remainder);
        this.visible.setValue(true);
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that, when built with $pending false, reveals the banner and updates three shared
 * flags held in the caller's MutableState objects; when built with $pending true it does nothing.
 * Each call writes the states in a fixed order and returns Unit.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Unless {@code $pending} is set: shows the banner, sets {@code pending} to
 * {@code hadFocus || !pending}, clears {@code hadFocus} and sets {@code closed}.
 */
public final class BannerToggleAction implements Function0 {
    public final boolean $pending;
    public final MutableState showBanner;
    public final MutableState hadFocus;
    public final MutableState pending;
    public final MutableState closed;

    public BannerToggleAction(boolean $pending, MutableState showBanner, MutableState hadFocus, MutableState pending, MutableState closed) {
        this.$pending = $pending;
        this.showBanner = showBanner;
        this.hadFocus = hadFocus;
        this.pending = pending;
        this.closed = closed;
    }

    @Override
    public final Object invoke() {
        if (!this.$pending) {
            this.showBanner.setValue(Boolean.TRUE);
            // hadFocus must be read before the next line clears it. For example, hadFocus false
            // and pending true gives false, while hadFocus true gives true whatever pending held.
            this.pending.setValue(Boolean.valueOf(((Boolean) this.hadFocus.getValue()).booleanValue() || !((Boolean) this.pending.getValue()).booleanValue()));
            this.hadFocus.setValue(Boolean.FALSE);
            this.closed.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

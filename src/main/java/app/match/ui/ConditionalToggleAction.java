package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Conditional + single-MutableState toggle action.
 *
 * <p>Ignores its argument; when {@code flag} is set, flips {@code toggled}:
 *
 * <pre>{@code
 *   if (flag) toggled.setValue(!toggled.getValue());
 * }</pre>
 */
public final class ConditionalToggleAction implements Function1 {
    /**
     * Fixed at construction, so an instance built with false never changes toggled.
     */
    public final boolean flag;
    public final MutableState toggled;

    public ConditionalToggleAction(MutableState toggled, boolean flag) {
        this.flag = flag;
        this.toggled = toggled;
    }

    /**
     * invoke throws on a null or non-Boolean argument even when flag is false; the argument's
     * value is never used.
     */
    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).getClass();
        if (this.flag) {
            this.toggled.setValue(Boolean.valueOf(!((Boolean) this.toggled.getValue()).booleanValue()));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Flips a shared Boolean MutableState when invoked, but only while the captured list has at least
 * one element. The argument must be a non-null Boolean, yet its value is ignored, and every mode,
 * whether 0, 1, 2 or any other value, runs the same body.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToggleIfNotEmpty implements Function1 {
    public final MutableState expandedState;
    public final List items;
    public final int mode;

    public ToggleIfNotEmpty(List list, MutableState mutableState, int i) {
        this.mode = i;
        this.items = list;
        this.expandedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        ((Boolean) obj).getClass();
        switch (i) {
            case 0:
                // Example: with one element in items and the state at false, two calls give true
                // and then false. With an empty list the state stays unchanged. The stored value
                // must be a non-null Boolean, or the cast or unboxing fails.
                if (!this.items.isEmpty()) {
                    this.expandedState.setValue(Boolean.valueOf(!((Boolean) this.expandedState.getValue()).booleanValue()));
                    break;
                }
                break;
            case 1:
                if (!this.items.isEmpty()) {
                    this.expandedState.setValue(Boolean.valueOf(!((Boolean) this.expandedState.getValue()).booleanValue()));
                    break;
                }
                break;
            case 2:
                if (!this.items.isEmpty()) {
                    this.expandedState.setValue(Boolean.valueOf(!((Boolean) this.expandedState.getValue()).booleanValue()));
                    break;
                }
                break;
            default:
                if (!this.items.isEmpty()) {
                    this.expandedState.setValue(Boolean.valueOf(!((Boolean) this.expandedState.getValue()).booleanValue()));
                    break;
                }
                break;
        }
        return unit;
    }
}

/*
 * Forwards each emitted item to target.setText after a String cast and returns y_2.a at once
 * without suspending. Both caseIndex branches behave identically; a null item passes the cast, and
 * a non-String item throws ClassCastException.
 */
package app.match.ui;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import K4.y_2;

public final class StringCollector implements FlowCollector {
    public final int caseIndex;
    public final TextState target;

    public StringCollector(TextState textReceiver, int i) {
        this.caseIndex = i;
        this.target = textReceiver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                this.target.setText((String) obj);
                return y_2.a;
            default:
                this.target.setText((String) obj);
                return y_2.a;
        }
    }
}

/*
 * Callback that writes five stored values onto a SessionState and then runs onDone.
 */
package app.sharing;

import app.card.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCopyAction implements Function0 {
    public final SessionState target;
    public final long start;
    public final long end;
    public final long length;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onDone;

    public StateCopyAction(SessionState sessionState, long start, long end, long length, boolean enabled, boolean visible, Function0 onDone) {
        this.target = sessionState;
        this.start = start;
        this.end = end;
        this.length = length;
        this.enabled = enabled;
        this.visible = visible;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        SessionState sessionState = this.target;
        // The mapping is start to baseTime, end to elapsed, length to lastSyncTime, enabled to
        // isEnabled and visible to isActive.
        sessionState.baseTime = this.start;
        sessionState.elapsed = this.end;
        sessionState.lastSyncTime = this.length;
        sessionState.isEnabled = this.enabled;
        sessionState.isActive = this.visible;
        // onDone runs only after all five fields are written, so it sees the updated state.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}

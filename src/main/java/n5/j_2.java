package n5;

import java.util.concurrent.atomic.AtomicReferenceArray;

import k5.q_2;

import kotlin.coroutines.CoroutineContext;

/**
 * A segment of a semaphore's waiter queue. Each slot holds a waiter, or a marker once that waiter was cancelled.
 */
public final class j_2 extends q_2 {

    /**
     * Holds i_2.f slots, the same count g() reports, so every index below that count is in range.
     */
    public final AtomicReferenceArray e = new AtomicReferenceArray(i_2.f);

    public j_2(long id, j_2 prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int g() {
        return i_2.f;
    }

    @Override
    public final void h(int index, CoroutineContext context) {
        // The waiter is overwritten with the cancelled marker before i() runs.
        e.set(index, i_2.e);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}

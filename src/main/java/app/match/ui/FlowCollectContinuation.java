/*
 * Continuation frame for a suspended FilteredFlowCollector.emit. On resumption it stores the
 * result, sets the sign bit of label, and calls emit again with null and itself.
 */
package app.match.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public final FilteredFlowCollector collector;
    public int label;

    public FlowCollectContinuation(FilteredFlowCollector filteredFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = filteredFlowCollector;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

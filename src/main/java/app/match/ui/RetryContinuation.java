/*
 * Holds per-call suspension data for FilteredFlowCollector.emit in public mutable fields: the
 * owning collector, a labelState int and the last resumed result. The constructor's continuation
 * is handed to ContinuationImpl as its completion.
 */
package app.match.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int labelState;
    public final FilteredFlowCollector owner;
    public Object result;

    public RetryContinuation(FilteredFlowCollector filteredFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredFlowCollector;
    }

    // Stores the resumed value, flags the resumption and re-enters the suspended emit.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

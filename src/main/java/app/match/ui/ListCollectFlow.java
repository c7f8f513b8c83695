/*
 * Wraps a source Flow. Collecting it collects the source through a FilteredFlowCollector built
 * from the downstream collector, the limit, the list and mode 0 or 1.
 */
package app.match.ui;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollectFlow implements Flow {
    // Selects the mode handed on to FilteredFlowCollector.
    public final int variant;
    public final Flow source;
    /**
     * Passed on to each FilteredFlowCollector together with result; this class never reads either
     * field itself.
     */
    public final int limit;
    public final List result;

    /**
     * Argument order differs from field order: the int after the source is the limit, and the last
     * int is the variant.
     */
    public ListCollectFlow(Flow sourceFlow, int i, List list, int i2) {
        this.variant = i2;
        this.source = sourceFlow;
        this.limit = i;
        this.result = list;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                Object collected = this.source.collect(new FilteredFlowCollector(flowCollector, this.limit, this.result, 0), continuation);
                // The suspension marker is returned unchanged so that the caller suspends. Any
                // other value means the source finished, and Unit is returned in its place.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                Object collected = this.source.collect(new FilteredFlowCollector(flowCollector, this.limit, this.result, 1), continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}

/*
 * Adapts a MutableStateFlow into a Flow that wraps each collector before handing it to that
 * source. The kind fixed at construction picks the wrapper type and its integer argument. Kinds 0
 * to 4 use CollectorWrapper with 7, 21, 25, 26 and 29. Kinds 5 to 8 use CollectorAdapter with 7,
 * 9, 10 and 11, and every other kind uses CollectorAdapter with 15. The source is shared, so each
 * collect call starts another collection of the same state flow.
 */
package app.flow;

import collectors.CollectorAdapter;

import app.content.CollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowSource implements Flow {
    /**
     * Picks the branch in collect; every value outside 0 to 8 falls to the default branch, so kind
     * 9 and kind -1 behave alike.
     */
    public final int kind;
    /**
     * The same flow object the creator passed in, as SelectionStore does with its own flow, so
     * values set there are what collectors observe.
     */
    public final MutableStateFlow source;

    public FlowSource(MutableStateFlow flow, int kind) {
        this.kind = kind;
        this.source = flow;
    }

    // Wraps the collector according to kind and always reports suspension to the caller.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The value returned by source.collect is discarded. A StateFlow collection never
        // completes normally, so reporting suspension matches how the call ends; an exception
        // thrown by collect still propagates.
        switch (this.kind) {
            case 0:
                this.source.collect(
                        new CollectorWrapper(collector, 7),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.source.collect(
                        new CollectorWrapper(collector, 21),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.source.collect(
                        new CollectorWrapper(collector, 25),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                this.source.collect(
                        new CollectorWrapper(collector, 26),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                this.source.collect(
                        new CollectorWrapper(collector, 29),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                this.source.collect(
                        new CollectorAdapter(collector, 7),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                this.source.collect(
                        new CollectorAdapter(collector, 9),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                this.source.collect(
                        new CollectorAdapter(collector, 10),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                this.source.collect(
                        new CollectorAdapter(collector, 11),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(
                        new CollectorAdapter(collector, 15),
                        continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}

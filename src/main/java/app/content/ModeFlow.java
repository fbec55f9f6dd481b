/*
 * Wraps an upstream flow so that collecting it sends values through a ModeCollector built around
 * the downstream collector, with the collector's mode chosen from this flow's mode.
 */
package app.content;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects the upstream flow through a {@link ModeCollector} set up for the given mode. */
public final class ModeFlow implements kotlinx.coroutines.flow.Flow {
    public final zh.v0_2 upstream;
    public final int mode;

    public ModeFlow(zh.v0_2 flowSource, int modeValue) {
        this.mode = modeValue;
        this.upstream = flowSource;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ModeCollector result;
        // Modes 0 and 1 pass through as the collector mode; any other value, such as 2 or -1,
        // builds the collector with mode 5.
        switch (this.mode) {
            case 0:
                result = new ModeCollector(collector, 0);
                Object collected = this.upstream.collect(result, continuation);
                // Returns COROUTINE_SUSPENDED unchanged when the upstream collection suspends, so
                // the caller resumes later; any other result is replaced by Unit.
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
            case 1:
                result = new ModeCollector(collector, 1);
                Object collected2 = this.upstream.collect(result, continuation);
                if (collected2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected2;
            default:
                result = new ModeCollector(collector, 5);
                Object collected3 = this.upstream.collect(result, continuation);
                if (collected3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected3;
        }
    }
}

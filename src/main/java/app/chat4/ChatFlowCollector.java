/*
 * Collects a flow of Result2 values for a GrokChatController. On each emission it first calls
 * wh.H_2.e with the stored scope, then hands the value to the controller's handleResult with the
 * same continuation. If handleResult suspends, emit returns the suspension marker so the
 * collecting coroutine pauses until handling resumes; otherwise emit completes with Unit.
 */
package app.chat4;

import result.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Passes each emitted Result2 to the controller's handleResult; both variant branches do the same
 * work.
 */
public final class ChatFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final GrokChatController controller;

    /**
     * The variant only picks a switch branch in emit, and both branches behave alike.
     */
    public ChatFlowCollector(kotlinx.coroutines.CoroutineScope coroutineScope, GrokChatController grokChatController, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.controller = grokChatController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Result2 result2 = (Result2) obj;
                // Runs on every emission, before the controller sees the value.
                wh.H_2.e(this.scope);
                Object handleEvent = this.controller.handleResult(result2, continuation);
                // Passing COROUTINE_SUSPENDED through is what makes the caller suspend; any other
                // return value from handleResult is dropped and replaced by Unit.
                return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
            default:
                Result2 otherResult = (Result2) obj;
                wh.H_2.e(this.scope);
                Object otherHandleEvent = this.controller.handleResult(otherResult, continuation);
                return otherHandleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? otherHandleEvent : Unit.INSTANCE;
        }
    }
}

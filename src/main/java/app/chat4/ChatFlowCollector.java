package app.chat4;

import app.events.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Passes each emitted Result2 to the controller's handleEvent; both variant branches do the same
 * work.
 */
public final class ChatFlowCollector implements zh.k_2 {
    public final int variant;
    public final wh.G_2 scope;
    public final GrokChatController controller;

    public ChatFlowCollector(wh.G_2 coroutineScope, GrokChatController grokChatController, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.controller = grokChatController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // A value that is not a Result2 fails here with ClassCastException.
                Result2 result2 = (Result2) obj;
                wh.H_2.e(this.scope);
                Object handleEvent = GrokChatController.handleEvent(this.controller, result2, continuation);
                // The suspension marker is passed through so the caller resumes later; otherwise
                // emit completes with Unit.
                return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
            default:
                Result2 otherResult = (Result2) obj;
                wh.H_2.e(this.scope);
                Object otherHandleEvent = GrokChatController.handleEvent(this.controller, otherResult, continuation);
                return otherHandleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? otherHandleEvent : Unit.INSTANCE;
        }
    }
}

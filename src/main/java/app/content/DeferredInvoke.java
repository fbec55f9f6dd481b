package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes either the list item itself or its history value to the callback. */
public final class DeferredInvoke implements Function0 {
    public final int switchId;
    public final Function1 callback;
    public final ListItem holder;

    public DeferredInvoke(Function1 callback, ListItem holder, int switchId) {
        this.switchId = switchId;
        this.callback = callback;
        this.holder = holder;
    }

    /**
     * Reads holder when invoked, not when built, so the history item of the holder at that time is passed.
     * Any nonzero switchId takes the history branch, which throws if holder is null.
     */
    @Override
    public final Object invoke() {
        Object result;
        switch (switchId) {
            case 0:
                result = holder;
                callback.invoke(result);
                return Unit.INSTANCE;
            default:
                result = holder.getHistoryItem();
                callback.invoke(result);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Reacts to lifecycle callbacks on behalf of a ChatEventHandler, with the variant fixed at
 * construction deciding which callbacks do anything. Variant 0 stores the current wall-clock time
 * in the handler's lastSeenTime when c() fires. Any other variant, when b() fires and a
 * conversation is active, launches an ElapsedTimeReport in the handler's scope. The two variants
 * share state only through the handler's lastSeenTime, so a report carries a non-zero elapsed time
 * only after some variant-0 observer's c() has run on the same handler.
 */
package app.chat4;

public final class ChatLifecycleObserver implements I9.b_2 {
    public final int variant;
    public final ChatEventHandler viewModel;

    /**
     * The lifecycle argument is not kept; only the variant and the handler are stored.
     */
    public ChatLifecycleObserver(com.arkivanov.essenty.lifecycle.Lifecycle lifecycle, ChatEventHandler chatEventHandler, int i) {
        this.variant = i;
        this.viewModel = chatEventHandler;
    }

    private final void onAttach() {
    }

    private final void onBlur() {
    }

    private final void onDetach() {
    }

    private final void onFocus() {
    }

    private final void onRestore() {
    }

    private final void onSaveState() {
    }

    @Override
    public final void a() {
        int variant = this.variant;
    }

    @Override
    public final void b() {
        switch (this.variant) {
            case 0:
                break;
            default:
                ChatEventHandler handler = this.viewModel;
                app.model.ConversationId active = handler.getState().getValue().getConversationId(); String activeId = active != null ? active.getId() : null;
                // No report is launched when there is no current conversation id or its id string
                // is null.
                if (activeId != null) {
                    // Time passed since the timestamp recorded in c(), or 0 if none was recorded.
                    long currentTimeMillis = System.currentTimeMillis();
                    Number number = handler.lastSeenTime;
                    // For example, a lastSeenTime of 1000 and a current time of 4500 give an
                    // elapsed value of 3500.
                    long elapsed = number != null ? currentTimeMillis - number.longValue() : 0L;
                    // The report is built from the handler, the elapsed milliseconds and the
                    // active conversation id, and is started through wh.K_2.p on the handler's
                    // scope.
                    wh.K_2.p(handler.scope, null, null, new ElapsedTimeReport(handler, elapsed, activeId, null), 3);
                }
                break;
        }
    }

    @Override
    public final void c() {
        switch (this.variant) {
            case 0:
                // Kept boxed so that a null lastSeenTime can stand for no recorded time, which b()
                // checks.
                Long now = System.currentTimeMillis();
                this.viewModel.lastSeenTime = now;
                return;
            default:
                return;
        }
    }

    @Override
    public final void f() {
        int variant = this.variant;
    }

    @Override
    public final void onCreate() {
        int variant = this.variant;
    }

    @Override
    public final void onDestroy() {
        int variant = this.variant;
    }
}

/*
 * Adapts a no-argument action into a pager event callback that ignores the event itself. It runs
 * the action only when the enabled flag fixed at construction is true.
 */
package app.feed.ui;

import kotlin.jvm.functions.Function0;

import app.ui.pager.PagerEvent;
import screen.EventCallback;

public final class ConditionalCallback implements EventCallback {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalCallback(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final void onEvent(PagerEvent pagerEvent) {
        if (this.enabled) {
            this.action.invoke();
        }
    }
}

/*
 * Ties one ImageFeedComponent's membership in a SelectionStore to lifecycle callbacks, with kind
 * choosing which callback acts. Kind 0 removes the item on destroy and kind 1 removes it on pause,
 * while every other kind adds it on resume. Create, start and stop change nothing for any kind.
 * Every change goes through the store's state flow, so the store's derived Boolean follows these
 * callbacks.
 */
package app.flow;

import java.util.Set;

import app.imagine.feed.ImageFeedComponent;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;

import util.MapUtils;

public final class StateCollector implements Lifecycle.Callbacks {
    public final int kind;
    public final SelectionStore store;
    public final ImageFeedComponent event;

    /**
     * The owner argument is accepted but neither stored nor used here.
     */
    public StateCollector(Lifecycle owner, SelectionStore store, ImageFeedComponent event, int kind) {
        this.kind = kind;
        this.store = store;
        this.event = event;
    }

    /**
     * Shorthand for kind 0, where the item leaves the selection only on destroy.
     */
    public StateCollector(SelectionStore store, ImageFeedComponent event) {
        this.kind = 0;
        this.store = store;
        this.event = event;
    }

    @Override
    public final void onCreate() {
        switch (this.kind) {
            case 1:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Only kind 0 removes here; every other kind ignores destroy.
        switch (this.kind) {
            case 0:
                SelectionStore.removeItem(this.store, this.event);
                break;
        }
    }

    @Override
    public final void onPause() {
        // Only kind 1 acts here, using the same compare-and-set removal that onDestroy uses for
        // kind 0.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                SelectionStore.removeItem(this.store, this.event);
                break;
        }
    }

    @Override
    public final void onResume() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                {
                    // Reached for any kind other than 0 and 1, negative values included. The
                    // store's flow is reread on each retry, so a concurrent change is not
                    // overwritten.
                    SelectionStore store = this.store;
                    MutableStateFlow stateFlow;
                    Object value;
                    // Atomically replaces the selection with a copy that contains the item.
                    do {
                        stateFlow = store.stateFlow;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, MapUtils.withItem((Set) value, this.event)));
                    break;
                }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    private final void ignore() {
    }

    private final void idle() {
    }

    private final void rest() {
    }

    private final void hold() {
    }

    private final void stay() {
    }

    private final void pause() {
    }

    private final void remainIdle() {
    }

    private final void keepState() {
    }

    private final void skipStep() {
    }

    private final void ignoreEvent() {
    }

    private final void stayIdle() {
    }

    private final void holdState() {
    }
}

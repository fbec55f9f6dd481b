/*
 * Keeps a set of selected ImageFeedComponent items in a MutableStateFlow and exposes a Boolean
 * StateFlow derived from it through FlowSource kind 0. Additions and removals replace the whole
 * set inside compare-and-set retry loops, so a concurrent update causes a retry instead of being
 * lost.
 */
package app.flow;

import java.util.Set;

import kotlin.collections.EmptySet;

import app.imagine.feed.ImageFeedComponent;

import util.MapUtils;

import kotlinx.coroutines.CoroutineScope;

import stateflow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import stateflow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SelectionStore {
    public final MutableStateFlow stateFlow;
    public final StateFlow<Boolean> sharedState;

    public SelectionStore(CoroutineScope coroutineScope) {
        // Starts with no selection; each update here replaces the set instead of mutating it.
        MutableStateFlow _mutableStateFlow = FlowUtils.mutableStateFlow(EmptySet.INSTANCE);
        this.stateFlow = _mutableStateFlow;
        // Reads false until the wrapped source delivers a value within coroutineScope.
        this.sharedState = FlowUtils.stateIn(new FlowSource(_mutableStateFlow, 0), coroutineScope, SharingStarted.DEFAULT, Boolean.FALSE);
    }

    // Atomically replaces the selection with a copy that holds the item.
    public static final void addItem(SelectionStore store, ImageFeedComponent item) {
        MutableStateFlow mutableStateFlow;
        Object value;
        // The value is reread on each pass, so a set replaced by another thread between the read
        // and compareAndSet leads to a retry with the newer set.
        do {
            mutableStateFlow = store.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, kotlin.collections.SetsKt.plus((Set) value, item)));
    }

    // Atomically replaces the selection with a copy that lacks the item.
    public static final void removeItem(SelectionStore store, ImageFeedComponent item) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = store.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, MapUtils.withoutItem((Set) value, item)));
    }
}

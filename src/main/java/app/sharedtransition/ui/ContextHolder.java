package app.sharedtransition.ui;

import composables.ComposableLambda;

import app.ui.util.ComponentContext;

public final class ContextHolder {
    public final ComposableLambda stateHolder;

    /**
     * Only stateHolder is kept after construction.
     */
    public ContextHolder(ComponentContext componentContext, ComposableLambda stateHolder) {
        this.stateHolder = stateHolder;
    }
}

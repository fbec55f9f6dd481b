package app.session;

import app.state.StateHolder;
import di.Factory;

public final class StateSupplier
implements Factory {
    public static final StateSupplier INSTANCE = new StateSupplier();

    /**
     * Returns a new StateHolder on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        StateHolder stateHolder = new StateHolder();
        return stateHolder;
    }
}

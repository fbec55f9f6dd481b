package app.session;

import di.Factory;

public final class StateSupplier
implements Factory {
    public static final StateSupplier INSTANCE = new StateSupplier();

    /**
     * Returns new history events (a SettingsStore, which the history lists send to and listen
     * to) on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        SettingsStore stateHolder = new SettingsStore();
        return stateHolder;
    }
}

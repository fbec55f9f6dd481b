package app.dispatch2;

import app.content.NavigationStore;

import java.util.ArrayList;

/**
 * Holds a navigation host together with its list of entries.
 */
public final class NavHostHolder {
    /**
     * This field may be null until it is assigned. The stack list is created empty and is never
     * replaced.
     */
    public NavigationStore navHost;
    public final ArrayList stack = new ArrayList();
}

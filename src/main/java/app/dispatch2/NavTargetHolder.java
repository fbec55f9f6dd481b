/*
 * Navigation command whose only payload is the NavigationStore passed at construction.
 */
package app.dispatch2;

import app.content.NavigationStore;

/**
 * Navigation command carrying a target.
 */
public final class NavTargetHolder implements ErrorState {
    public final NavigationStore target;

    public NavTargetHolder(NavigationStore navigationStore) {
        this.target = navigationStore;
    }
}

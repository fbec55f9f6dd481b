/*
 * Stateless back-navigation command whose instances all compare equal, share one fixed hash code
 * and print as "Back".
 */
package app.dispatch2;

/**
 * Navigation command that goes back.
 */
public final class BackAction implements ErrorState {
    public static final BackAction INSTANCE = new BackAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats every BackAction as
        // equal.
        return -1922549033;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}

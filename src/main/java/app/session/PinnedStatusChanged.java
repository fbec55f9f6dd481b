/*
 * A loading state that carries a single pinned flag; two instances are equal exactly when their
 * flags match, and hashCode follows the flag so equal instances hash alike.
 */
package app.session;

import app.errors.ComposeErrors;

public final class PinnedStatusChanged
implements LoadingState {
    public final boolean pinned;

    public PinnedStatusChanged(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PinnedStatusChanged) {
            PinnedStatusChanged other = (PinnedStatusChanged)object;
            return this.pinned == other.pinned;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.pinned);
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the flag and a closing parenthesis, e.g.
        // ItemPinnedStatusChanged(pinned=true).
        return ComposeErrors.appendBoolean(new StringBuilder("ItemPinnedStatusChanged(pinned="), this.pinned, ")");
    }
}

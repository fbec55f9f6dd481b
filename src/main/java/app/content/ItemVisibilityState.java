/*
 * An immutable pair of flags saying whether the tasks entry and the companions entry are shown.
 * Equality is by value, so two states holding the same flags compare equal and hash alike.
 */
package app.content;

public final class ItemVisibilityState {
    public final boolean isTasksItemVisible;
    public final boolean isCompanionsItemVisible;

    /**
     * When bit 0 of mask is set, the given tasks flag is ignored and false is used. The companions
     * flag is always false here. For example, (true, 1) gives both false, and (true, 0) gives
     * tasks true only.
     */
    public ItemVisibilityState(boolean isTasksItemVisible, int mask) {
        this((mask & 1) != 0 ? false : isTasksItemVisible, false);
    }

    /** Neither entry shown: the state before the screen's flags are read. */
    public ItemVisibilityState() {
        this(false, false);
    }

    public ItemVisibilityState(boolean isTasksItemVisible, boolean isCompanionsItemVisible) {
        this.isTasksItemVisible = isTasksItemVisible;
        this.isCompanionsItemVisible = isCompanionsItemVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemVisibilityState)) {
            return false;
        }
        ItemVisibilityState otherState = (ItemVisibilityState) other;
        if (this.isTasksItemVisible != otherState.isTasksItemVisible) {
            return false;
        }
        return this.isCompanionsItemVisible == otherState.isCompanionsItemVisible;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isTasksItemVisible);
        // Combines the two flag hashes with a multiplier of 31. It reads the same two fields that
        // equals compares, so equal states always share a hash.
        return Boolean.hashCode(isCompanionsItemVisible) + (result * 31);
    }

    @Override
    public final String toString() {
        return "State(isTasksItemVisible=" + isTasksItemVisible + ", isCompanionsItemVisible=" + isCompanionsItemVisible + ")";
    }
}

/*
 * Serializable value that records whether the notification permission is permanently denied, with
 * equality and hashing on that one flag.
 */
package app.permission;

import app.errors.ComposeErrors;
import app.serialization.Serializable2;

@Serializable2
public final class StartupPermissionRationale {
    public static final ChildPageLambda Companion = new ChildPageLambda();

    public final boolean isPermanentlyDenied;

    /**
     * Takes a presence mask: when bit 1 is clear the flag counts as not supplied and becomes
     * false, otherwise z is used. Example: (0, true) yields false.
     */
    public StartupPermissionRationale(int i, boolean z) {
        if ((i & 1) == 0) {
            this.isPermanentlyDenied = false;
        } else {
            this.isPermanentlyDenied = z;
        }
    }

    public StartupPermissionRationale(boolean z) {
        this.isPermanentlyDenied = z;
    }

    public final boolean getIsPermanentlyDenied() {
        return this.isPermanentlyDenied;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupPermissionRationale)) {
            return false;
        }
        return this.isPermanentlyDenied == ((StartupPermissionRationale) obj).isPermanentlyDenied;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isPermanentlyDenied);
    }

    public final String toString() {
        // The label uses the name StartupNotificationPermissionRationale rather than the class
        // name.
        return ComposeErrors.closeWith(new StringBuilder("StartupNotificationPermissionRationale(isPermanentlyDenied="), this.isPermanentlyDenied, ")");
    }
}

/*
 * Immutable record of four integer positions with value equality: two instances are equal exactly
 * when all four fields match.
 */
package app.layout.attribution;

import app.compose.lambdas.RememberHelper;

public final class YPositions {

    public final int displayName;

    public final int badges;

    public final int username;

    public final int timestamp;

    public YPositions(int i, int i2, int i3, int i4) {
        this.displayName = i;
        this.badges = i2;
        this.username = i3;
        this.timestamp = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YPositions)) {
            return false;
        }
        YPositions yPositions = (YPositions) obj;
        if (this.displayName == yPositions.displayName && this.badges == yPositions.badges && this.username == yPositions.username && this.timestamp == yPositions.timestamp) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields from displayName outward through RememberHelper.hashCombine with 31,
        // adding timestamp's hash last, so equal instances hash equally.
        return Integer.hashCode(this.timestamp) + RememberHelper.hashCombine(this.username, RememberHelper.hashCombine(this.badges, Integer.hashCode(this.displayName) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("YPositions(displayName=");
        sb.append(this.displayName);
        sb.append(", badges=");
        sb.append(this.badges);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", timestamp=");
        // The last field and the closing parenthesis are handed to RememberHelper.closeWith, which
        // returns the final string.
        return RememberHelper.closeWith(sb, this.timestamp, ")");
    }
}

/*
 * Singleton size of 84 dp that is identified by its class. equals accepts any LargeSize whatever
 * its dp, and hashCode and toString return constants.
 */
package app.layout.attribution;

public final class LargeSize extends SizeDp {
    public static final LargeSize INSTANCE = new LargeSize(84);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 565416894;
    }

    public final String toString() {
        return "Large";
    }

    public LargeSize(float f) {
        super(f);
    }
}

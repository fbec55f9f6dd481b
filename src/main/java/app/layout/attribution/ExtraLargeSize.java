/*
 * Singleton size of 96 dp that is identified by its class. equals accepts any ExtraLargeSize
 * whatever its dp, and hashCode and toString return constants.
 */
package app.layout.attribution;

public final class ExtraLargeSize extends SizeDp {
    public static final ExtraLargeSize INSTANCE = new ExtraLargeSize(96);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraLargeSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -904052120;
    }

    public final String toString() {
        return "ExtraLarge";
    }

    public ExtraLargeSize(float f) {
        super(f);
    }
}

/*
 * Singleton size of 40 dp that is identified by its class. equals accepts any MediumSize whatever
 * its dp, and hashCode and toString return constants.
 */
package app.layout.attribution;

public final class MediumSize extends SizeDp {
    public static final MediumSize INSTANCE = new MediumSize(40);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediumSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 379963218;
    }

    public final String toString() {
        return "Medium";
    }

    public MediumSize(float f) {
        super(f);
    }
}

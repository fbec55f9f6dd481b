/*
 * Singleton size of 20 dp that is identified by its class. equals accepts any NanoSize whatever
 * its dp, and hashCode and toString return constants.
 */
package app.layout.attribution;

public final class NanoSize extends SizeDp {
    public static final NanoSize INSTANCE = new NanoSize(20);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NanoSize)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -397343279;
    }

    public final String toString() {
        return "Nano";
    }

    public NanoSize(float f) {
        super(f);
    }
}

/*
 * Holds a serializable pair of a millisecond timestamp and a double value, compared by value.
 * equals uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
 * Double.hashCode.
 */
package app.chat4;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Point {
    /**
     * Companion.serializer() hands out PointSerializer.INSTANCE.
     */
    public static final PointCompanion Companion = new PointCompanion();
    public final long epochMillis;
    public final double value;

    // Used by the generated serializer; bits 0 and 1 of seenMask mark both fields as read.
    public Point(int seenMask, long epochMillis, double value) {
        if (3 == (seenMask & 3)) {
            this.epochMillis = epochMillis;
            this.value = value;
        } else {
            // Reports which of the two required bits were absent; for example, a seenMask of 1
            // means value was never read.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PointSerializer.INSTANCE.getDescriptor());
            // Unreachable because the call above always throws; it lets the compiler treat both
            // final fields as assigned.
            throw null;
        }
    }

    public Point(long epochMillis, double value) {
        this.epochMillis = epochMillis;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point)) {
            return false;
        }
        Point that = (Point) other;
        if (this.epochMillis != that.epochMillis) {
            return false;
        }
        if (Double.compare(this.value, that.value) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.epochMillis);
        // Computes 31 * hash(epochMillis) + hash(value), so it agrees with equals.
        return Double.hashCode(this.value) + (hash * 31);
    }

    @Override
    public final String toString() {
        return "Point(epochMillis=" + this.epochMillis + ", value=" + this.value + ")";
    }
}

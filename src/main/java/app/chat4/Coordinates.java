/*
 * Latitude and longitude pair compared by exact double values. The constructor that takes a
 * leading int is the one used when decoding and checks that both properties were present; the
 * other builds an instance directly from the two numbers.
 */
package app.chat4;

@Oh.e_2
public final class Coordinates {
    public static final CoordinatesCompanion Companion = new CoordinatesCompanion();
    public final double latitude;
    public final double longitude;

    public Coordinates(int i, double latitude, double longitude) {
        // Both properties are required in the serialized form.
        if (3 != (i & 3)) {
            // For example, i = 1 gives 1 & 3 = 1, not 3, so the mask and the serializer's
            // descriptor are passed to Sh.B0_2.d; the throw null that follows keeps the fields
            // from being assigned.
            Sh.B0_2.d(i, 3, CoordinatesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coordinates)) {
            return false;
        }
        Coordinates coordinates = (Coordinates) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        return Double.compare(this.latitude, coordinates.latitude) == 0 && Double.compare(this.longitude, coordinates.longitude) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the fields with the same 31 multiplier pattern, so instances that are equal under
        // Double.compare hash alike.
        int hashCode = Double.hashCode(this.latitude) * 31;
        return Double.hashCode(this.longitude) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}

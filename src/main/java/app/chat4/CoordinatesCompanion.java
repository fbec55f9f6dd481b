/*
 * Returns the CoordinatesSerializer singleton as the KSerializer for Coordinates.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class CoordinatesCompanion {
    public final KSerializer<Coordinates> serializer() {
        return CoordinatesSerializer.INSTANCE;
    }
}

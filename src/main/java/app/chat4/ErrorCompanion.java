/*
 * Returns the GrpcCallHelper singleton as the KSerializer for SportsError values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ErrorCompanion {
    public final KSerializer<SportsError> serializer() {
        return GrpcCallHelper.INSTANCE;
    }
}

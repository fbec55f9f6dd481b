/*
 * Returns the StreamStateSerializer singleton as the KSerializer for StreamState values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class StreamStateCompanion {
    public final KSerializer<StreamState> serializer() {
        return StreamStateSerializer.INSTANCE;
    }
}

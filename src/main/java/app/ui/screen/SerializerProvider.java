/*
 * Hands out the shared DataControlsStateSerializer instance as a KSerializer on every call.
 */
package app.ui.screen;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return DataControlsStateSerializer.INSTANCE;
    }
}

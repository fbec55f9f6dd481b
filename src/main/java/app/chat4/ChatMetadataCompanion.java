/*
 * Returns the single shared ChatMetadataSerializer instance as a kotlinx serializer.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ChatMetadataCompanion {
    public final KSerializer serializer() {
        return ChatMetadataSerializer.INSTANCE;
    }
}

/*
 * Returns the MessageSerializer singleton as the KSerializer for Leaf values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class MessageCompanion {
    public final KSerializer<Leaf> serializer() {
        return MessageSerializer.INSTANCE;
    }
}

/*
 * Returns the SourceSerializer singleton as the KSerializer for XPost values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class SourceCompanion {
    public final KSerializer<XPost> serializer() {
        return SourceSerializer.INSTANCE;
    }
}

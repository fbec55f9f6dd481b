/*
 * Returns the FileSerializer singleton as the KSerializer for TopicHighlightsPayload values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class FileCompanion {
    public final KSerializer<TopicHighlightsPayload> serializer() {
        return FileSerializer.INSTANCE;
    }
}

/*
 * Returns the shared ThumbsFeedback instance as the KSerializer for WebSearchResult values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class AttachmentCompanion {
    public final KSerializer<WebSearchResult> serializer() {
        return ThumbsFeedback.INSTANCE;
    }
}

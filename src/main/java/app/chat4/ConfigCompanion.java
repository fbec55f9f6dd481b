/*
 * Returns the shared Measurable instance as the KSerializer for ImagePreview values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer<ImagePreview> serializer() {
        return Measurable.INSTANCE;
    }
}

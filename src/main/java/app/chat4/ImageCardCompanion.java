/*
 * Returns the GrokDependencies singleton as the KSerializer for GrokImage values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ImageCardCompanion {
    public final KSerializer<GrokImage> serializer() {
        return GrokDependencies.INSTANCE;
    }
}

/*
 * Returns the shared ComposerImpl instance as the KSerializer for Result values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class AssetCompanion {
    public final KSerializer<Result> serializer() {
        return ComposerImpl.INSTANCE;
    }
}

/*
 * Returns the ButtonHelpers singleton as the KSerializer for SportsOddsData values.
 */
package app.chat4;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
    public final KSerializer<SportsOddsData> serializer() {
        return ButtonHelpers.INSTANCE;
    }
}

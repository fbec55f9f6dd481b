/*
 * Returns one shared serializer instance, the same object on every call.
 */
package app.customize;

import kotlinx.serialization.KSerializer;

public final class PresetIdSerializers {

    public final KSerializer serializer() {
        return GrokCustomizationPresetSerializer.INSTANCE;
    }
}
